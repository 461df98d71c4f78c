// Stand-in for NewbieGuide 2.x (com.app.hubert.guide): lets the caller fill in a guide page's inflated layout.
package com.app.hubert.guide.listener;

import android.view.View;

import com.app.hubert.guide.core.Controller;

public interface OnLayoutInflatedListener {
    void onLayoutInflated(View view, Controller controller);
}
