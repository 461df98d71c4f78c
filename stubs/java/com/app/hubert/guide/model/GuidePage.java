// Stand-in for NewbieGuide 2.x (com.app.hubert.guide): one guide page (highlights, its layout) and the overlay view that shows it.
package com.app.hubert.guide.model;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.listener.OnLayoutInflatedListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects a page's highlights and optional layout. createOverlay builds a full-window FrameLayout
 * that paints a translucent dim and clears each highlighted view's rect, circle, oval or rounded
 * rect, computed from window positions plus padding. Relative guide layouts are placed beside
 * their highlight by gravity. Taps on the overlay, or on the listed layout views, call next.
 */
public class GuidePage {
    private final List<HighLight> highLights = new ArrayList<>();
    private int layoutResId;
    private int[] clickToDismissIds;
    private OnLayoutInflatedListener onLayoutInflatedListener;

    public static GuidePage newInstance() {
        return new GuidePage();
    }

    public GuidePage addHighLight(View view) {
        return addHighLight(view, HighLight.Shape.RECTANGLE, 0, 0, null);
    }

    public GuidePage addHighLight(View view, HighLight.Shape shape) {
        return addHighLight(view, shape, 0, 0, null);
    }

    public GuidePage addHighLight(View view, HighLight.Shape shape, int padding) {
        return addHighLight(view, shape, 0, padding, null);
    }

    public GuidePage addHighLight(View view, HighLight.Shape shape, int round, int padding, RelativeGuide relativeGuide) {
        highLights.add(new HighLight(view, shape, round, padding, relativeGuide));
        return this;
    }

    /** With ids, only those views move on; without, a tap anywhere does. */
    public GuidePage setLayoutRes(int resId, int... clickToDismissIds) {
        this.layoutResId = resId;
        this.clickToDismissIds = clickToDismissIds;
        return this;
    }

    public GuidePage setOnLayoutInflatedListener(OnLayoutInflatedListener listener) {
        this.onLayoutInflatedListener = listener;
        return this;
    }

    /** The overlay for this page; next runs when the user taps on. */
    public View createOverlay(Context context, Controller controller, Runnable next) {
        Overlay overlay = new Overlay(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        boolean ownClicks = false;
        if (layoutResId != 0) {
            View view = inflater.inflate(layoutResId, overlay, false);
            overlay.addView(view);
            if (clickToDismissIds != null && clickToDismissIds.length > 0) {
                ownClicks = true;
                for (int id : clickToDismissIds) {
                    View v = view.findViewById(id);
                    if (v != null) v.setOnClickListener(x -> next.run());
                }
            }
            if (onLayoutInflatedListener != null) {
                onLayoutInflatedListener.onLayoutInflated(view, controller);
            }
        }
        for (HighLight h : highLights) {
            if (h.relativeGuide != null) {
                overlay.addRelative(inflater.inflate(h.relativeGuide.layout, overlay, false), h);
            }
        }
        if (!ownClicks) {
            overlay.setOnClickListener(v -> next.run());
        }
        overlay.setClickable(true);
        return overlay;
    }

    private final class Overlay extends FrameLayout {
        private final Paint clear = new Paint(Paint.ANTI_ALIAS_FLAG);

        Overlay(Context context) {
            super(context);
            setWillNotDraw(false);
            setLayerType(LAYER_TYPE_SOFTWARE, null);
            clear.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        }

        RectF rectOf(HighLight h) {
            int[] own = new int[2];
            int[] target = new int[2];
            getLocationInWindow(own);
            h.view.getLocationInWindow(target);
            float l = target[0] - own[0], t = target[1] - own[1];
            return new RectF(l - h.padding, t - h.padding,
                    l + h.view.getWidth() + h.padding, t + h.view.getHeight() + h.padding);
        }

        void addRelative(View view, HighLight h) {
            RectF r = rectOf(h);
            int pad = h.relativeGuide.padding;
            LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            int screenW = getResources().getDisplayMetrics().widthPixels;
            int screenH = getResources().getDisplayMetrics().heightPixels;
            switch (h.relativeGuide.gravity) {
                case Gravity.TOP:
                    lp.gravity = Gravity.BOTTOM | Gravity.START;
                    lp.leftMargin = (int) r.left;
                    lp.bottomMargin = (int) (screenH - r.top + pad);
                    break;
                case Gravity.LEFT:
                    lp.gravity = Gravity.TOP | Gravity.END;
                    lp.topMargin = (int) r.top;
                    lp.rightMargin = (int) (screenW - r.left + pad);
                    break;
                case Gravity.RIGHT:
                    lp.topMargin = (int) r.top;
                    lp.leftMargin = (int) (r.right + pad);
                    break;
                default:
                    lp.topMargin = (int) (r.bottom + pad);
                    lp.leftMargin = (int) r.left;
            }
            addView(view, lp);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawColor(0xb2000000);
            for (HighLight h : highLights) {
                RectF r = rectOf(h);
                switch (h.shape) {
                    case CIRCLE:
                        canvas.drawCircle(r.centerX(), r.centerY(), Math.max(r.width(), r.height()) / 2, clear);
                        break;
                    case OVAL:
                        canvas.drawOval(r, clear);
                        break;
                    case ROUND_RECTANGLE:
                        canvas.drawRoundRect(r, h.round, h.round, clear);
                        break;
                    default:
                        canvas.drawRect(r, clear);
                }
            }
            super.onDraw(canvas);
        }
    }
}
