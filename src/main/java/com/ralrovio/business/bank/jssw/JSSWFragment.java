/*
 * Shows a lazily inflated screen of entry rows and sends each tap to another activity, with the
 * string "1" as a fixed identifier in every launch. The base class inflates the layout named by
 * getViewStubLayoutResource, and only then does onCreateViewAfterViewStubInflated bind fields and
 * click handlers; onDestroyView releases that binding. The wrongs, collections, notes and random
 * rows check LoginUtil first and open LoginActivity for a logged-out user, while the chapter and
 * both exam rows skip that check.
 */
package com.ralrovio.business.bank.jssw;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ralrovio.R;
import com.ralrovio.base.BaseViewStubFragment;
import com.ralrovio.business.answer.normal.ChapterAnswerActivity;
import com.ralrovio.business.chapter.ChapterActivity;
import com.ralrovio.business.exam.ExamActivity;
import com.ralrovio.business.login.LoginActivity;
import com.ralrovio.business.user.chapter.UserChapterActivity;
import com.ralrovio.data.bean.ChapterBean;
import com.ralrovio.util.JumpUtils;
import com.ralrovio.util.LoginUtil;

public class JSSWFragment extends BaseViewStubFragment {


    /**
     * Assigned by the binding once the stub is inflated and set back to null on unbind, so these
     * are null before inflation and after onDestroyView.
     */
    @BindView(R.id.ll_wrongs)
    LinearLayout llWrongs;
    @BindView(R.id.ll_collections)
    LinearLayout llCollections;
    @BindView(R.id.ll_notes)
    LinearLayout llNotes;
    Unbinder unbinder;


    public JSSWFragment() {
    }

    public static JSSWFragment getInstance() {
        JSSWFragment fragment = new JSSWFragment();
        return fragment;
    }


    @Override
    protected int getViewStubLayoutResource() {
        return R.layout.fragment_jssw;
    }


    @Override
    protected void onCreateViewAfterViewStubInflated(View view, Bundle savedInstanceState) {
        // Runs against the inflated stub view, so every bound id must exist in fragment_jssw or
        // binding throws.
        unbinder = ButterKnife.bind(this, view);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Unbinding twice throws, so the reference is cleared after the first call; the null check
        // also covers a view destroyed before binding ran.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }


    @OnClick(R.id.ll_wrongs)
    public void ll_wrongsClick(View view) {
        if (LoginUtil.isLogin(getContext())) {
            Bundle bundle = new Bundle();
            // The int under key_extra_1 tells the rows apart (0 here, 1 for collections, 2 for
            // notes); UserChapterActivity must read it as an int and key_extra_2 as a string.
            bundle.putInt("key_extra_1", 0);
            bundle.putString("key_extra_2", "1");
            JumpUtils.jumpActivity(getActivity(), UserChapterActivity.class, bundle);
        } else {
            JumpUtils.jumpActivity(getActivity(), LoginActivity.class);
        }
    }

    @OnClick(R.id.ll_collections)
    public void ll_collectionsClick(View view) {
        if (LoginUtil.isLogin(getContext())) {
            Bundle bundle = new Bundle();
            bundle.putInt("key_extra_1", 1);
            bundle.putString("key_extra_2", "1");
            JumpUtils.jumpActivity(getActivity(), UserChapterActivity.class, bundle);
        } else {
            JumpUtils.jumpActivity(getActivity(), LoginActivity.class);
        }


    }

    @OnClick(R.id.ll_notes)
    public void ll_notesClick(View view) {

        if (LoginUtil.isLogin(getContext())) {
            Bundle bundle = new Bundle();
            bundle.putInt("key_extra_1", 2);
            bundle.putString("key_extra_2", "1");
            JumpUtils.jumpActivity(getActivity(), UserChapterActivity.class, bundle);
        } else {
            JumpUtils.jumpActivity(getActivity(), LoginActivity.class);
        }


    }

    @OnClick(R.id.ll_chapter)
    public void ll_chapterClick(View view) {
        // Passes the bare string through the JumpUtils overload that takes one, with no login
        // check.
        JumpUtils.jumpActivity(getActivity(), ChapterActivity.class, "1");
    }

    @OnClick({R.id.exam_model})
    public void exam_modelOnclick(View view) {
        Bundle bundle = new Bundle();
        // Key types are swapped relative to the user-chapter rows: key_extra_1 is a string and
        // key_extra_2 an int, 0 here and 1 in exam_trueOnclick.
        bundle.putString("key_extra_1", "1");
        bundle.putInt("key_extra_2", 0);
        JumpUtils.jumpActivity(getActivity(), ExamActivity.class, bundle);
    }

    @OnClick({R.id.exam_true})
    public void exam_trueOnclick(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("key_extra_1", "1");
        bundle.putInt("key_extra_2", 1);
        JumpUtils.jumpActivity(getActivity(), ExamActivity.class, bundle);
    }

    @OnClick({R.id.ll_random})
    public void ll_randomOnclick(View view) {
        if (LoginUtil.isLogin(getContext())) {
            // Only the id is set; the bean travels as a Parcelable under key_extra_1, with
            // from_type_random under key_extra_2.
            ChapterBean mChapterBean = new ChapterBean();
            mChapterBean.setId("1");
            Bundle bundle = new Bundle();
            bundle.putParcelable("key_extra_1", mChapterBean);
            bundle.putString("key_extra_2", ChapterAnswerActivity.from_type_random);
            JumpUtils.jumpActivity(getActivity(), ChapterAnswerActivity.class, bundle);
        } else {
            JumpUtils.jumpActivity(getActivity(), LoginActivity.class);
        }
    }


}
