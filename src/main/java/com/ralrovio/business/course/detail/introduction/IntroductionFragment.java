/*
 * Hosts a course introduction panel whose layout the base fragment inflates from a view stub.
 * onCreateViewAfterViewStubInflated then binds the price texts, rating bar and image through
 * ButterKnife and styles the original price. onDestroyView releases that binding, so the view
 * fields hold views only between those two callbacks.
 */
package com.ralrovio.business.course.detail.introduction;

import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.calvovio.rating_bar.ScaleRatingBar;
import com.ralrovio.R;
import com.ralrovio.base.BaseViewStubFragment;

public class IntroductionFragment extends BaseViewStubFragment {

    private static final String TAG = "IntroductionFragment";

    @BindView(R.id.tv_current_price)
    TextView tvCurrentPrice;
    @BindView(R.id.tv_original_price)
    TextView tvOriginalPrice;
    @BindView(R.id.scaleRatingBar)
    ScaleRatingBar scaleRatingBar;
    @BindView(R.id.iv_tran)
    ImageView ivTran;

    Unbinder unbinder;

    /**
     * Returns a fresh instance without calling setArguments, so the fragment starts with no
     * arguments Bundle.
     */
    public static IntroductionFragment getInstance() {
        return new IntroductionFragment();
    }

    @Override
    protected void onCreateViewAfterViewStubInflated(View view, @Nullable Bundle savedInstanceState) {
        // Binding must come before the paint setup below, because the view fields stay null until
        // ButterKnife fills them. The returned Unbinder is kept so onDestroyView can clear them.
        unbinder = ButterKnife.bind(this,view);

        tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);//中横线
        tvOriginalPrice.getPaint().setAntiAlias(true);//抗锯齿
        // The image click only writes a debug log line and changes no state.
        ivTran.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    Log.d(TAG,"onClick");
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulling the reference after unbind stops a later onDestroyView from calling unbind
        // again, which would throw because the bindings are already cleared.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    protected int getViewStubLayoutResource() {
        return R.layout.fragment_course_introduction;
    }
}
