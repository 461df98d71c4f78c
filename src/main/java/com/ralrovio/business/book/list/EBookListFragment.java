/*
 * Lists e-books read from a bundled JSON asset chosen by flag: 1 reads book.json and 2 reads
 * book2.json. The JSON is parsed with Gson into EbookBean and shown in a RecyclerView. Tapping a
 * row opens that book's URL in X5WebViewActivity when the user is logged in, and LoginActivity
 * otherwise.
 */
package com.ralrovio.business.book.list;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.ralrovio.R;
import com.ralrovio.base.BaseViewStubFragment;
import com.ralrovio.business.login.LoginActivity;
import com.ralrovio.business.webview.X5WebViewActivity;
import com.ralrovio.data.bean.ebook.EbookBean;
import com.ralrovio.util.AssetsGet;
import com.ralrovio.util.JumpUtils;
import com.ralrovio.util.LoginUtil;

/**
 * @描述 el-book list
 */
public class EBookListFragment extends BaseViewStubFragment {

    @BindView(R.id.rv)
    RecyclerView rv;

    private EBookListAdapter mAdapter;
    private int flag;

    /**
     * The flag is stored in the arguments Bundle, so it survives when the system re-creates the
     * fragment.
     */
    public static EBookListFragment getInstance(int flag) {
        Bundle bundle = new Bundle();
        bundle.putInt("flag", flag);
        EBookListFragment frament = new EBookListFragment();
        frament.setArguments(bundle);
        return frament;
    }


    @Override
    protected int getViewStubLayoutResource() {
        return R.layout.fragment_ebook;
    }

    @Override
    protected void onCreateViewAfterViewStubInflated(View rootView, Bundle savedInstanceState) {
        // getArguments is only non-null when the fragment was built through getInstance.
        flag = getArguments().getInt("flag");
        ButterKnife.bind(this, rootView);
        initView();
        initData();
    }

    private void initView() {

        // Starts with no data; initData supplies the rows.
        mAdapter = new EBookListAdapter(R.layout.item_ebook, null);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        rv.setAdapter(mAdapter);
        // The position indexes mAdapter.getData(), which holds the list set by initData.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (LoginUtil.isLogin(getActivity())) {
                Bundle bundle = new Bundle();
                bundle.putString("url", mAdapter.getData().get(position).getBookUrl());
                bundle.putInt("flag", 0);
                JumpUtils.jumpActivityProject(getActivity(), X5WebViewActivity.class, bundle, j_dataType, j_examType);
            } else {
                JumpUtils.jumpActivity(getActivity(), LoginActivity.class);
            }
        });
    }

    private void initData() {
        String jsonStr = "";
        // The flag picks the asset file: 1 reads book.json, 2 reads book2.json.
        if (flag == 1) {
            jsonStr = AssetsGet.getString(getActivity(), "book.json");
        } else if (flag == 2) {
            jsonStr = AssetsGet.getString(getActivity(), "book2.json");
        }

        // Gson maps the JSON onto EbookBean, and its data list becomes the adapter's rows.
        EbookBean ebookBean = new Gson().fromJson(jsonStr, EbookBean.class);
        mAdapter.setNewData(ebookBean.getData());
    }


}
