/*
 * Shows a set of study entry points that open question lists, chapters or exams, each passing the
 * string 5 along. ButterKnife binds the views and click handlers once the view stub inflates, and
 * the binding is released in onDestroyView. The wrongs, collections and notes entries need a
 * login; without one they open LoginActivity instead.
 */
package com.ralrovio.business.bank.alfx;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ralrovio.R;
import com.ralrovio.base.BaseViewStubFragment;
import com.ralrovio.business.chapter.ChapterActivity;
import com.ralrovio.business.exam.ExamActivity;
import com.ralrovio.business.login.LoginActivity;
import com.ralrovio.business.user.chapter.UserChapterActivity;
import com.ralrovio.util.JumpUtils;
import com.ralrovio.util.LoginUtil;

public class ALFXFragment extends BaseViewStubFragment {

    @BindView(R.id.ll_random)
    LinearLayout ll_random;

    private Unbinder unbinder;

    public static ALFXFragment getInstance() {
        ALFXFragment fragment = new ALFXFragment();
        return fragment;
    }

    @Override
    protected void onCreateViewAfterViewStubInflated(View view, Bundle savedInstanceState) {
        unbinder = ButterKnife.bind(this, view);
        // Hidden right after binding; it has no click handler in this fragment.
        ll_random.setVisibility(View.GONE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check makes a second onDestroyView harmless, since unbind throws once the
        // bindings are cleared.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    protected int getViewStubLayoutResource() {
        // The layout must contain every id bound in ALFXFragment_ViewBinding, or binding throws
        // when the stub inflates.
        return R.layout.fragment_jssw;
    }





    /**
     * The three user-list handlers differ only in key_extra_1: 0 for wrongs, 1 for collections and
     * 2 for notes, each with key_extra_2 "5" and key_extra_3 true.
     */
    @OnClick(R.id.ll_wrongs)
    public void ll_wrongsClick(View v) {
        if (LoginUtil.isLogin(getContext())) {
            Bundle bundle = new Bundle();
            bundle.putInt("key_extra_1", 0);
            bundle.putString("key_extra_2", "5");
            bundle.putBoolean("key_extra_3", true);
            JumpUtils.jumpActivity(getActivity(), UserChapterActivity.class, bundle);
        } else {
            JumpUtils.jumpActivity(getActivity(), LoginActivity.class);
        }
    }

    @OnClick(R.id.ll_collections)
    public void ll_collectionsClick(View v) {
        if (LoginUtil.isLogin(getContext())) {
            Bundle bundle = new Bundle();
            bundle.putInt("key_extra_1", 1);
            bundle.putString("key_extra_2", "5");
            bundle.putBoolean("key_extra_3", true);
            JumpUtils.jumpActivity(getActivity(), UserChapterActivity.class, bundle);
        } else {
            JumpUtils.jumpActivity(getActivity(), LoginActivity.class);
        }
    }

    @OnClick(R.id.ll_notes)
    public void ll_notesClick(View v) {
        if (LoginUtil.isLogin(getContext())) {
            Bundle bundle = new Bundle();
            bundle.putInt("key_extra_1", 2);
            bundle.putString("key_extra_2", "5");
            bundle.putBoolean("key_extra_3", true);
            JumpUtils.jumpActivity(getActivity(), UserChapterActivity.class, bundle);
        } else {
            JumpUtils.jumpActivity(getActivity(), LoginActivity.class);
        }
    }

    @OnClick(R.id.ll_chapter)
    public void ll_chapterClick(View v) {
        // Passes "5" straight to jumpActivity rather than in a Bundle, unlike the other handlers.
        JumpUtils.jumpActivity(getActivity(), ChapterActivity.class,"5");
    }

    @OnClick(R.id.exam_model)
    public void exam_modelOnclick(View view) {
        // For ExamActivity the types swap: key_extra_1 is the String "5" and key_extra_2 is an
        // int, 0 here and 1 in exam_trueOnclick, so the receiver must read them with matching
        // getters.
        Bundle bundle = new Bundle();
        bundle.putString("key_extra_1", "5");
        bundle.putInt("key_extra_2", 0);
        JumpUtils.jumpActivity(getActivity(), ExamActivity.class, bundle);
    }

    @OnClick(R.id.exam_true)
    public void exam_trueOnclick(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("key_extra_1", "5");
        bundle.putInt("key_extra_2", 1);
        JumpUtils.jumpActivity(getActivity(), ExamActivity.class, bundle);
    }
}
