// Stand-in for XPopup 2.x (com.lxj.xpopup): loads one picture of the image viewer into its ImageView.
package com.lxj.xpopup.interfaces;

import android.widget.ImageView;

public interface XPopupImageLoader {
    void loadImage(int position, Object uri, ImageView imageView);
}
