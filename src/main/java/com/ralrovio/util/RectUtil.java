package com.ralrovio.util;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * Where an ImageView's picture is drawn on screen, for the photo browser's opening animation.
 */
public class RectUtil {

    /** Screen rectangle of the drawable as the image matrix places it; the view's visible rect without a drawable. */
    public static Rect getDrawableBoundsInView(ImageView iv) {
        Rect result = new Rect();
        Drawable drawable = iv == null ? null : iv.getDrawable();
        if (drawable == null) {
            if (iv != null) {
                iv.getGlobalVisibleRect(result);
            }
            return result;
        }
        RectF rectF = new RectF(drawable.getBounds());
        Matrix matrix = iv.getImageMatrix();
        if (matrix != null) {
            matrix.mapRect(rectF);
        }
        int[] location = new int[2];
        iv.getLocationOnScreen(location);
        rectF.offset(location[0] + iv.getPaddingLeft(), location[1] + iv.getPaddingTop());
        rectF.round(result);
        return result;
    }
}
