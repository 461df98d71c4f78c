package com.calvovio.rating_bar;

public final class R {
    private R() {}

    /**
     * attr 用于自定义的 View
     */
    public static final class attr {

        public static int srb_clearRatingEnabled = 0x7f0404a5;

        public static int srb_clickable = 0x7f0404a6;

        public static int srb_drawableEmpty = 0x7f0404a7;

        public static int srb_drawableFilled = 0x7f0404a8;

        public static int srb_isIndicator = 0x7f0404a9;


        public static int srb_minimumStars = 0x7f0404aa;

        public static int srb_stepSize = 0x7f0404b1;
        public static int srb_numStars = 0x7f0404ab;
        public static int srb_rating = 0x7f0404ac;

        public static int srb_scrollable = 0x7f0404ad;

        public static int srb_starHeight = 0x7f0404ae;

        public static int srb_starPadding = 0x7f0404af;


        public static int srb_starWidth = 0x7f0404b0;

        public static int srb_type = 0x7f0404b2;

        private attr() {}
    }

    /**
     *string 储存文字
     */
    public static final class string {
        public static int app_name = 0x7f1200b0;

        private string() {}
    }

    /**
     * styleable 属性中定义的样式
     */
    public static final class styleable {
        public static int[] BaseRatingBar = {
                R.attr.srb_clearRatingEnabled, R.attr.srb_clickable,
                R.attr.srb_drawableEmpty, R.attr.srb_drawableFilled,
                R.attr.srb_isIndicator, R.attr.srb_minimumStars,
                R.attr.srb_numStars, R.attr.srb_rating,
                R.attr.srb_scrollable, R.attr.srb_starHeight,
                R.attr.srb_starPadding, R.attr.srb_starWidth,
                R.attr.srb_stepSize, R.attr.srb_type
        };

        public static int BaseRatingBar_srb_clearRatingEnabled = 0;
        public static int BaseRatingBar_srb_clickable = 1;
        public static int BaseRatingBar_srb_drawableEmpty = 2;
        public static int BaseRatingBar_srb_drawableFilled = 3;
        public static int BaseRatingBar_srb_isIndicator = 4;
        public static int BaseRatingBar_srb_minimumStars = 5;
        public static int BaseRatingBar_srb_numStars = 6;
        public static int BaseRatingBar_srb_rating = 7;
        public static int BaseRatingBar_srb_scrollable = 8;
        public static int BaseRatingBar_srb_starHeight = 9;
        public static int BaseRatingBar_srb_starPadding = 10;
        public static int BaseRatingBar_srb_starWidth = 11;
        public static int BaseRatingBar_srb_stepSize = 12;
        public static int BaseRatingBar_srb_type = 13;

        private styleable() {}
    }

    public static final class mipmap {

        public static int type0_empty = 0x7f0f001c;

        public static int type0_filled = 0x7f0f001d;


        public static int type1_empty = 0x7f0f001e;

        public static int type1_filled = 0x7f0f001f;

        public static int type2_empty = 0x7f0f0020;

        public static int type2_filled = 0x7f0f0021;

        public static int type3_empty = 0x7f0f0022;

        public static int type3_filled = 0x7f0f0023;

        public static int type4_empty = 0x7f0f0024;

        public static int type4_filled = 0x7f0f0025;

        public static int type5_empty = 0x7f0f0026;
        public static int type5_filled = 0x7f0f0027;
        private mipmap() {}
    }

    public static final class anim {

        public static int rotation = 0x7f010049;

        public static int scale_down = 0x7f01004a;

        public static int scale_up = 0x7f01004b;

        private anim() {}
    }
}
