package com.ralrovio.data.event;

/**
 * Sticky event: the HTML to print as a PDF and the file name to give it.
 */
public class PdfPrintEvent {
    private String html;
    private String fileName;

    public PdfPrintEvent(String html, String fileName) {
        this.html = html;
        this.fileName = fileName;
    }

    public String getHtml() {
        return html;
    }

    public String getFileName() {
        return fileName;
    }
}
