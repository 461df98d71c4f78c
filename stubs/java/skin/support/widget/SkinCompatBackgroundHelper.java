// Stand-in for Android-skin-support 4.0.x: keeps a view's background resource id and swaps in the skin's twin in applySkin().
package skin.support.widget;

import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import skin.support.content.res.SkinCompatResources;

public class SkinCompatBackgroundHelper {
    private final View mView;
    private int mBackgroundResId;
    private int mAppliedResId;

    public SkinCompatBackgroundHelper(View view) {
        mView = view;
    }

    public void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        TypedArray a = mView.getContext().obtainStyledAttributes(attrs, new int[]{android.R.attr.background}, defStyleAttr, 0);
        try {
            mBackgroundResId = a.getResourceId(0, 0);
        } finally {
            a.recycle();
        }
        mAppliedResId = mBackgroundResId;
        applySkin();
    }

    /** Call after View.setBackgroundResource(resId) has set the default drawable. */
    public void onSetBackgroundResource(int resId) {
        mBackgroundResId = resId;
        mAppliedResId = resId;
        applySkin();
    }

    public void applySkin() {
        if (mBackgroundResId == 0) return;
        int target = SkinCompatResources.getTargetResId(mView.getContext(), mBackgroundResId);
        // Skips when the target id was already applied, so the default skin never resets the
        // background; Android-skin-support's helper sets the drawable on every applySkin().
        if (target == mAppliedResId) return;
        Drawable drawable = SkinCompatResources.getDrawable(mView.getContext(), target);
        if (drawable == null) return;
        mAppliedResId = target;
        int l = mView.getPaddingLeft(), t = mView.getPaddingTop(), r = mView.getPaddingRight(), b = mView.getPaddingBottom();
        mView.setBackground(drawable);
        mView.setPadding(l, t, r, b);
    }
}
