/*
 * Gives a second bank screen the same row routing as the jssw fragment, but with the fixed
 * identifier "2" in every launch. It inflates the same fragment_jssw layout, so the same ids are
 * bound, and binding wires only click handlers because no view fields are declared. Rows for
 * wrongs, collections, notes and random practice need a logged-in user and otherwise open
 * LoginActivity; the chapter and exam rows do not.
 */
package com.ralrovio.business.bank.zhnl;

import android.os.Bundle;
import android.view.View;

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

public class ZHNLFragment extends BaseViewStubFragment {


    /**
     * Holds the live binding between onCreateViewAfterViewStubInflated and onDestroyView; null
     * outside that window.
     */
    private Unbinder unbinder;


    public ZHNLFragment() {
    }

    public static ZHNLFragment getInstance() {
        ZHNLFragment fragment = new ZHNLFragment();
        return fragment;
    }


    @Override
    protected int getViewStubLayoutResource() {
        // Shares the other fragment's layout, so any id the click handlers below use must stay in
        // fragment_jssw.
        return R.layout.fragment_jssw;
    }


    @Override
    protected void onCreateViewAfterViewStubInflated(View view, Bundle savedInstanceState) {
        unbinder = ButterKnife.bind(this, view);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // The binding throws on a second unbind, so the reference is cleared after the first; the
        // check also covers a view destroyed before binding.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @OnClick(R.id.ll_wrongs)
    public void ll_wrongsClick(View view) {
        if (LoginUtil.isLogin(getContext())) {
            Bundle bundle = new Bundle();
            // 0, 1 and 2 under key_extra_1 tell wrongs, collections and notes apart, and
            // key_extra_2 carries "2" as a string for UserChapterActivity.
            bundle.putInt("key_extra_1", 0);
            bundle.putString("key_extra_2", "2");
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
            bundle.putString("key_extra_2", "2");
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
            bundle.putString("key_extra_2", "2");
            JumpUtils.jumpActivity(getActivity(), UserChapterActivity.class, bundle);
        } else {
            JumpUtils.jumpActivity(getActivity(), LoginActivity.class);
        }


    }

    @OnClick(R.id.ll_chapter)
    public void ll_chapterClick(View view) {
        // Uses the string overload of jumpActivity; no login check is made.
        JumpUtils.jumpActivity(getActivity(), ChapterActivity.class, "2");
    }

    @OnClick({R.id.exam_model})
    public void exam_modelOnclick(View view) {
        Bundle bundle = new Bundle();
        // Here key_extra_1 is a string and key_extra_2 an int, 0 for this row and 1 for
        // exam_trueOnclick, the reverse of the user-chapter rows.
        bundle.putString("key_extra_1", "2");
        bundle.putInt("key_extra_2", 0);
        JumpUtils.jumpActivity(getActivity(), ExamActivity.class, bundle);
    }

    @OnClick({R.id.exam_true})
    public void exam_trueOnclick(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("key_extra_1", "2");
        bundle.putInt("key_extra_2", 1);
        JumpUtils.jumpActivity(getActivity(), ExamActivity.class, bundle);
    }

    @OnClick({R.id.ll_random})
    public void ll_randomOnclick(View view) {
        if (LoginUtil.isLogin(getContext())) {
            // The bean carries only the id "2" and is sent as a Parcelable, with from_type_random
            // under key_extra_2.
            ChapterBean mChapterBean = new ChapterBean();
            mChapterBean.setId("2");
            Bundle bundle = new Bundle();
            bundle.putParcelable("key_extra_1", mChapterBean);
            bundle.putString("key_extra_2", ChapterAnswerActivity.from_type_random);
            JumpUtils.jumpActivity(getActivity(), ChapterAnswerActivity.class, bundle);
        } else {
            JumpUtils.jumpActivity(getActivity(), LoginActivity.class);
        }


    }



}
