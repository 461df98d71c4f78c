/*
 * Shows a bottom-anchored reply box with a text field, a send button, a photo button and up to
 * three image previews taken from a caller-supplied list. The list is kept by reference, so images
 * removed with the close buttons are also gone from the caller's list. The caller can add to that
 * list and call showImgs to refresh the row. Sending hands the trimmed text to ReplyInteface and
 * closes the dialog, while the photo button only calls sendPhoto. setReplyInteface has to be
 * called before the user taps send or photo.
 */
package com.ralrovio.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.rs.question_circle.widgets.util.UIHelper;
import com.ralrovio.R;
import com.ralrovio.WTKApp;
import com.ralrovio.business.question.bean.ImageInfo;

import java.io.File;
import java.util.List;

public class DialogReply {
    private Context mContext;
    private Dialog dialog;
    private EditText et_reply;
    TextView tv_send;

    private TextView tv_title;

    private LinearLayout ll_imgs;

    private TextView tv_faqi_wenti;

    private RelativeLayout rl_img1;
    private RelativeLayout rl_img2;
    private RelativeLayout rl_img3;
    private ImageView iv_img1;
    private ImageView iv_img2;
    private ImageView iv_img3;
    private ImageView iv_img_close1;
    private ImageView iv_img_close2;
    private ImageView iv_img_close3;
    private List<ImageInfo> mImageInfos;

    private ReplyInteface mReplyInteface;

    private String nickName;

    /**
     * title becomes the header text at once, through init.
     */
    public DialogReply(Context mContext, String title, List<ImageInfo> imageInfos) {
        this.mContext = mContext;
        this.nickName = title;
        this.mImageInfos = imageInfos;
        init(mContext, title);
    }

    /**
     * Same effect as setTv_title: both replace the header text.
     */
    public void setTitle(String nickName) {
        tv_title.setText(nickName);
    }


    public void setTv_title(String title) {
        tv_title.setText(title);
    }

    public void setFaQiWenTi(String text) {
        tv_faqi_wenti.setText(text);
    }

    /**
     * Image slots are refreshed from the list before the dialog appears. Then UIHelper is asked to
     * raise the keyboard for the reply field.
     */
    public void show() {
        showImgs();
        dialog.show();
        UIHelper.showInputMethod(et_reply, 150L);
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    /**
     * The guard makes a call on a hidden dialog do nothing.
     */
    public void dismiss() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Slots become visible only here. The close buttons hide slots one at a time without
     * reloading, so each show reloads the row from the list as it stands then.
     */
    public void showImgs() {
        if (mImageInfos != null && mImageInfos.size() > 0) {
            // fall through so that every slot up to the image count gets loaded
            switch (mImageInfos.size()) {
                case 3:
                    File file3 = new File(mImageInfos.get(2).getImagePath());
                    Glide.with(mContext).load(file3).into(iv_img3);
                    rl_img3.setVisibility(View.VISIBLE);
                case 2:
                    File file2 = new File(mImageInfos.get(1).getImagePath());
                    Glide.with(mContext).load(file2).into(iv_img2);
                    rl_img2.setVisibility(View.VISIBLE);
                case 1:
                    File file1 = new File(mImageInfos.get(0).getImagePath());
                    Glide.with(mContext).load(file1).into(iv_img1);
                    rl_img1.setVisibility(View.VISIBLE);
                default:
                    break;
            }
            // Unused slots are made INVISIBLE rather than GONE, so they keep their space and the
            // filled slots stay where they are. Example: two images leave slot 3 invisible but
            // still taking room.
            if (mImageInfos.size() == 1) {
                rl_img2.setVisibility(View.INVISIBLE);
                rl_img3.setVisibility(View.INVISIBLE);
            } else if (mImageInfos.size() == 2) {
                rl_img3.setVisibility(View.INVISIBLE);
            }
            ll_imgs.setVisibility(View.VISIBLE);
        } else {
            ll_imgs.setVisibility(View.GONE);
        }
    }

    public void closeImgs() {
        ll_imgs.setVisibility(View.GONE);
    }

    private void init(Context context, String title) {
        dialog = new Dialog(context, R.style.BottomDialogTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.view_bottom_reply);
        Window window = dialog.getWindow();
        //设置窗口的宽高
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        et_reply = dialog.findViewById(R.id.et_reply);
        ll_imgs = dialog.findViewById(R.id.ll_imgs);
        tv_title = dialog.findViewById(R.id.tv_title);
        tv_faqi_wenti = dialog.findViewById(R.id.tv_faqi_wenti);
        rl_img1 = dialog.findViewById(R.id.rl_img1);
        rl_img2 = dialog.findViewById(R.id.rl_img2);
        rl_img3 = dialog.findViewById(R.id.rl_img3);
        iv_img1 = dialog.findViewById(R.id.iv_img1);
        iv_img2 = dialog.findViewById(R.id.iv_img2);
        iv_img3 = dialog.findViewById(R.id.iv_img3);
        iv_img_close1 = dialog.findViewById(R.id.iv_img_close1);
        iv_img_close2 = dialog.findViewById(R.id.iv_img_close2);
        iv_img_close3 = dialog.findViewById(R.id.iv_img_close3);
        // Slot 1 always holds the first remaining image, so closing it removes index 0. The whole
        // row hides once the list is empty.
        iv_img_close1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mImageInfos.remove(0);
                rl_img1.setVisibility(View.GONE);
                if (mImageInfos.size() == 0) {
                    ll_imgs.setVisibility(View.GONE);
                }
            }
        });


        // Slot 2 shows the second remaining image. If slot 1 was already closed, slot 2's image is
        // now at index 0. Example: [a,b], close slot 1 gives [b], then close slot 2 removes b.
        iv_img_close2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mImageInfos.size() == 1 || rl_img1.getVisibility() == View.GONE) {
                    mImageInfos.remove(0);
                } else {
                    mImageInfos.remove(1);
                }
                rl_img2.setVisibility(View.GONE);
                if (mImageInfos.size() == 0) {
                    ll_imgs.setVisibility(View.GONE);
                }
            }
        });

        // Slot 3 exists only when three images were loaded, and it always holds the last remaining
        // one, so the last index is removed. Example: [a,b,c] with slot 1 closed becomes [b,c],
        // and closing slot 3 then removes index 1, which is c.
        iv_img_close3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mImageInfos.size() == 1) {
                    mImageInfos.remove(0);
                } else if (mImageInfos.size() == 2) {
                    mImageInfos.remove(1);
                } else if (mImageInfos.size() == 3) {
                    mImageInfos.remove(2);
                }
                rl_img3.setVisibility(View.GONE);
                if (mImageInfos.size() == 0) {
                    ll_imgs.setVisibility(View.GONE);
                }
            }
        });
        tv_send = dialog.findViewById(R.id.tv_send);
        // Blank or whitespace-only text is ignored. Otherwise the trimmed text is sent, the field
        // is cleared and the dialog closes.
        tv_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = et_reply.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    return;
                }
                mReplyInteface.sendComment(content);
                et_reply.setText("");
                dismiss();
            }
        });
        ImageView iv_pho = dialog.findViewById(R.id.iv_pho);
        iv_pho.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mReplyInteface.sendPhoto();
            }
        });
        et_reply.requestFocus();
        et_reply.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Uses the same trimmed-text test as send. c_28be96 marks exactly the case where a
                // send would go out, and blank text gets c_999999.
                if (!TextUtils.isEmpty(s.toString().trim())) {
                    tv_send.setTextColor(WTKApp.getAppContext().getResources().getColor(R.color.c_28be96));
                } else {
                    tv_send.setTextColor(WTKApp.getAppContext().getResources().getColor(R.color.c_999999));
                }
            }
        });
        tv_title.setText(title);

        // Every way of closing, send included, hides the keyboard for the reply field.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                UIHelper.hideInputMethod(et_reply);
            }
        });
    }


    public interface ReplyInteface {
        void sendComment(String content);

        void sendPhoto();
    }

    public void setReplyInteface(ReplyInteface replyInteface) {
        this.mReplyInteface = replyInteface;
    }

    /**
     * Empties the shared image list in place and clears the text field. Through the watcher,
     * clearing the text also resets the send color. Slots already on screen stay until showImgs
     * runs again.
     */
    public void clearData() {

        if (mImageInfos != null) {
            mImageInfos.clear();
        }
        et_reply.setText("");
    }
}
