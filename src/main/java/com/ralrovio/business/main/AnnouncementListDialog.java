/*
 * Shows a list of announcement images one at a time in a full-screen dialog that cannot be
 * cancelled, starting with the first entry. pos indexes the current entry. The close button or a
 * handled tap moves to the next image, and the dialog is dismissed after the last one. Tapping the
 * image runs an action chosen by the entry's target_type: open its URL, open an evaluation page
 * for the entry's data type, or open a mini program path for the current user. A logged-out user
 * is sent to login instead. All of this runs from the constructor.
 */
package com.ralrovio.business.main;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.ralrovio.R;
import com.ralrovio.business.login.LoginActivity;
import com.ralrovio.business.webview.X5WebViewActivity;
import com.ralrovio.data.bean.AnnouncementListBean;
import com.ralrovio.data.bean.UserBean;
import com.ralrovio.data.common.Constant;
import com.ralrovio.util.ChangeProjectUtil;
import com.ralrovio.util.JumpUtils;
import com.ralrovio.util.LoginUtil;
import com.ralrovio.util.SharedPrefsUtils;
import com.ralrovio.wxapi.WXShareUtil;

import java.util.List;

public class AnnouncementListDialog {

    private Context mContext;
    private Dialog dialog;
    private List<AnnouncementListBean> listBeans;
    private int pos = 0;
    private ImageView iv_bg;

    public AnnouncementListDialog(Context context, List<AnnouncementListBean> listBeans) {
        mContext = context;
        this.listBeans = listBeans;
        initView();
    }

    private void initView() {
        // A null or empty list creates no dialog, so nothing is shown and dialog stays null.
        if (listBeans == null || listBeans.size() == 0) {
            return;
        }

        dialog = new Dialog(mContext);

        dialog.setContentView(R.layout.dialog_announcement);
        // A zero color makes the window background transparent, so only the layout's own content
        // is visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));

        //设置弹框的大小
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        // Back and outside touches cannot dismiss it. close() is the only way out.
        dialog.setCancelable(false);

        dialog.show();

        iv_bg = dialog.findViewById(R.id.iv_bg);

        //默认加载第一张图,如果超过一张,可点击下一张
        Glide.with(mContext).load(listBeans.get(pos).getImg()).into(iv_bg);

        dialog.findViewById(R.id.iv_close).setOnClickListener(v -> {
            close();
        });

        // A logged-out tap returns before close(), so the same announcement stays on screen after
        // the login screen opens.
        iv_bg.setOnClickListener(v -> {
            if (!LoginUtil.isLogin()) {
                JumpUtils.jumpActivity(mContext, LoginActivity.class);
                return;
            }

            // Derived from the current entry's platform id. Only type 2 uses it, to build the
            // query string and the project jump.
            String dataType = ChangeProjectUtil.platformIdToDataType(listBeans.get(pos).getPlatform_id());

            switch (listBeans.get(pos).getTarget_type()) {
                case 1:
                    Bundle bundle = new Bundle();
                    bundle.putString("url", listBeans.get(pos).getTarget_content() + "");
                    bundle.putInt("flag", 0);
                    JumpUtils.jumpActivity(mContext, X5WebViewActivity.class, bundle);
                    break;

                case 2:
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("url", "https://www.quizhub.example/h5/evaluation/index.html" + "?datatype=" + dataType);
                    bundle2.putInt("flag", 3);
                    JumpUtils.jumpActivityProject(mContext, X5WebViewActivity.class, bundle2, dataType, "0");
                    break;

                case 6:
                    // The stored user JSON supplies the id. If nothing is stored the parse yields
                    // null and the jump is skipped, but close() still advances.
                    String s = SharedPrefsUtils.getStringPreference(mContext, Constant.loginUser);
                    UserBean bean = new Gson().fromJson(s, UserBean.class);
                    if (bean != null) {
                        String path = "/pages/develop/pages/active/active?userId=" + bean.getId() + "&bgImg=" + listBeans.get(pos).getBg_img();
                        WXShareUtil.jumpWexMiniProgram(mContext, path, "YOUR_MINI_PROGRAM_ORIGINAL_ID");
                    }
                    break;
            }

            // Runs for every target type, including ones the switch does not handle, so every
            // logged-in tap advances or dismisses.
            close();
        });

    }

    /**
     * Advances to the next image while one remains, otherwise dismisses. With three entries, pos
     * goes 0→1→2, and the third call dismisses the dialog.
     */
    private void close() {

        if (pos + 1 < listBeans.size()) {
            pos++;
            Glide.with(mContext).load(listBeans.get(pos).getImg()).into(iv_bg);
        } else {
            dialog.dismiss();
        }
    }
}
