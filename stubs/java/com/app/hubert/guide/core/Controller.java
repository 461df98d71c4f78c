// Stand-in for NewbieGuide 2.x (com.app.hubert.guide): puts the guide pages over the activity one after another and counts showings per label.
package com.app.hubert.guide.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;

/**
 * Shows a Builder's pages as overlays on the activity's decor view one after another, counting
 * showings per label in shared preferences; remove() takes the current page down and tells the
 * listener.
 */
public class Controller {
    private final Builder builder;
    private final SharedPreferences prefs;
    private View current;
    private int index = -1;

    Controller(Builder builder) {
        this.builder = builder;
        this.prefs = builder.activity.getSharedPreferences("NewbieGuide", Context.MODE_PRIVATE);
    }

    /** Posted, so the highlighted views are laid out first. */
    public void show() {
        int shown = prefs.getInt(builder.label, 0);
        if (shown >= builder.showCounts || builder.pages.isEmpty()) {
            return;
        }
        final ViewGroup decor = (ViewGroup) builder.activity.getWindow().getDecorView();
        decor.post(() -> {
            if (builder.activity.isFinishing()) return;
            prefs.edit().putInt(builder.label, shown + 1).apply();
            showPage(0);
            if (builder.onGuideChangedListener != null) {
                builder.onGuideChangedListener.onShowed(this);
            }
        });
    }

    private void showPage(int page) {
        ViewGroup decor = (ViewGroup) builder.activity.getWindow().getDecorView();
        if (current != null) decor.removeView(current);
        index = page;
        current = builder.pages.get(page).createOverlay(builder.activity, this, () -> {
            if (index + 1 < builder.pages.size()) {
                showPage(index + 1);
            } else {
                remove();
            }
        });
        decor.addView(current, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void remove() {
        if (current == null) return;
        ((ViewGroup) builder.activity.getWindow().getDecorView()).removeView(current);
        current = null;
        if (builder.onGuideChangedListener != null) {
            builder.onGuideChangedListener.onRemoved(this);
        }
    }
}
