/*
 * Checks a set of runtime permissions with XXPermissions and, when any is missing, shows an
 * explanatory dialog before asking for them. All the work starts in the constructor. If every
 * permission is already granted, the listener fires at once and no dialog appears. Otherwise the
 * grant button starts the system request, and the listener fires only when every permission in the
 * set is granted. The cancel button just closes the dialog without calling the listener.
 */
package com.ralrovio.business.profile;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.ralrovio.R;
import com.ralrovio.util.ToastUtils;

import java.util.List;

public class PermissionsDialog {


    /**
     * Media-image permissions, including the one granted when the user allows access to selected
     * photos only.
     */
    public static final String[] READ_WRITE = new String[]{"android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VISUAL_USER_SELECTED"};
    public static final String[] CAMERA = new String[]{"android.permission.CAMERA"};
    public static final String[] CAMERA_READ_WRITE = new String[]{"android.permission.CAMERA", "android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VISUAL_USER_SELECTED"};

    private String[] permissions;
    private Context mContext;
    /**
     * May be null; both places that call it check for null first.
     */
    private OnSuccessListener listener;

    public PermissionsDialog(Context mContext, String[] permissions, OnSuccessListener listener) {

        this.mContext = mContext;
        this.permissions = permissions;
        this.listener = listener;
        init();
    }

    private void init() {

        // isGranted is true only when every permission in the array is held.
        if (!XXPermissions.isGranted(mContext, permissions)) {
            Dialog dialog = new Dialog(mContext);
            dialog.setContentView(R.layout.dialog_permissions);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setGravity(Gravity.CENTER);
            // Not cancelable, so a back press or an outside touch cannot close it; only the two
            // buttons do.
            dialog.setCancelable(false);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            View llAvatar = dialog.findViewById(R.id.ll_xiangji);
            View llCunchu = dialog.findViewById(R.id.ll_cunchu);

            // The arrays are compared by identity: callers pass the constants above
            if (permissions == CAMERA) {
                llAvatar.setVisibility(View.VISIBLE);
                llCunchu.setVisibility(View.GONE);

            } else if (permissions == READ_WRITE) {
                llAvatar.setVisibility(View.GONE);
                llCunchu.setVisibility(View.VISIBLE);
            }

            dialog.findViewById(R.id.tv_quxiao).setOnClickListener(view -> {
                dialog.dismiss();
            });

            dialog.findViewById(R.id.tv_shouquan).setOnClickListener(view -> {
                // The request starts before the dialog closes; its result arrives later through
                // the callback, separate from the dialog.
                setPermission();

                dialog.dismiss();
            });

            dialog.show();
        } else {
            if (listener != null) {
                listener.onGranted();
            }
        }

    }

    private void setPermission() {

        XXPermissions.with(mContext)
                .permission(permissions)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> granted, boolean all) {
                        // all is false when only some permissions were granted; the listener is
                        // then not called, so the caller's action does not run.
                        if (!all) {
                            ToastUtils.showToast(mContext, "获取部分权限成功，但部分权限未正常授予");
                        } else {
                            if (listener != null) {
                                listener.onGranted();
                            }
                        }

                    }

                    @Override
                    public void onDenied(List<String> denied, boolean never) {
                        // never marks a permanent denial that the system will no longer prompt
                        // for, so the message sends the user to grant it by hand.
                        if (never) {
                            ToastUtils.showToast(mContext, "被永久拒绝授权，请手动授予权限");
                        } else {
                            ToastUtils.showToast(mContext, "您已拒绝获取权限，请开启权限后使用");
                        }
                    }
                });
    }

    /**
     * Called when all permissions are held, either at once from the constructor or after the
     * system request.
     */
    public interface OnSuccessListener {
        void onGranted();
    }
}
