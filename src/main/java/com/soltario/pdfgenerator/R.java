package com.soltario.pdfgenerator;

public final class R {
    private R() {}

    public static final class string {
        public static int app_name = 2131886256;

        private string() {
        }
    }
}
