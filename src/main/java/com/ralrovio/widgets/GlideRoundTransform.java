/*
 * Glide calls transform with a pool and the target size; the image is centre-cropped to that size,
 * then painted through a BitmapShader into a second pooled bitmap as a rounded rectangle, so the
 * corners outside the radius stay transparent. equals, hashCode and updateDiskCacheKey all include
 * radius and isTop, so Glide's memory and disk caches keep differently rounded results apart.
 */
package com.ralrovio.widgets;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Glide transformation: centre-crops the image and rounds its corners by the given dp radius.
 * setIsTop rounds only the two top corners.
 */
public class GlideRoundTransform extends BitmapTransformation {
    private final float radius;
    private boolean isTop;

    public GlideRoundTransform(Context context, int dp) {
        // The radius in pixels uses the system display density, so 8 dp at density 3 gives 24 px.
        radius = Resources.getSystem().getDisplayMetrics().density * dp;
    }

    public GlideRoundTransform setIsTop() {
        isTop = true;
        return this;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap source = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        // Glide's pool.get returns a bitmap of transparent pixels, which is what leaves the
        // cut-off corners clear.
        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The shader maps source pixels one to one onto the canvas, and the rectangle never
        // reaches past the bitmap edge where CLAMP would apply.
        paint.setShader(new BitmapShader(source, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        RectF rect = new RectF(0, 0, source.getWidth(), source.getHeight());
        canvas.drawRoundRect(rect, radius, radius, paint);
        // Painting this band with the same shader redraws the original pixels across the bottom
        // radius height, covering the two lower rounded corners.
        if (isTop) {
            // Square off the bottom corners again.
            canvas.drawRect(0, rect.bottom - radius, rect.right, rect.bottom, paint);
        }
        return result;
    }

    @Override
    public boolean equals(Object o) {
        // Instances count as equal only when both radius and isTop match, which lets Glide reuse
        // one cache entry for the same shape.
        return o instanceof GlideRoundTransform && ((GlideRoundTransform) o).radius == radius
                && ((GlideRoundTransform) o).isTop == isTop;
    }

    @Override
    public int hashCode() {
        return getClass().getName().hashCode() * 31 + Float.floatToIntBits(radius) + (isTop ? 1 : 0);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The key text joins class name, radius and flag, for example the class name followed by
        // "24.0true".
        messageDigest.update((getClass().getName() + radius + isTop).getBytes(StandardCharsets.UTF_8));
    }
}
