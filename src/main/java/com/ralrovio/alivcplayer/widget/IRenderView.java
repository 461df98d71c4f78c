/*
 * Abstracts a render surface: callers get its View and register callbacks told when its Surface is
 * created, resized or destroyed.
 */
package com.ralrovio.alivcplayer.widget;

import android.view.Surface;
import android.view.View;

public interface IRenderView {

    View getView();
    void addRenderCallback(IRenderCallback callback);

    interface IRenderCallback {
        void onSurfaceCreate(Surface surface);

        void onSurfaceChanged(int width, int height);

        void onSurfaceDestroyed();
    }
}
