// Stand-in for NewbieGuide 2.x (com.app.hubert.guide): collects a guide's label, show count, pages and listener.
package com.app.hubert.guide.core;

import android.app.Activity;

import com.app.hubert.guide.listener.OnGuideChangedListener;
import com.app.hubert.guide.model.GuidePage;

import java.util.ArrayList;
import java.util.List;

public class Builder {
    final Activity activity;
    final List<GuidePage> pages = new ArrayList<>();
    String label;
    int showCounts = 1;
    OnGuideChangedListener onGuideChangedListener;

    public Builder(Activity activity) {
        this.activity = activity;
    }

    /** The key under which the times shown are counted. */
    public Builder setLabel(String label) {
        this.label = label;
        return this;
    }

    public Builder setShowCounts(int count) {
        this.showCounts = count;
        return this;
    }

    public Builder addGuidePage(GuidePage page) {
        pages.add(page);
        return this;
    }

    public Builder setOnGuideChangedListener(OnGuideChangedListener listener) {
        this.onGuideChangedListener = listener;
        return this;
    }

    /** Shows the guide unless its label was already shown setShowCounts times. */
    public Controller show() {
        if (label == null || label.isEmpty()) {
            throw new IllegalArgumentException("the guide needs a label");
        }
        Controller controller = new Controller(this);
        controller.show();
        return controller;
    }
}
