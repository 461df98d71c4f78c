// Stand-in for Android-skin-support 4.0.x: an AppCompatTextView whose background and text colour follow the skin.
package skin.support.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import skin.support.content.res.SkinCompatResources;

public class SkinCompatTextView extends AppCompatTextView implements SkinCompatSupportable {
    private SkinCompatBackgroundHelper mBackgroundTintHelper;
    private int mTextColorResId;
    private int mAppliedTextColorResId;
    private boolean mApplySkin = true;

    public SkinCompatTextView(Context context) {
        this(context, null);
    }

    public SkinCompatTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public SkinCompatTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mBackgroundTintHelper = new SkinCompatBackgroundHelper(this);
        mBackgroundTintHelper.loadFromAttributes(attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.textColor}, defStyleAttr, 0);
        try {
            mTextColorResId = a.getResourceId(0, 0);
        } finally {
            a.recycle();
        }
        mAppliedTextColorResId = mTextColorResId;
        applySkin();
    }

    @Override
    public void setBackgroundResource(int resId) {
        super.setBackgroundResource(resId);
        if (mBackgroundTintHelper != null) {
            mBackgroundTintHelper.onSetBackgroundResource(resId);
        }
    }

    /** false: this view keeps the colours set in code and no longer follows the skin. */
    public void setApplySkin(boolean applySkin) {
        mApplySkin = applySkin;
    }

    /**
     * Only the background and the textColor resource follow the skin here, while the library's
     * text view also re-skins the hint colour and compound drawables through its text helper.
     */
    @Override
    public void applySkin() {
        if (!mApplySkin) return;
        if (mBackgroundTintHelper != null) {
            mBackgroundTintHelper.applySkin();
        }
        if (mTextColorResId == 0) return;
        int target = SkinCompatResources.getTargetResId(getContext(), mTextColorResId);
        if (target != mAppliedTextColorResId) {
            mAppliedTextColorResId = target;
            setTextColor(SkinCompatResources.getColorStateList(getContext(), target));
        }
    }
}
