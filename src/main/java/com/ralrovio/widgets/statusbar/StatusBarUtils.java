package com.ralrovio.widgets.statusbar;

import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar colour and icon tone for a window. Light mode gives light icons (for dark bars),
 * dark mode dark icons (for light bars).
 */
public class StatusBarUtils {

    /** alpha (0-255) darkens the colour with black; 0 keeps it. */
    public static void setStatusBarColor(Window window, int color, int alpha) {
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        float a = 1 - alpha / 255f;
        window.setStatusBarColor(alpha == 0 ? color : Color.argb(255, (int) (Color.red(color) * a),
                (int) (Color.green(color) * a), (int) (Color.blue(color) * a)));
    }

    public static void setLightMode(Window window) {
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    public static void setDarkMode(Window window) {
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
