/*
 * Custom title bar view that inflates its own layout into itself, then offers setters for the
 * title, side texts, back arrow and divider line. All three constructors end in loadAttributes,
 * which reads the XML title and back-arrow visibility, looks up the child views and wires the two
 * click listeners, so every setter relies on that lookup having run during construction. Taps on
 * the back arrow go to a Back callback or, when none is set, finish the host activity; taps on the
 * right text go to an optional RightClick callback.
 */
package com.ralrovio.widgets.actionbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ralrovio.R;

/**
 * 统一标题栏样式
 */
public class NormalActionBar extends RelativeLayout {


    private Context mContext;
    private ImageView back;
    private TextView title, tv_left, tv_right;
    private RelativeLayout rl_customizeBar;
    private View view_line;

    /**
     * Title read from the XML attribute; it is null when the attribute is absent, which leaves the
     * title text empty.
     */
    private String strText;

    private Back mBack;
    private RightClick mRightClick;
    /**
     * Raw int from the left-visibility attribute, defaulting to View.VISIBLE and passed straight
     * to setVisibility, so it has to hold one of the View visibility constants.
     */
    private Integer leftVisibility;

    public void setRightClick(RightClick mRightClick) {
        this.mRightClick = mRightClick;
    }

    public void setBack(Back mBack) {
        this.mBack = mBack;
    }


    public NormalActionBar(Context context) {
        this(context, null);
    }

    public NormalActionBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NormalActionBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        loadAttributes(attrs);
    }

    private void loadAttributes(AttributeSet attrs) {
        // attachToRoot true makes this RelativeLayout the parent of the inflated views, so the
        // findViewById calls below search its own subtree.
        LayoutInflater.from(mContext).inflate(R.layout.action_bar_normal, this, true);

        // 获取自定义属性
        TypedArray a = mContext.obtainStyledAttributes(attrs, R.styleable.NormalActionBar);
        strText = a.getString(R.styleable.NormalActionBar_action_bar_title);
        leftVisibility = a.getInt(R.styleable.NormalActionBar_action_bar_left_visibility, View.VISIBLE);
        // The TypedArray is recycled only after both values are copied out, because it must not be
        // read once recycled.
        a.recycle();
        rl_customizeBar = (RelativeLayout) findViewById(R.id.rl_customizeBar);
        title = (TextView) findViewById(R.id.tv_title);
        // The selected state is what lets a TextView with marquee ellipsizing scroll a long title.
        title.setSelected(true);
        tv_left = (TextView) findViewById(R.id.tv_left);
        tv_right = (TextView) findViewById(R.id.tv_right);
        back = (ImageView) findViewById(R.id.iv_back);
        view_line = findViewById(R.id.view_line);
        title.setText(strText);
        back.setVisibility(leftVisibility);


        back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback is read at tap time, so setBack works at any point after
                // construction; without one, the bar's context is cast to the activity and
                // finished.
                if (null != mBack) {
                    mBack.onClickBack();
                } else {
                    ((AppCompatActivity) mContext).finish();
                }
            }
        });

        tv_right.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mRightClick) {
                    mRightClick.onClickRight();
                }

            }
        });
    }


    /**
     * 设置标题
     *
     * @param title
     */
    public void setTitle(String title) {
        // Null or empty input is ignored, so this method never clears the current title.
        if (!TextUtils.isEmpty(title))
            this.title.setText(title);
    }

    /**
     * 设置左边标题
     *
     * @param title
     */
    public void setLeftTv(String title) {
        this.tv_left.setText(title);
    }


    /**
     * 设置右边标题
     *
     * @param title
     */
    public void setRightTv(String title) {
        this.tv_right.setText(title);
    }

    /**
     * 获取右边标题
     *
     * @return
     */
    public String getRightStr() {
        // Reads the text back from the view itself, so it reflects the last setRightTv call or
        // whatever text the view already held.
        return this.tv_right.getText().toString();
    }

    /**
     * 设置左边是否显示箭头
     *
     * @param visibility
     */
    public void setLeftArrowVisibility(Integer visibility) {
        // Changes the same view as setBackVisibility; the Integer is unboxed here, so it must not
        // be null.
        this.back.setVisibility(visibility);
    }


    /**
     * 设置标题显示隐藏
     *
     * @param visibility
     */
    public void setTitleVisibility(int visibility) {
        this.title.setVisibility(visibility);
    }

    /**
     * 设置左边标题显示隐藏
     *
     * @param visibility
     */
    public void setLeftTvVisibility(int visibility) {
        this.tv_left.setVisibility(visibility);
    }

    /**
     * 设置右边标题显示隐藏
     *
     * @param visibility
     */
    public void setRightTvVisibility(int visibility) {
        this.tv_right.setVisibility(visibility);
    }


    /**
     * Replaces the default back behaviour of finishing the activity.
     */
    public interface Back {
        /**
         * 返回键点击事件接口
         */
        void onClickBack();
    }


    /**
     * When no RightClick is set, taps on the right text do nothing.
     */
    public interface RightClick {
        /**
         * 右边标题点击事件
         */
        void onClickRight();

    }

    /**
     * 返回键是否显示
     *
     * @param visibility
     */
    public void setBackVisibility(int visibility) {
        this.back.setVisibility(visibility);
    }

    /**
     * 分割线是否显示
     *
     * @param visibility
     */
    public void setLineVisibility(int visibility) {
        this.view_line.setVisibility(visibility);
    }

}
