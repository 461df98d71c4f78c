package com.rs.question_circle;

public final class R {
    private R() {}

    public static final class attr {
        public static int click_text = 0x7f040104;
        public static int debugDraw = 0x7f04019a;
        public static int foregroundColor = 0x7f04023f;
        public static int layoutDirection = 0x7f0402c9;
        public static int layout_newLine = 0x7f040314;
        public static int layout_weight = 0x7f04031c;
        public static int show_line = 0x7f04047a;
        public static int text_color = 0x7f04057c;
        public static int text_size = 0x7f04057d;
        public static int weightDefault = 0x7f040629;

        private attr() {}
    }

    public static final class color {
        public static int black = 0x7f060075;
        public static int color_c5181818 = 0x7f0600e0;
        public static int color_c6c6c6 = 0x7f0600e1;
        public static int color_f9f9f9 = 0x7f0600e2;
        public static int green = 0x7f060118;
        public static int green_dark = 0x7f060119;
        public static int item_showmore_click = 0x7f06011e;
        public static int light_white = 0x7f060122;
        public static int nick = 0x7f0603b5;
        public static int red = 0x7f0603f9;
        public static int red_dark = 0x7f0603fa;
        public static int transparent = 0x7f060418;
        public static int transparent_white = 0x7f06041e;
        public static int white = 0x7f06043e;
        public static int white_light = 0x7f06043f;

        private color() {}
    }

    public static final class drawable {
        public static int ic_add_photo = 0x7f08012d;
        public static int selector_tx_show_more = 0x7f080320;

        private drawable() {}
    }

    public static final class id {
        public static int ic_title_bar_left = 0x7f0901de;
        public static int ic_title_bar_right = 0x7f0901df;
        public static int ll_title_bar_left = 0x7f0902cf;
        public static int ll_title_bar_right = 0x7f0902d0;
        public static int ltr = 0x7f0902e5;
        public static int recycler_view_tag = 0x7f0903ea;
        public static int rtl = 0x7f090439;
        public static int statusbar_placeholder = 0x7f0904a0;
        public static int title_bar_view = 0x7f0904d9;
        public static int tx_title = 0x7f090698;
        public static int tx_title_bar_left = 0x7f090699;
        public static int tx_title_bar_right = 0x7f09069a;

        private id() {}
    }

    public static final class string {
        public static int app_name = 0x7f0f00b0;

        private string() {}
    }

    public static final class styleable {
        public static int ClickShowMoreLayout_click_text = 0;
        public static int ClickShowMoreLayout_show_line = 1;
        public static int ClickShowMoreLayout_text_color = 2;
        public static int ClickShowMoreLayout_text_size = 3;
        public static int FlowLayout_LayoutParams_android_layout_gravity = 0;
        public static int FlowLayout_LayoutParams_layout_newLine = 1;
        public static int FlowLayout_LayoutParams_layout_weight = 2;
        public static int FlowLayout_android_gravity = 0;
        public static int FlowLayout_android_orientation = 1;
        public static int FlowLayout_debugDraw = 2;
        public static int FlowLayout_itemSpacing = 3;
        public static int FlowLayout_layoutDirection = 4;
        public static int FlowLayout_lineSpacing = 5;
        public static int FlowLayout_weightDefault = 6;
        public static int ForceClickImageView_foregroundColor = 0;
        public static int[] ClickShowMoreLayout = {
                0x7f040104, 0x7f04047a, 0x7f04057c, 0x7f04057d
        };
        public static int[] FlowLayout = {
                0x010100af, 0x010100c4, 0x7f04019a, 0x7f0402b3,
                0x7f0402c9, 0x7f040324, 0x7f040629
        };
        public static int[] FlowLayout_LayoutParams = {
                0x010100b3, 0x7f040314, 0x7f04031c
        };
        public static int[] ForceClickImageView = {
                0x7f04023f
        };

        private styleable() {}
    }
}
