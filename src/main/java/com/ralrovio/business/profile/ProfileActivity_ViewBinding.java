/*
 * Binds a profile screen to its layout: it fills five view fields on the activity and wires three
 * clickable rows, each to its own activity method. The row views are held here so unbind can
 * detach the listeners it installed. The constructor must run after the layout exists, and unbind
 * may run only once.
 */
package com.ralrovio.business.profile;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrovio.R;

public class ProfileActivity_ViewBinding implements Unbinder {
    private ProfileActivity target;

    private View llAvatarView;
    private View llNicknameView;
    private View rlAddressView;

    /**
     * Falls back to the decor view, so setContentView must come before this, otherwise the
     * required lookups throw.
     */
    public ProfileActivity_ViewBinding(ProfileActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ProfileActivity_ViewBinding(final ProfileActivity target, View source) {
        this.target = target;
        View view;
        // The avatar row is both a field and a click source: findRequiredView throws if it is
        // missing, and castView checks that it is a LinearLayout.
        view = Utils.findRequiredView(source, R.id.ll_avatar, "field 'llAvatar' and method 'll_avatarOnclick'");
        target.llAvatar = Utils.castView(view, R.id.ll_avatar, "field 'llAvatar'", LinearLayout.class);
        llAvatarView = view;
        // Debouncing drops a repeated click that arrives before the first has been handled on the
        // main thread.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ll_avatarOnclick(p0);
            }
        });
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
        target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
        target.tv_nickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tv_nickname'", TextView.class);
        // action_bar must be a RelativeLayout in the layout or this cast lookup fails.
        target.action_bar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'action_bar'", RelativeLayout.class);
        // The nickname and address rows are click-only; the activity gets no reference to them.
        view = Utils.findRequiredView(source, R.id.ll_nickname, "method 'll_nicknameOnclick'");
        llNicknameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ll_nicknameOnclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_address, "method 'rl_addressOnclick'");
        rlAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.rl_addressOnclick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ProfileActivity target = this.target;
        // Reading and clearing this.target first makes a repeated unbind throw instead of touching
        // nulled fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llAvatar = null;
        target.ivAvatar = null;
        target.tv_phone = null;
        target.tv_nickname = null;
        target.action_bar = null;

        // Clearing each listener releases the anonymous classes that reference the activity.
        llAvatarView.setOnClickListener(null);
        llAvatarView = null;
        llNicknameView.setOnClickListener(null);
        llNicknameView = null;
        rlAddressView.setOnClickListener(null);
        rlAddressView = null;
    }
}
