/*
 * Runs one live-class room. It loads the room's details, then either plays the live stream or
 * shows a waiting screen with a countdown, and it joins the room's IM group for chat. Control runs
 * from creation into getUserSign. Its response fills the shared fields (stream URL, trial flag,
 * play state, group ID) and starts the chain of IM login, setSelfProfile, joinGroup and
 * initChatLayout. Group custom data later turns playback on or off, changes the shown audience,
 * removes users or opens the rating dialog. Timers started by startVideo poll the audience count
 * and the login token, and in some cases whether trial viewing may continue; onStop reports the
 * seconds watched.
 */
package com.ralrovio.business.welfare.live;

import android.app.Activity;
import android.app.UiModeManager;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import cn.iwgang.countdownview.CountdownView;

import com.aliyun.player.bean.ErrorCode;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.source.LiveSts;
import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMGroupChangeInfo;
import com.tencent.imsdk.v2.V2TIMGroupListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.ralrovio.R;
import com.ralrovio.alivcplayer.constants.GlobalPlayerConfig;
import com.ralrovio.alivcplayer.util.ScreenUtils;
import com.ralrovio.alivcplayer.view.function.AliyunScreenMode;
import com.ralrovio.alivcplayer.view.tipsview.TipsView;
import com.ralrovio.alivcplayer.widget.AliyunLivePlayerView;
import com.ralrovio.base.BaseActivity;
import com.ralrovio.base.BaseEntry;
import com.ralrovio.base.BaseObserver;
import com.ralrovio.business.course.subject.aliyunplayer.ScanCodeTvActivity;
import com.ralrovio.business.profile.PermissionsDialog;
import com.ralrovio.business.welfare.live.view.ChatLayoutView;
import com.ralrovio.business.welfare.live.view.LiveChatListDiaolg;
import com.ralrovio.business.welfare.live.view.LiveDetailsDialog;
import com.ralrovio.business.welfare.live.view.LiveEvaluationDialog;
import com.ralrovio.business.welfare.live.view.LiveNoticeDialog;
import com.ralrovio.business.welfare.live.view.LiveTipoffDialog;
import com.ralrovio.data.bean.LiveBroadcastSourseBean;
import com.ralrovio.data.bean.LiveUserSignBean;
import com.ralrovio.data.bean.MsgBean;
import com.ralrovio.data.bean.ScanCodeTvBean;
import com.ralrovio.data.bean.UserBean;
import com.ralrovio.data.common.Constant;
import com.ralrovio.data.event.LoginOut412Message;
import com.ralrovio.data.event.PaySuccessEvent;
import com.ralrovio.data.http.AppClient;
import com.ralrovio.data.http.error.NetErrorException;
import com.ralrovio.data.http.subscriber.ABApiSubscriber;
import com.ralrovio.util.DateUtils;
import com.ralrovio.util.JumpUtils;
import com.ralrovio.util.LoginUtil;
import com.ralrovio.util.SharedPrefsUtils;
import com.ralrovio.util.ToastUtils;
import com.ralrovio.widgets.dialog.DialogShareSheet;
import com.ralrovio.wxapi.WXShareUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * mContext, platform_id, fl_main and compositeDisposable are inherited from BaseActivity. Every Rx
 * subscription made here is added to compositeDisposable so that it is tied to the activity.
 */
public class AliyunLiveActivity extends BaseActivity {

    private ChatLayoutView chatLayout;

    private View ll_text_gonggao;
    private TextView estimateStartTime;
    private TextView tv_gonggao;
    private View view_chat;
    private View ll_mai;
    private View ll_kaibo_bg;
    private View view_video;

    private AliyunLivePlayerView mAliyunLivePlayerView;
    private static final String TAG = AliyunLiveActivity.class.getSimpleName();
    /**
     * 当前亮度
     */
    private int mCurrentBrightValue;
    private LiveNoticeDialog noticeDialog;
    private LiveDetailsDialog detailsDialog;
    private LiveChatListDiaolg chatListDiaolg;
    /**
     * Chooses the layout in updatePlayerViewMode. It is updated on configuration changes and
     * forced to landscape when the device is in TV mode.
     */
    private int orientation = Configuration.ORIENTATION_PORTRAIT;
    private String strNotice;
    private String title;
    private String content;
    private long startTime;
    private String live_url;
    private int live_id;
    private int project_id;
    /**
     * Read from the intent. When sign is 1 and purchase is 0, startVideo starts trial polling, and
     * casting is refused unless trial viewing is on.
     */
    private int sign;
    private int purchase;//1已买
    private boolean isAudition;//是否可以试听
    /**
     * Set once trial polling has started, so that a later startVideo does not start a second chain
     * of 30-second timers.
     */
    private boolean isStartLiveTime;
    private MsgBean<List<LiveBroadcastSourseBean>> liveBroadcastSourseBeanList;//直播资源列表
    private UserBean mUserBean;
    private View tv_sl;
    /**
     * Seconds counted by the watch timer since it was created; behavior_record_entry_live sends
     * this value when the activity stops.
     */
    private long watching = 0;
    /**
     * True while the watch timer runs. The stop event clears it so that the next start creates a
     * new timer.
     */
    private boolean isWatching;
    /**
     * The per-second watch timer; it is disposed before a replacement is created.
     */
    private Disposable disposable;
    /**
     * Offset added to the IM online count. It comes from the room data and is replaced by type-2
     * group data.
     */
    private int baseNum = 0;
    /**
     * Whether the live is on air, taken from the room data or the latest type-1 group event;
     * onStart and casting both check it.
     */
    private boolean isPlay;
    private CountdownView countdownView;
    /**
     * Starts as an empty string, so the equals checks in groupListener work before the room data
     * arrives.
     */
    private String im_group = "";
    private LiveEvaluationDialog liveEvaluationDialog;
    private LiveTipoffDialog liveTipoffDialog;
    private ActivityResultLauncher<Intent> launcherScanCodeTv;
    /**
     * Room data from getUserSign. It stays null until the response arrives, and shareWx and the
     * rejoin branch of joinGroup check for that.
     */
    private LiveUserSignBean liveUserSignBean;

    @Override
    protected int getViewStubLayoutResource() {
        return R.layout.activity_aliyun_live;
    }

    @Override
    protected void onCreateViewAfterViewStubInflated(View viewContent, Bundle savedInstanceState) {
        // Views are bound first because every later step and callback writes to these fields.
        // setManualBright must run before initAliyunPlayerView, which seeds the player with
        // mCurrentBrightValue. getUserSign runs last so its response finds the player and views
        // already configured.
        bindView(getWindow().getDecorView());
        // Paired with the unregister call in onDestroy. It lets paySuccess and loginOutEvent
        // receive events on the main thread.
        EventBus.getDefault().register(this);
        initStatus();
        initView();
        setManualBright();
        initAliyunPlayerView();
        initPlayerConfig();
        getUserSign();
    }


    private void initView() {
        // Missing extras default to 0, so without a live_id extra the room is requested with id 0.
        live_id = getIntent().getIntExtra("live_id", 0);
        project_id = getIntent().getIntExtra("project_id", 0);
        sign = getIntent().getIntExtra("sign", 0);
        purchase = getIntent().getIntExtra("purchase", 0);

        // The launcher is registered during creation because the result API requires registration
        // before the activity is started. A RESULT_OK return from the casting screen finishes this
        // room, matching the toast.
        launcherScanCodeTv = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == Activity.RESULT_OK) {
                ToastUtils.showToast(mContext, "投屏成功，即将退出");
                finish();
            }
        });
    }

    private void refresh() {
        // An empty URL means no stream address has been loaded, so the player is left untouched.
        if (TextUtils.isEmpty(live_url)) {
            ToastUtils.showToast(mContext, "直播地址为空");
            return;
        }
        // Builds a fresh source from live_url on every call. The error handlers call this again to
        // reset the source after token or loading failures.
        LiveSts liveSts = new LiveSts();
        liveSts.setUrl(live_url);
        if (mAliyunLivePlayerView != null)
            mAliyunLivePlayerView.setLiveStsDataSource(liveSts);
    }


    /**
     * 获取直播间信息
     */
    private void getUserSign() {
        showProgressBar();
        // The request is added to compositeDisposable so it is cancelled with the activity. A
        // network failure toasts and leaves the room.
        Disposable disposable = AppClient.getInstance().getHttpService().getUserSign(platform_id, live_id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ABApiSubscriber<MsgBean<LiveUserSignBean>>() {
                    @Override
                    protected void onFail(NetErrorException e) {
                        ToastUtils.showToast(mContext, "直播间信息获取失败error");
                        onBackPressed();
                    }

                    @Override
                    public void onNext(MsgBean<LiveUserSignBean> userSignMsgBean) {
                        // Only a 200 code with non-null data counts as success; any other response
                        // toasts and leaves the room.
                        if (userSignMsgBean.getCode() == 200
                                && userSignMsgBean.getData() != null) {
                            liveUserSignBean = userSignMsgBean.getData();
                            // A removed user leaves before any field is stored and before the IM
                            // chain starts.
                            if (liveUserSignBean.getPickOut() == 1) {   //踢出用户
                                ToastUtils.showToast(mContext, "您已被踢出房间");
                                AliyunLiveActivity.this.onBackPressed();
                            } else {
                                UiModeManager uiModeManager = (UiModeManager) getSystemService(UI_MODE_SERVICE);
                                // On a television UI the screen is forced to landscape full
                                // screen. orientation is assigned first because
                                // updatePlayerViewMode reads it.
                                if (uiModeManager.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION) {
                                    //如果是TV  初始化横屏全屏模式
                                    orientation = Configuration.ORIENTATION_LANDSCAPE;
                                    updatePlayerViewMode();
                                    mAliyunLivePlayerView.changeScreenMode(AliyunScreenMode.Full, false);
                                }
                                // On these two manufacturers the chat panel appears only when
                                // is_show_h equals the string 1. On every other manufacturer it is
                                // made visible here.
                                if (Build.MANUFACTURER.equals("HUAWEI") || Build.MANUFACTURER.equals("HONOR")) {
                                    view_chat.setVisibility(liveUserSignBean.getIs_show_h().equals("1") ? View.VISIBLE : View.GONE);
                                } else {
                                    view_chat.setVisibility(View.VISIBLE);
                                }

                                title = liveUserSignBean.getTitle();
                                content = liveUserSignBean.getIntroduction();
                                startTime = liveUserSignBean.getStarttime();
                                live_url = liveUserSignBean.getLive_url();
                                // isAudition gates startVideo. When live_ok is not 1, the purchase
                                // overlay ll_mai stays visible and no stream is loaded.
                                isAudition = liveUserSignBean.getLive_ok() == 1;
                                baseNum = liveUserSignBean.getPeople_num();
                                im_group = liveUserSignBean.getIm_group();
                                ll_mai.setVisibility(isAudition ? View.GONE : View.VISIBLE);

                                // A room that is already on air starts playback at once; otherwise
                                // the waiting background and estimated start time are shown.
                                if (liveUserSignBean.getPlay() == 1) {//已开播
                                    isPlay = true;
                                    startVideo();
                                } else {
                                    isPlay = false;
                                    estimateStartTime.setVisibility(View.VISIBLE);
                                    ll_kaibo_bg.setVisibility(View.VISIBLE);
                                    // startTime is in seconds, so the difference is taken in
                                    // seconds and converted for the countdown. For example, a
                                    // start 600 s away runs a 600000 ms countdown. If the start
                                    // time has already passed, the countdown is hidden but the
                                    // waiting background stays.
                                    long time = startTime - System.currentTimeMillis() / 1000;
                                    if (time > 0) {
                                        //未开播，配置时间
                                        countdownView.start(time * 1000);
                                        countdownView.setVisibility(View.VISIBLE);
                                    } else {
                                        countdownView.setVisibility(View.GONE);
                                    }
                                }
                                // An empty notification leaves the notice bar hidden until a group
                                // notification change arrives.
                                if (!TextUtils.isEmpty(liveUserSignBean.getNotification())) {//有公告，配置公告
                                    strNotice = liveUserSignBean.getNotification();
                                    tv_gonggao.setText(liveUserSignBean.getNotification());
                                    ll_text_gonggao.setVisibility(View.VISIBLE);
                                }
                                // If the IM SDK is logged out, the chain begins with
                                // initChatLogin; otherwise it skips straight to setSelfProfile.
                                // Both paths end in joinGroup.
                                if (V2TIMManager.getInstance().getLoginStatus() == V2TIMManager.V2TIM_STATUS_LOGOUT) {//imsdk未登录，先登录
                                    initChatLogin(liveUserSignBean);
                                } else {
                                    setSelfProfile(getUserData().getNickname(), getUserData().getAvatar(), liveUserSignBean);
                                }
                            }
                        } else {
                            ToastUtils.showToast(mContext, "直播间信息获取失败");
                            AliyunLiveActivity.this.onBackPressed();
                        }
                    }
                });
        compositeDisposable.add(disposable);
    }

    /**
     * Logs in to the IM SDK with the user id and the server-issued usersig. Success continues to
     * setSelfProfile; failure hides the chat panel and ends the chain.
     */
    private void initChatLogin(LiveUserSignBean bean) {
        V2TIMManager.getInstance().login(getUserData().getId(), bean.getUsersig(), new V2TIMCallback() {
            @Override
            public void onError(int code, String desc) {
                ToastUtils.showToast(mContext, "登录出错==" + code + "==" + desc);
                view_chat.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess() {
                setSelfProfile(getUserData().getNickname(), getUserData().getAvatar(), bean);
            }
        });
    }

    /**
     * Sets the IM nickname with the [学员] prefix, which onUserIconClick later requires before
     * offering a report. joinGroup runs on both success and error, so a failed profile update
     * never blocks chat.
     */
    public void setSelfProfile(String nikeName, String iconUrl, LiveUserSignBean bean) {
        V2TIMUserFullInfo info = new V2TIMUserFullInfo();
        info.setNickname("[学员]" + nikeName);
        info.setFaceUrl(iconUrl);
        V2TIMManager.getInstance().setSelfInfo(info, new V2TIMCallback() {
            @Override
            public void onError(int code, String desc) {
                joinGroup(bean);
            }

            @Override
            public void onSuccess() {
                joinGroup(bean);
            }
        });
    }

    /**
     * Joins the room's group with an empty request message. Success and the 10013 case both
     * dismiss the progress bar and build the chat view.
     */
    private void joinGroup(LiveUserSignBean bean) {
        V2TIMManager.getInstance().joinGroup(bean.getIm_group(), "", new V2TIMCallback() {
            @Override
            public void onError(int code, String desc) {
                // For either of these two codes, once the room bean is loaded, the whole login and
                // profile chain runs again and ends in another joinGroup. Any other error toasts
                // and hides the chat panel.
                if ((code == -10003 || code == -10001) && liveUserSignBean != null) {
                    initChatLogin(liveUserSignBean);
                } else if (code == 10013) {//你已是群成员
                    dismissProgressBar();
                    initChatLayout(bean);
                } else {
                    ToastUtils.showToast(mContext, "群聊出错==" + code + "==" + desc);
                    view_chat.setVisibility(View.GONE);
                }
            }

            @Override
            public void onSuccess() {
                dismissProgressBar();
                initChatLayout(bean);
            }
        });
    }

    /**
     * Binds the chat view to the group conversation and wires its buttons; it runs only after the
     * join has been accepted. The two IM listeners added here are removed in onDestroy.
     */
    private void initChatLayout(LiveUserSignBean bean) {
        chatLayout.initDefault();
        ChatInfo mChatInfo = new ChatInfo();
        mChatInfo.setType(V2TIMConversation.V2TIM_GROUP);
        mChatInfo.setId(bean.getIm_group());
        mChatInfo.setChatName(bean.getTitle());
        chatLayout.setChatInfo(mChatInfo);

        chatLayout.setOnNoticeListener(v1 -> {
            showNoticeDialog();
        });
        chatLayout.setOnDetailsListener(v1 -> {
            showDetailsDialog();
        });
        chatLayout.setOnPrivateChatListener(v1 -> {
            showPrivateChatDiaolg();
        });
        chatLayout.setOnConsultListener(v1 -> {
            String url = "pages/develop/pages/service/service?type=service&user_id=" + getUserData().getId();
            WXShareUtil.jumpWexMiniProgram(mContext, url, "YOUR_MINI_PROGRAM_ID");
        });
        chatLayout.getMessageLayout().setOnItemClickListener(new MessageLayout.OnItemClickListener() {
            @Override
            public void onMessageLongClick(View view, int position, MessageInfo messageInfo) {
                chatLayout.getMessageLayout().showItemPopMenu(position - 1, messageInfo, view);
            }

            @Override
            public void onUserIconClick(View view, int position, MessageInfo messageInfo) {
                // A report is offered only for another user's message whose sender nickname
                // carries the prefix set by setSelfProfile. For text messages the message's extra
                // text is passed along; other types pass an empty string.
                if (!messageInfo.isSelf() && !TextUtils.isEmpty(messageInfo.getTimMessage().getNickName()) && messageInfo.getTimMessage().getNickName().startsWith("[学员]")) {
                    String nickName = messageInfo.getTimMessage().getNickName();
                    String msg = "";
                    if (messageInfo.getMsgType() == MessageInfo.MSG_TYPE_TEXT && messageInfo.getExtra() != null) {
                        msg = messageInfo.getExtra().toString();
                    }
                    showLiveTipoffDialog(nickName, msg);
                }

            }
        });

        V2TIMManager.getInstance().addGroupListener(groupListener);
        V2TIMManager.getMessageManager().addAdvancedMsgListener(v2TIMAdvancedMsgListener);
        // Fetches the first audience count now; the watch timer in startVideo refreshes it every
        // 90 seconds.
        getGroupOnlineMemberCount();
    }

    /**
     * Marks unread private messages. Nothing is marked while the private chat list is open, and
     * messages with an empty sender ID are ignored. showPrivateChatDiaolg clears the marks.
     */
    V2TIMAdvancedMsgListener v2TIMAdvancedMsgListener = new V2TIMAdvancedMsgListener() {
        @Override
        public void onRecvNewMessage(V2TIMMessage msg) {
            super.onRecvNewMessage(msg);
            if (chatListDiaolg != null && chatListDiaolg.isShowing()) {
                return;
            }
            if (TextUtils.isEmpty(msg.getUserID())) {
                return;
            }
            //显示小圆点
            chatLayout.showDot();
            tv_sl.setVisibility(View.VISIBLE);
        }
    };

    /**
     * Shows the online members plus baseNum. Java evaluates the expression left to right, so the
     * two numbers are added before the string conversion: 12 online with baseNum 300 shows 312. An
     * error leaves the last shown number in place.
     */
    private void getGroupOnlineMemberCount() {
        V2TIMManager.getGroupManager().getGroupOnlineMemberCount(im_group, new V2TIMSendCallback<Integer>() {
            @Override
            public void onSuccess(Integer onlineCount) {//获取人数成功
                if (mAliyunLivePlayerView != null)
                    mAliyunLivePlayerView.setNumberOfPeople(onlineCount + baseNum + "");
            }

            @Override
            public void onError(int code, String desc) {

            }

            @Override
            public void onProgress(int progress) {

            }
        });
    }

    /**
     * Both callbacks act only on events for im_group and ignore other groups.
     */
    V2TIMGroupListener groupListener = new V2TIMGroupListener() {
        @Override
        public void onGroupInfoChanged(String groupID, List<V2TIMGroupChangeInfo> changeInfos) {
            super.onGroupInfoChanged(groupID, changeInfos);
            if (im_group.equals(groupID) && changeInfos != null && changeInfos.size() > 0) {
                for (V2TIMGroupChangeInfo info : changeInfos) {
                    // Only notification changes are applied. strNotice is updated so the notice
                    // dialog opens with the latest text.
                    if (info.getType() == V2TIMGroupChangeInfo.V2TIM_GROUP_INFO_CHANGE_TYPE_NOTIFICATION) {//公告
                        strNotice = info.getValue();
                        tv_gonggao.setText(info.getValue());
                        ll_text_gonggao.setVisibility(View.VISIBLE);

                    }
                }
            }
        }

        @Override
        public void onReceiveRESTCustomData(String groupID, byte[] customData) {
            super.onReceiveRESTCustomData(groupID, customData);
            if (im_group.equals(groupID)) {
                // The payload is JSON with an integer type and a string data. A missing type reads
                // as 0 and matches no case. Malformed JSON, or a non-numeric count for type 2, is
                // caught below and only printed.
                String str = new String(customData);
                if (TextUtils.isEmpty(str)) return;
                try {
                    JSONObject jsonObject = new JSONObject(str);
                    int type = jsonObject.optInt("type");
                    String data = jsonObject.optString("data");
                    switch (type) {
                        case 1:
                            // Data 1 starts playback through startVideo. Data 2 restores the
                            // waiting screen without a countdown.
                            if ("1".equals(data)) {
                                isPlay = true;
                                startVideo();
                            } else if ("2".equals(data)) {
                                isPlay = false;
                                estimateStartTime.setVisibility(View.VISIBLE);
                                countdownView.setVisibility(View.GONE);
                                ll_kaibo_bg.setVisibility(View.VISIBLE);
                                // Stopping disposes the watch timer, clears isWatching so a later
                                // start creates a new timer, and stops the player.
                                if (disposable != null) disposable.dispose();
                                isWatching = false;
                                if (mAliyunLivePlayerView != null) mAliyunLivePlayerView.onStop();
                            }
                            break;
                        case 2:
                            // Replaces the offset added to the online count; the new value shows
                            // on the next count refresh.
                            baseNum = Integer.valueOf(data);
                            break;
                        case 3:
                            // Only the user whose id equals data leaves the room; everyone else
                            // ignores the event.
                            String uid = data;
                            if (getUserData().getId().equals(uid)) {
                                ToastUtils.showToast(mContext, "您已被踢出房间");
                                AliyunLiveActivity.this.onBackPressed();
                            }
                            break;
                        case 4:
                            //结束直播，弹出评价
                            showLiveEvaluationDialog();
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };

    /**
     * Returns at once unless viewing is allowed; paySuccess or a later start event calls it again.
     * Each call reloads the source and reports a watch. The timer is created only when isWatching
     * is false, so repeated starts do not stack timers.
     */
    private void startVideo() {
        if (!isAudition) return;
        refresh();
        liveWatch();
        estimateStartTime.setVisibility(View.GONE);
        countdownView.setVisibility(View.GONE);
        ll_kaibo_bg.setVisibility(View.GONE);
        if (!isWatching) {
            isWatching = true;
            if (disposable != null) disposable.dispose();
            // interval emits 0, 1, 2 and so on, once per second, on RxJava's computation
            // scheduler, and watching keeps that count. Both checks pass at 0, so the count and
            // the token are requested right away. After that the count is fetched every 90 s and
            // the token every 180 s, and at 180 both fire.
            disposable = Observable.interval(1, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).subscribe(aLong -> {
                watching = aLong;
                if (watching % 90 == 0) {
                    getGroupOnlineMemberCount();
                }
                if (watching % 180 == 0) {
                    checkToken();
                }
            }, throwable -> {

            });
            compositeDisposable.add(disposable);
        }
        // Trial polling is started once per activity when sign is 1 and nothing has been
        // purchased.
        if (sign == 1 && purchase == 0 && !isStartLiveTime) {
            intervalRange();
            isStartLiveTime = true;
        }
    }

    /**
     * 上报观看直播
     */
    private void liveWatch() {
        // The report's result and errors are not handled; onSubscribe adds the request to
        // compositeDisposable.
        AppClient.getInstance().getHttpService().liveWatch(platform_id)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    protected void onErrorException(int code, String message) {

                    }

                    @Override
                    protected void onSuccess(BaseEntry baseEntry) {

                    }
                });
    }

    /**
     * 校验登录令牌
     */
    private void checkToken() {
        // Called every 180 s by the watch timer; its response is not handled here.
        AppClient.getInstance().getHttpService().checkToken()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    protected void onErrorException(int code, String message) {

                    }

                    @Override
                    protected void onSuccess(BaseEntry baseEntry) {

                    }
                });
    }

    /**
     * 直播公告
     */
    private void showNoticeDialog() {
        // The dialog is built once and reused. The text is set again on each show so that group
        // notification updates appear.
        if (noticeDialog == null)
            noticeDialog = new LiveNoticeDialog(mContext, com.ralrovio.R.style.BottomDialogTheme);
        noticeDialog.setTv(strNotice);
        noticeDialog.show();
    }

    /**
     * 直播详情
     */
    private void showDetailsDialog() {
        // The dialog is built once, but every field is pushed again before initView on each show,
        // so a purchase recorded by paySuccess is reflected.
        if (detailsDialog == null)
            detailsDialog = new LiveDetailsDialog(mContext, com.ralrovio.R.style.BottomDialogTheme);
        detailsDialog.setLive_id(live_id);
        detailsDialog.setTitle(title);
        detailsDialog.setContent(content);
        detailsDialog.setStartTime(startTime);
        detailsDialog.setPlatform_id(platform_id);
        detailsDialog.setSign(sign);
        detailsDialog.setPurchase(purchase);
        detailsDialog.setLiveBroadcastSourseBeanList(liveBroadcastSourseBeanList);
        detailsDialog.initView();
        detailsDialog.show();
    }

    /**
     * 私聊列表
     */
    private void showPrivateChatDiaolg() {
        // Opening the list clears the dot and the tv_sl badge set by v2TIMAdvancedMsgListener.
        if (chatListDiaolg == null)
            chatListDiaolg = new LiveChatListDiaolg(mContext, com.ralrovio.R.style.BottomDialogTheme);
        chatListDiaolg.show();
        chatLayout.hideDot();
        tv_sl.setVisibility(View.GONE);
    }

    /**
     * 直播评价
     */
    private void showLiveEvaluationDialog() {
        // live_id and platform_id are set only when the dialog is first built.
        if (liveEvaluationDialog == null) {
            liveEvaluationDialog = new LiveEvaluationDialog(mContext, com.ralrovio.R.style.BottomDialogTheme);
            liveEvaluationDialog.setLive_id(live_id);
            liveEvaluationDialog.setPlatform_id(platform_id);
        }
        liveEvaluationDialog.show();
    }

    /**
     * 直播举报
     */
    private void showLiveTipoffDialog(String nickName, String msg) {
        // The dialog is reused; setExtra replaces the nickname and message before each show.
        if (liveTipoffDialog == null) {
            liveTipoffDialog = new LiveTipoffDialog(mContext, com.ralrovio.R.style.BottomDialogTheme);
        }
        liveTipoffDialog.setExtra(nickName, msg);
        liveTipoffDialog.show();
    }

    //直播记录
    private void behavior_record_entry_live() {
        // Sends the current timer count only when it is above 0 and a user is logged in. It is
        // called from every onStop, so each stop sends the running total for the timer rather than
        // an increment.
        if (watching > 0 && LoginUtil.isLogin()) {
            Disposable disposable = AppClient.getInstance().getHttpService().behavior_record_entry_live(platform_id, live_id, watching)
                    .subscribeOn(Schedulers.io())
                    .subscribeWith(new ABApiSubscriber<MsgBean>() {
                        @Override
                        protected void onFail(NetErrorException e) {
                        }

                        @Override
                        public void onNext(MsgBean myClasses) {

                        }
                    });

            compositeDisposable.add(disposable);
        }

    }

    private void shareWx() {
        // Sharing waits for the room data. The description is startTime converted from seconds to
        // milliseconds, formatted, and followed by 开始.
        if (liveUserSignBean == null) return;
        new DialogShareSheet(mContext)
                .setItemVisibility(true,true,false,false)
                .setShareClick(new DialogShareSheet.ABShareClick(){
                    @Override
                    public void wxOnclick() {
                        WXShareUtil.shareUrl(mContext, true, "http://share.example/welcome", title,
                                DateUtils.getDateToString(startTime*1000,"yyyy-MM-dd HH:mm:ss")+"开始",null);
                    }

                    @Override
                    public void pyqOnclick() {
                        WXShareUtil.shareUrl(mContext, false, "http://share.example/welcome", title,
                                DateUtils.getDateToString(startTime*1000,"yyyy-MM-dd HH:mm:ss")+"开始",null);
                    }
                })
                .show();
    }

    /**
     * Schedules a single check 30 s later on the main thread. live_time schedules the next one, so
     * the two methods form a 30-second poll.
     */
    private void intervalRange() {
        Disposable disposable = Observable.timer(30, TimeUnit.SECONDS).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
                    live_time();
                }, throwable -> {

                });
        compositeDisposable.add(disposable);
    }

    /**
     * 试听
     */
    private void live_time() {
        // A true response or a network failure schedules the next check. False ends the trial: the
        // player stops, the purchase overlay shows and isAudition becomes false, so startVideo
        // will not resume until paySuccess.
        Disposable disposable = AppClient.getInstance().getHttpService().live_time(live_id, platform_id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ABApiSubscriber<MsgBean<Boolean>>() {
                    @Override
                    protected void onFail(NetErrorException e) {
                        intervalRange();
                    }

                    @Override
                    public void onNext(MsgBean<Boolean> msgBean) {
                        if (msgBean.getData()) {
                            intervalRange();
                        } else {
                            if (mAliyunLivePlayerView != null) mAliyunLivePlayerView.onStop();
                            ll_mai.setVisibility(View.VISIBLE);
                            isAudition = false;
                        }
                    }
                });
        compositeDisposable.add(disposable);
    }

    /**
     * Parses the stored login JSON on first use and caches the result. Later calls return the
     * cached bean even if the stored preference changes.
     */
    private UserBean getUserData() {
        if (mUserBean == null) {
            String loginUser = SharedPrefsUtils.getStringPreference(mContext, Constant.loginUser);
            Gson gson = new Gson();
            mUserBean = gson.fromJson(loginUser, UserBean.class);
        }
        return mUserBean;
    }

    /**
     * Handles the four click targets wired in bindView. The purchase screen receives live_id in
     * its bundle, along with platform_id.
     */
    private void onViewClicked(View view) {
        int id = view.getId();
        if (id == com.ralrovio.R.id.tv_goumai) {
            Bundle bundle = new Bundle();
            bundle.putInt("live_id", live_id);
            JumpUtils.jumpActivityPlatform(mContext, LivePlayPurchaseListActivity.class, bundle, platform_id);
        } else if (id == com.ralrovio.R.id.ll_text_gonggao) {
            showNoticeDialog();
        } else if (id == com.ralrovio.R.id.tv_sl) {
            showPrivateChatDiaolg();
        } else if (id == com.ralrovio.R.id.iv_share) {
            shareWx();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void paySuccess(PaySuccessEvent event) {
        // Shopping-bag purchases are ignored here. A direct purchase unlocks viewing, hides the
        // purchase overlay and the dialog's buy option, and starts the stream if the live is
        // already on air.
        if (!event.isShoppingBag()) {
            purchase = 1;
            isAudition = true;
            ll_mai.setVisibility(View.GONE);
            if (detailsDialog != null) detailsDialog.setHideBuy();
            if (isPlay) {
                startVideo();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginOutEvent(LoginOut412Message loginOut412Message) {
        // Any 412 logout event closes the room.
        AliyunLiveActivity.this.finish();
    }


    /**
     * 修改亮度模式为手动调节
     */
    public void setManualBright() {
        // Writes a system-wide setting. If this throws, the exception is printed and
        // mCurrentBrightValue stays 0, which initAliyunPlayerView then passes to the player.
        try {
            Settings.System.putInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
            mCurrentBrightValue = getCurrentBrightValue();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private int getCurrentBrightValue() {
        ContentResolver resolver = getContentResolver();
        int value = 0;
        try {
            // Falls back to 255 when the setting is absent, and to 0 if reading it throws.
            value = Settings.System.getInt(resolver, Settings.System.SCREEN_BRIGHTNESS, 255);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }


    private void initAliyunPlayerView() {
        // The user id is used as the trace id and, prefixed with l_, as the marquee text over the
        // video.
        mAliyunLivePlayerView.setTraceId(getUserData().getId());
        mAliyunLivePlayerView.setKeepScreenOn(true);
        mAliyunLivePlayerView.setAutoPlay(true);
        mAliyunLivePlayerView.setDanmakuRegion(1);
        mAliyunLivePlayerView.setMarqueeViewText("l_" + getUserData().getId());
        // FLAG_SECURE keeps this window out of screenshots and screen recordings for users whose
        // is_deny is 1.
        if (getUserData().getIs_deny() == 1) getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);

        mAliyunLivePlayerView.setNetConnectedListener(new AliyunLivePlayerView.NetConnectedListener() {
            @Override
            public void onReNetConnected(boolean isReconnect) {
                /** 网络重连**/
            }

            @Override
            public void onNetUnConnected() {
                ToastUtils.showToast(mContext, "网络已断开");
                /**网络断开**/
            }
        });
        mAliyunLivePlayerView.setOnTimeExpiredErrorListener(() ->
                ToastUtils.showToast(mContext, TAG + "视频源请求超时"));

        // 亮度加减
        mAliyunLivePlayerView.setOnScreenBrightness(brightness -> {
            // Changes only this window's brightness, not the system setting, then updates the
            // player's indicator.
            setWindowBrightness(brightness);
            if (mAliyunLivePlayerView != null) {
                mAliyunLivePlayerView.setScreenBrightness(brightness);
            }
        });

        //错误代理
        mAliyunLivePlayerView.setOnErrorListener(errorInfo -> {
            // These five server token and credential errors are handled by reloading the source
            // through refresh. Every other error shows its extra text in a long toast.
            if (errorInfo.getCode().getValue() == ErrorCode.ERROR_SERVER_POP_UNKNOWN.getValue()
                    || errorInfo.getCode().getValue() == ErrorCode.ERROR_SERVER_POP_TOKEN_EXPIRED.getValue()
                    || errorInfo.getCode().getValue() == ErrorCode.ERROR_SERVER_POP_ACCESSKEYID_NOT_FOUND.getValue()
                    || errorInfo.getCode().getValue() == ErrorCode.ERROR_SERVER_POP_SECURITYTOKEN_MAILFORMED.getValue()
                    || errorInfo.getCode().getValue() == ErrorCode.ERROR_SERVER_POP_SECURITYTOKEN_MISMATCH_ACCESSKEY.getValue()) {
                refresh();
            } else {
                ToastUtils.showLongToast(mContext, errorInfo.getExtra());
            }
        });

        //提示view中各种按钮的处理
        mAliyunLivePlayerView.setOnTipClickListener(new TipsView.OnTipClickListener() {
            @Override
            public void onContinuePlay() {
            }

            @Override
            public void onStopPlay() {
            }

            @Override
            public void onRefreshSts() {
            }

            @Override
            public void onRetryPlay(int errorCode) {
                // A loading timeout retries the current source; any other error code rebuilds the
                // source from live_url.
                if (errorCode == ErrorCode.ERROR_LOADING_TIMEOUT.getValue()) {
                    mAliyunLivePlayerView.reTry();
                } else {
                    refresh();
                }
            }

            @Override
            public void onReplay() {

            }

            @Override
            public void onWait() {

            }

            @Override
            public void onExit() {
                // The exit tip and the back button both use the normal back path.
                AliyunLiveActivity.this.onBackPressed();
            }
        });
        //返回按钮
        mAliyunLivePlayerView.setOnTipsViewBackClickListener(() ->
                AliyunLiveActivity.this.onBackPressed());

        //设置初始亮度
        mAliyunLivePlayerView.setScreenBrightness(mCurrentBrightValue);
        mAliyunLivePlayerView.startNetWatch();

        mAliyunLivePlayerView.setmOnShareListener(() -> {
            //分享
            shareWx();
        });

        mAliyunLivePlayerView.setOnScanCodeListener(() -> {
            // Casting is refused when sign is 1, purchase is 0 and trial viewing is off, and also
            // before the live starts. Otherwise the camera permission dialog runs; its callback
            // stops local playback and opens the scan screen with live_url.
            if (sign == 1 && purchase == 0 && !isAudition) {
                ToastUtils.showToast(mContext, "直播未购买");
                return;
            }
            if (!isPlay) {
                ToastUtils.showToast(mContext, "还未开播");
                return;
            }

            new PermissionsDialog(mContext, PermissionsDialog.CAMERA, () -> {
                mAliyunLivePlayerView.onStop();
                Intent intent = ScanCodeTvActivity.jumpThis(mContext, ScanCodeTvBean.ScanCodeTvType.LIVE.name(), 0, 0,
                        0, 0,  live_url, "");
                launcherScanCodeTv.launch(intent);
            });

        });
    }


    /**
     * Divides by 100 to get the window's brightness fraction; for example, 40 becomes 0.4f.
     */
    private void setWindowBrightness(int brightness) {
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Convert the brightness to a float between 0 and 1
        float bright = brightness / 100.0f;
        lp.screenBrightness = bright;
        window.setAttributes(lp);
    }

    private void initPlayerConfig() {
        if (mAliyunLivePlayerView != null) {
            mAliyunLivePlayerView.setEnableHardwareDecoder(GlobalPlayerConfig.mEnableHardDecodeType);
            mAliyunLivePlayerView.setRenderMirrorMode(GlobalPlayerConfig.mMirrorMode);
            mAliyunLivePlayerView.setRenderRotate(GlobalPlayerConfig.mRotateMode);

            // Values are copied from GlobalPlayerConfig into the player's config object and take
            // effect when it is passed back to setPlayerConfig below.
            PlayerConfig playerConfig = mAliyunLivePlayerView.getPlayerConfig();
            //开始缓冲区时长(单位ms)
            playerConfig.mStartBufferDuration = GlobalPlayerConfig.PlayConfig.mStartBufferDuration;
            //高缓冲时长(单位ms)
            playerConfig.mHighBufferDuration = GlobalPlayerConfig.PlayConfig.mHighBufferDuration;
            //最大缓冲区时长(单位ms)
            playerConfig.mMaxBufferDuration = GlobalPlayerConfig.PlayConfig.mMaxBufferDuration;
            //最大延迟时间(单位ms)
            playerConfig.mMaxDelayTime = GlobalPlayerConfig.PlayConfig.mMaxDelayTime;
            //网络超时时间，单位（ms）
            playerConfig.mNetworkTimeout = GlobalPlayerConfig.PlayConfig.mNetworkTimeout;
            //最大探测大小，单位（byte）
            playerConfig.mMaxProbeSize = GlobalPlayerConfig.PlayConfig.mMaxProbeSize;

            playerConfig.mReferrer = GlobalPlayerConfig.PlayConfig.mReferrer;
            //配置http代理
            playerConfig.mHttpProxy = GlobalPlayerConfig.PlayConfig.mHttpProxy;
            //网络重试次数
            playerConfig.mNetworkRetryCount = GlobalPlayerConfig.PlayConfig.mNetworkRetryCount;
            playerConfig.mEnableSEI = GlobalPlayerConfig.PlayConfig.mEnableSei;
            //停止后清图像
            playerConfig.mClearFrameWhenStop = GlobalPlayerConfig.PlayConfig.mEnableClearWhenStop;

            mAliyunLivePlayerView.setPlayerConfig(playerConfig);

        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Re-applies the layout for the current orientation. Playback resumes only if a URL is
        // loaded, viewing is allowed and the live is on air, so a waiting room stays silent.
        updatePlayerViewMode();
        if (mAliyunLivePlayerView != null && !TextUtils.isEmpty(live_url) && isAudition && isPlay) {
            mAliyunLivePlayerView.start();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The watch report is sent before the player stops.
        behavior_record_entry_live();
        if (mAliyunLivePlayerView != null) {
            mAliyunLivePlayerView.onStop();
        }
    }


    @Override
    protected void onDestroy() {
        // The player is destroyed and nulled so that callbacks which check it for null skip it.
        // Open dialogs are dismissed, and the IM and EventBus listeners are removed so they no
        // longer call into this activity.
        if (mAliyunLivePlayerView != null) {
            mAliyunLivePlayerView.onDestroy();
            mAliyunLivePlayerView = null;
        }
        if (noticeDialog != null) noticeDialog.dismiss();
        if (detailsDialog != null) detailsDialog.dismiss();
        if (chatListDiaolg != null) chatListDiaolg.dismiss();
        if (liveEvaluationDialog != null) liveEvaluationDialog.dismiss();
        if (liveTipoffDialog != null) liveTipoffDialog.dismiss();
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(v2TIMAdvancedMsgListener);
        V2TIMManager.getInstance().removeGroupListener(groupListener);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When the player view declines the key, the activity reports it as unhandled and skips
        // the default handling. Otherwise the key goes to the default activity handling.
        if (mAliyunLivePlayerView != null && !mAliyunLivePlayerView.onKeyDown(keyCode, event)) {
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Stores the new orientation before updatePlayerViewMode so it can pick the matching
        // layout.
        orientation = newConfig.orientation;
        updatePlayerViewMode();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        // Re-applies the bar visibility and layout whenever focus changes.
        updatePlayerViewMode();
    }

    /**
     * 设置View的显示模式
     */
    private void updatePlayerViewMode() {
        // Does nothing until view_video has been bound.
        if (view_video != null) {
            WindowInsetsControllerCompat windowInsetsController = WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView());
            // Portrait shows the system bars and sizes the video to 16:9 of the screen width. On
            // API 25 showing or hiding the bars is posted 500 ms later instead of run at once.
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                //显示状态栏
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
                    //延迟刷新
                    new Handler().postDelayed(() -> windowInsetsController.show(WindowInsetsCompat.Type.systemBars()), 500);
                } else {
                    windowInsetsController.show(WindowInsetsCompat.Type.systemBars());
                }
                // fl_main is padded by the system-bar insets. The bottom padding takes the larger
                // of the bar inset and the keyboard inset, so content stays above an open
                // keyboard.
                ViewCompat.setOnApplyWindowInsetsListener(fl_main, new OnApplyWindowInsetsListener() {
                    @Override
                    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
                        Insets innerPadding = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                        Insets imeInsets = insets.getInsets(WindowInsetsCompat.Type.ime());
                        v.setPadding(
                                innerPadding.left,
                                innerPadding.top,
                                innerPadding.right,
                                Math.max(innerPadding.bottom, imeInsets.bottom));
                        return insets;
                    }
                });

                LinearLayout.LayoutParams layoutParams =
                        (LinearLayout.LayoutParams) view_video.getLayoutParams();
                // For example, a screen 1080 px wide gives 1080 × 9 / 16 = 607.5, truncated to
                // 607.
                layoutParams.height = (int) (ScreenUtils.getWidth(this) * 9.0f / 16);
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                //隐藏状态栏
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
                    new Handler().postDelayed(() -> windowInsetsController.hide(WindowInsetsCompat.Type.systemBars()), 500);
                } else {
                    windowInsetsController.hide(WindowInsetsCompat.Type.systemBars());
                }
                // Landscape clears the padding and consumes the insets so the full-screen video
                // reaches every edge.
                ViewCompat.setOnApplyWindowInsetsListener(fl_main, new OnApplyWindowInsetsListener() {
                    @Override
                    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
                        v.setPadding(0, 0, 0, 0);
                        return WindowInsetsCompat.CONSUMED;
                    }
                });
                LinearLayout.LayoutParams layoutParams =
                        (LinearLayout.LayoutParams) view_video.getLayoutParams();
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The keys written here must match those read in onRestoreInstanceState.
        outState.putInt("mCurrentBrightValue", mCurrentBrightValue);
        outState.putInt("orientation", orientation);
        outState.putString("strNotice", strNotice);
        outState.putString("title", title);
        outState.putString("content", content);
        outState.putLong("startTime", startTime);
        outState.putString("live_url", live_url);
        outState.putInt("live_id", live_id);
        outState.putInt("platform_id", platform_id);
        outState.putInt("project_id", project_id);
        outState.putInt("sign", sign);
        outState.putInt("purchase", purchase);
        outState.putBoolean("isAudition", isAudition);
        outState.putBoolean("isStartLiveTime", isStartLiveTime);
        outState.putLong("watching", watching);
        outState.putBoolean("isWatching", isWatching);
        outState.putInt("baseNum", baseNum);
        outState.putBoolean("isPlay", isPlay);
        outState.putString("im_group", im_group);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Reads back the keys saved above. A missing key yields Bundle's defaults of 0, false or
        // null.
        mCurrentBrightValue = savedInstanceState.getInt("mCurrentBrightValue");
        orientation = savedInstanceState.getInt("orientation");
        strNotice = savedInstanceState.getString("strNotice");
        title = savedInstanceState.getString("title");
        content = savedInstanceState.getString("content");
        startTime = savedInstanceState.getLong("startTime");
        live_url = savedInstanceState.getString("live_url");
        live_id = savedInstanceState.getInt("live_id");
        platform_id = savedInstanceState.getInt("platform_id");
        project_id = savedInstanceState.getInt("project_id");
        sign = savedInstanceState.getInt("sign");
        purchase = savedInstanceState.getInt("purchase");
        isAudition = savedInstanceState.getBoolean("isAudition");
        isStartLiveTime = savedInstanceState.getBoolean("isStartLiveTime");
        watching = savedInstanceState.getLong("watching");
        isWatching = savedInstanceState.getBoolean("isWatching");
        baseNum = savedInstanceState.getInt("baseNum");
        isPlay = savedInstanceState.getBoolean("isPlay");
        im_group = savedInstanceState.getString("im_group");
    }


    /**
     * Looks up views on the decor view and sends the four clickable views to onViewClicked.
     */
    private void bindView(View view) {
        view_video = (View) view.findViewById(R.id.view_video);
        tv_sl = view.findViewById(R.id.tv_sl);
        mAliyunLivePlayerView = (AliyunLivePlayerView) view.findViewById(R.id.mAliyunLivePlayerView);
        chatLayout = (ChatLayoutView) view.findViewById(R.id.chat_layout);
        ll_text_gonggao = view.findViewById(R.id.ll_text_gonggao);
        tv_gonggao = (TextView) view.findViewById(R.id.tv_gonggao);
        estimateStartTime = (TextView) view.findViewById(R.id.estimateStartTime);
        countdownView = (CountdownView) view.findViewById(R.id.countdownView);
        ll_kaibo_bg = view.findViewById(R.id.ll_kaibo_bg);
        ll_mai = view.findViewById(R.id.ll_mai);
        view_chat = view.findViewById(R.id.view_chat);
        view.findViewById(R.id.tv_goumai).setOnClickListener(v -> onViewClicked(v));
        view.findViewById(R.id.ll_text_gonggao).setOnClickListener(v -> onViewClicked(v));
        view.findViewById(R.id.tv_sl).setOnClickListener(v -> onViewClicked(v));
        view.findViewById(R.id.iv_share).setOnClickListener(v -> onViewClicked(v));
    }
}
