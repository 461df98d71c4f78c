/*
 * View contract the profile presenter drives with an uploaded portrait, plus a nickname result
 * callback.
 */
package com.ralrovio.business.profile;

import com.ralrovio.base.BaseView;
import com.ralrovio.data.bean.MsgBean;
import com.ralrovio.data.bean.PortraitBean;

public interface ProfileView extends BaseView {

   void showPortrait(PortraitBean portraitBean);

   void showNickname(MsgBean bean, String nickname);
}
