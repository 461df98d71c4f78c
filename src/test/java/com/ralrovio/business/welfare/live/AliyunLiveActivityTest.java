/*
 * Exercises AliyunLiveActivity under Robolectric against the stub server's LiveArea. The tests put
 * rooms on air, end trials, and read back watches, evaluations and records there. enter and
 * enterRoom build the room from intent extras and wait until the chat view holds its chat info.
 * Other helpers read the player's private state by reflection, collect the texts of message rows,
 * type as the user, send as another user through the shared IM manager, and feed teacher-console
 * data straight into the room's group listener. Timer tests swap RxJava's computation scheduler
 * for a TestScheduler and restore it in finally.
 */
package com.ralrovio.business.welfare.live;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.player.IPlayer;
import com.google.gson.JsonObject;
import com.ralrovio.AppTest;
import com.ralrovio.R;
import com.ralrovio.alivcplayer.widget.AliyunLivePlayerView;
import com.ralrovio.business.course.subject.aliyunplayer.ScanCodeTvActivity;
import com.ralrovio.business.welfare.WelfareTests;
import com.ralrovio.business.welfare.live.view.ChatLayoutView;
import com.ralrovio.business.welfare.live.view.LiveChatListDiaolg;
import com.ralrovio.business.welfare.live.view.LiveEvaluationDialog;
import com.ralrovio.business.welfare.live.view.LiveTipoffDialog;
import com.ralrovio.data.event.PaySuccessEvent;
import com.ralrovio.stubserver.LiveArea;
import com.ralrovio.stubserver.StubServer;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageListAdapter;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The live room: stream, trial, group and private chat through the IM transport, the teacher's console messages,
 * notice, details, evaluation, report, share, cast to TV.
 */
@RunWith(RobolectricTestRunner.class)
public class AliyunLiveActivityTest {
    static final StubServer SERVER = StubServer.startForApp();

    /** Enters a room as LiveWelfareFragment does, and waits until the group chat is joined. */
    static AliyunLiveActivity enter(int liveId, int platformId, int sign, int purchase) {
        // Returns only the activity. Use enterRoom when the lifecycle controller is needed, as for
        // pause and stop.
        return enterRoom(liveId, platformId, sign, purchase).get();
    }

    /**
     * platformId fills both project_id and key_platform_id, while sign and purchase pass through
     * unchanged. The paid-room tests use room 902 with platform 3, sign 1 and purchase 0.
     */
    static ActivityController<AliyunLiveActivity> enterRoom(int liveId, int platformId, int sign, int purchase) {
        AppTest.started();
        Intent i = new Intent(RuntimeEnvironment.getApplication(), AliyunLiveActivity.class)
                .putExtra("live_id", liveId).putExtra("project_id", platformId).putExtra("sign", sign)
                .putExtra("purchase", purchase).putExtra("key_platform_id", platformId);
        ActivityController<AliyunLiveActivity> c = Robolectric.buildActivity(AliyunLiveActivity.class, i).setup();
        ChatLayoutView chat = c.get().findViewById(R.id.chat_layout);
        // Every helper that touches the chat relies on this wait having passed, since before it
        // the chat has no chat info.
        AppTest.idleUntil(() -> chat.getChatInfo() != null);
        return c;
    }

    /**
     * Reads AliyunLivePlayerView's private int mPlayerState so it can be compared with IPlayer
     * constants such as idle, started and stopped. A missing field is rethrown as an
     * AssertionError.
     */
    static int playerState(AliyunLiveActivity room) {
        try {
            Field f = AliyunLivePlayerView.class.getDeclaredField("mPlayerState");
            f.setAccessible(true);
            return f.getInt(room.findViewById(R.id.mAliyunLivePlayerView));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The texts shown in a view tree, in order. */
    static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        // Depth-first: a TextView's own text is added before any children are visited, so the
        // order follows the view tree.
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(texts(((ViewGroup) v).getChildAt(i)));
        }
        return out;
    }

    static View lastRow(ChatLayoutView chat) {
        int n = chat.getMessageLayout().getChildCount();
        // With no rows yet, returns the whole chat view, so texts() searches it instead of failing
        // on a missing child.
        return n == 0 ? chat : chat.getMessageLayout().getChildAt(n - 1);
    }

    static void say(ChatLayoutView chat, String text) {
        // Sets the input text, then fires IME_ACTION_SEND, the same route a keyboard send key
        // takes.
        chat.getInputLayout().getInputText().setText(text);
        chat.getInputLayout().getInputText().onEditorAction(EditorInfo.IME_ACTION_SEND);
    }

    /**
     * Ignores both success and failure, so errors from login, setSelfInfo or joinGroup in
     * otherSends are not reported.
     */
    private static final V2TIMCallback NONE = new V2TIMCallback() {
        @Override
        public void onError(int code, String desc) {
        }

        @Override
        public void onSuccess() {
        }
    };

    /**
     * Another user (as nick) sends text through the IM transport, to the group or, with group null, to receiver;
     * then the user (selfId) is back in IM.
     */
    static void otherSends(String uid, String nick, String receiver, String group, String text, String selfId) {
        // The manager is a single instance shared with the room, so logging in as uid switches the
        // identity the room uses too. That is why the last step logs selfId back in with
        // LiveArea.userSig.
        V2TIMManager im = V2TIMManager.getInstance();
        im.login(uid, "sig-" + uid, NONE);
        V2TIMUserFullInfo info = new V2TIMUserFullInfo();
        info.setNickname(nick);
        im.setSelfInfo(info, NONE);
        if (group != null) im.joinGroup(group, "", NONE);
        // Lets the login, profile change and join complete before the message is created and sent.
        shadowOf(Looper.getMainLooper()).idle();
        // Group set and receiver null sends to the group; group null sends privately to receiver.
        V2TIMManager.getMessageManager().sendMessage(V2TIMManager.getMessageManager().createTextMessage(text), receiver, group, null);
        shadowOf(Looper.getMainLooper()).idle();
        im.login(selfId, LiveArea.userSig(selfId), NONE);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The teacher's console sends custom data to the room's group (type 1 start/stop, 3 kick, 4 end + evaluate). */
    static void console(AliyunLiveActivity room, String group, int type, String data) {
        // Builds {"type":T,"data":"D"} without escaping, so data must not contain quotes. For
        // example, type 3 with data "12" gives {"type":3,"data":"12"}. The listener is called on
        // the test thread, and the idle afterwards runs what it posted.
        room.groupListener.onReceiveRESTCustomData(group, ("{\"type\":" + type + ",\"data\":\"" + data + "\"}").getBytes());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void onAirRoomPlaysTheStreamAndTheGroupChatCarriesMessages() {
        JsonObject user = WelfareTests.login(SERVER);
        // Room 901 on air: the ll_kaibo_bg and ll_mai overlays are both hidden on entry.
        SERVER.area(LiveArea.class).setOnAir(901, true);
        AliyunLiveActivity room = enter(901, 1, 0, 0);

        assertEquals(View.GONE, room.findViewById(R.id.ll_kaibo_bg).getVisibility());
        assertEquals(View.GONE, room.findViewById(R.id.ll_mai).getVisibility());
        // Playback and the watch report happen asynchronously, hence the waits. The first watch
        // must carry the logged-in user's id.
        AppTest.idleUntil(() -> playerState(room) == IPlayer.started);
        AppTest.idleUntil(() -> !SERVER.area(LiveArea.class).watches().isEmpty());
        assertEquals(user.get("id").getAsInt(), SERVER.area(LiveArea.class).watches().get(0).get("user_id").getAsInt());

        ChatLayoutView chat = room.findViewById(R.id.chat_layout);
        say(chat, "老师好");
        AppTest.idleUntil(() -> texts(lastRow(chat)).contains("老师好"));
        List<String> row = texts(lastRow(chat));
        // The user's own row shows the message and the nickname with the [学员] prefix.
        assertTrue(row.toString(), row.contains("老师好") && row.contains("[学员]" + user.get("nickname").getAsString()));
    }

    @Test
    public void paidRoomAfterTheTrialShowsTheBuyBarUntilPaid() {
        int uid = WelfareTests.login(SERVER).get("id").getAsInt();
        SERVER.area(LiveArea.class).setOnAir(902, true);
        // The trial for this user in 902 is used up before entering, so the room opens with ll_mai
        // shown and the player idle.
        SERVER.area(LiveArea.class).endTrial(uid, 902);
        AliyunLiveActivity room = enter(902, 3, 1, 0);

        assertEquals(View.VISIBLE, room.findViewById(R.id.ll_mai).getVisibility());
        assertEquals(IPlayer.idle, playerState(room));
        // Discards any earlier start, so the next read is the purchase screen opened by tv_goumai.
        AppTest.nextStarted();
        room.findViewById(R.id.tv_goumai).performClick();
        Intent buy = AppTest.nextStarted();
        assertEquals(LivePlayPurchaseListActivity.class.getName(), buy.getComponent().getClassName());
        assertEquals(902, buy.getIntExtra("live_id", 0));
        assertEquals(3, buy.getIntExtra("key_platform_id", 0));

        // Posted on the test thread and checked without idling. PaySuccessEvent(true) leaves
        // ll_mai visible, while the no-argument event hides it and playback then starts.
        EventBus.getDefault().post(new PaySuccessEvent(true));
        assertEquals(View.VISIBLE, room.findViewById(R.id.ll_mai).getVisibility());
        EventBus.getDefault().post(new PaySuccessEvent());
        assertEquals(View.GONE, room.findViewById(R.id.ll_mai).getVisibility());
        AppTest.idleUntil(() -> playerState(room) == IPlayer.started);
    }

    @Test
    public void teacherStartsTheStreamKicksAndEndsWithAnEvaluation() {
        String uid = WelfareTests.login(SERVER).get("id").getAsString();
        // Off air: ll_kaibo_bg is shown and the player stays idle.
        SERVER.area(LiveArea.class).setOnAir(901, false);
        AliyunLiveActivity room = enter(901, 1, 0, 0);
        assertEquals(View.VISIBLE, room.findViewById(R.id.ll_kaibo_bg).getVisibility());
        assertEquals(IPlayer.idle, playerState(room));

        // Data sent to another room's group must be ignored, so the player stays idle. The same
        // message for live_group_901 starts playback.
        console(room, "live_group_902", 1, "1");
        assertEquals(IPlayer.idle, playerState(room));
        console(room, "live_group_901", 1, "1");
        assertEquals(View.GONE, room.findViewById(R.id.ll_kaibo_bg).getVisibility());
        AppTest.idleUntil(() -> playerState(room) == IPlayer.started);
        // A kick whose data is the user's id with a 0 appended, e.g. 120 for id 12, names someone
        // else and must not close the room.
        console(room, "live_group_901", 3, uid + "0");
        assertFalse(room.isFinishing());

        // Type 4 opens LiveEvaluationDialog. tv_tijiao is waited for because the dialog's content
        // is not there at once.
        console(room, "live_group_901", 4, "");
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d instanceof LiveEvaluationDialog);
        AppTest.idleUntil(() -> d.findViewById(R.id.tv_tijiao) != null);
        // Submitting with no tag chosen only shows the toast and sends nothing.
        d.findViewById(R.id.tv_tijiao).performClick();
        assertEquals("请至少选择一个标签对老师进行评价", ShadowToast.getTextOfLatestToast());
        // After two picks and a padded comment, the server holds one evaluation for 901: two
        // labels, the first with p 2, and the comment with its surrounding spaces trimmed.
        d.findViewById(R.id.rb_1_2).performClick();
        d.findViewById(R.id.rb_3_1).performClick();
        ((TextView) d.findViewById(R.id.et)).setText("  讲得清楚 ");
        d.findViewById(R.id.tv_tijiao).performClick();
        AppTest.idleUntil(() -> !d.isShowing());
        JsonObject e = SERVER.area(LiveArea.class).evaluations().get(0);
        assertEquals(901, e.get("live_id").getAsInt());
        assertEquals(2, e.getAsJsonArray("label").size());
        assertEquals(2, e.getAsJsonArray("label").get(0).getAsJsonObject().get("p").getAsInt());
        assertEquals("讲得清楚", e.get("detail").getAsString());

        // A kick carrying exactly the user's id finishes the room.
        console(room, "live_group_901", 3, uid);
        assertTrue(room.isFinishing());
    }

    @Test
    public void noticeDetailsAndShareFromTheRoom() {
        WelfareTests.login(SERVER);
        AliyunLiveActivity room = enter(901, 1, 0, 0);
        String notice = "直播期间请文明发言，课后可在“我的回放”观看。";
        // tv_gonggao shows the notice, and tapping ll_text_gonggao repeats it in tv_gg of a
        // dialog.
        assertEquals(notice, ((TextView) room.findViewById(R.id.tv_gonggao)).getText().toString());
        room.findViewById(R.id.ll_text_gonggao).performClick();
        assertEquals(notice, ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_gg)).getText().toString());

        ChatLayoutView chat = room.findViewById(R.id.chat_layout);
        // Child 0 of the input layout opens a popup menu; its view_xq opens the details dialog.
        chat.getInputLayout().getChildAt(0).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.view_xq).performClick();
        Dialog details = ShadowDialog.getLatestDialog();
        assertEquals("一消考前冲刺直播", ((TextView) details.findViewById(R.id.tv_mingcheng)).getText().toString());
        // For room 901 entered with sign 0, the details dialog keeps tv_goumai hidden.
        assertEquals(View.GONE, details.findViewById(R.id.tv_goumai).getVisibility());

        // The share dialog shows rl_pyq, hides rl_qq, and is dismissed by tapping rl_wx.
        room.findViewById(R.id.iv_share).performClick();
        Dialog share = ShadowDialog.getLatestDialog();
        assertEquals(View.VISIBLE, share.findViewById(R.id.rl_pyq).getVisibility());
        assertEquals(View.GONE, share.findViewById(R.id.rl_qq).getVisibility());
        share.findViewById(R.id.rl_wx).performClick();
        assertFalse(share.isShowing());
    }

    /** Taps the avatar of the newest message once it shows text; returns the dialog then on top. */
    static Dialog tapAvatarOfLast(ChatLayoutView chat, String text) {
        AppTest.idleUntil(() -> texts(lastRow(chat)).contains(text));
        ((ViewGroup) lastRow(chat)).getChildAt(0).performClick();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void reportIsOfferedOnlyOnOtherStudentsMessages() {
        String uid = WelfareTests.login(SERVER).get("id").getAsString();
        AliyunLiveActivity room = enter(901, 1, 0, 0);
        ChatLayoutView chat = room.findViewById(R.id.chat_layout);
        // Holds the latest dialog before any tap, so equality below means the tap opened nothing.
        Dialog before = ShadowDialog.getLatestDialog();
        // The first sender's nickname has no [学員] prefix and the second message is the user's own;
        // neither opens a dialog. Only the [学员] sender below brings up LiveTipoffDialog.
        otherSends("3001", "王老师", null, "live_group_901", "开始上课", uid);
        assertEquals(before, tapAvatarOfLast(chat, "开始上课"));
        say(chat, "收到");
        assertEquals(before, tapAvatarOfLast(chat, "收到"));

        otherSends("2002", "[学员]小明", null, "live_group_901", "大家好", uid);
        Dialog tipoff = tapAvatarOfLast(chat, "大家好");
        assertTrue(tipoff instanceof LiveTipoffDialog);
        // tv_fy shows the sender's nickname, a full-width colon, then the message text.
        assertEquals("[学员]小明：大家好", ((TextView) tipoff.findViewById(R.id.tv_fy)).getText().toString());
        tipoff.findViewById(R.id.bt).performClick();
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void privateMessageRaisesTheDotAndIsAnsweredInThePrivateChat() {
        String uid = WelfareTests.login(SERVER).get("id").getAsString();
        AliyunLiveActivity room = enter(901, 1, 0, 0);
        // A group message leaves tv_sl hidden; only the private message sent with group null shows
        // it.
        otherSends("3001", "王老师", null, "live_group_901", "上课了", uid);
        assertEquals(View.GONE, room.findViewById(R.id.tv_sl).getVisibility());
        otherSends("3001", "王老师", uid, null, "课后来找我", uid);
        assertEquals(View.VISIBLE, room.findViewById(R.id.tv_sl).getVisibility());

        // Tapping tv_sl hides it and opens LiveChatListDiaolg, whose single conversation row shows
        // the sender's nickname and last text.
        room.findViewById(R.id.tv_sl).performClick();
        assertEquals(View.GONE, room.findViewById(R.id.tv_sl).getVisibility());
        Dialog list = ShadowDialog.getLatestDialog();
        assertTrue(list instanceof LiveChatListDiaolg);
        RecyclerView conversations = ((ConversationLayout) list.findViewById(R.id.conversation_layout)).getConversationList();
        AppTest.idleUntil(() -> conversations.getChildCount() == 1);
        assertEquals(List.of("王老师", "课后来找我"), texts(conversations.getChildAt(0)));
        // While the list is open, a further private message does not raise tv_sl again.
        otherSends("3001", "王老师", uid, null, "在吗", uid);
        assertEquals(View.GONE, room.findViewById(R.id.tv_sl).getVisibility());

        conversations.getChildAt(0).performClick();
        Dialog chat = ShadowDialog.getLatestDialog();
        assertEquals("王老师", ((TextView) chat.findViewById(R.id.tv_title)).getText().toString());
        ChatLayout layout = chat.findViewById(R.id.chat_layout);
        // Opening the conversation shows both earlier private messages. After the reply the
        // adapter holds 3 items, and the newest carries the sent text in its extra and 3001, the
        // other party, as its user id.
        AppTest.idleUntil(() -> layout.getMessageLayout().getChildCount() == 2);
        layout.getInputLayout().getInputText().setText("好的");
        layout.getInputLayout().getInputText().onEditorAction(EditorInfo.IME_ACTION_SEND);
        MessageListAdapter messages = (MessageListAdapter) layout.getMessageLayout().getAdapter();
        AppTest.idleUntil(() -> messages.getItemCount() == 3);
        assertEquals("好的", messages.getItem(2).getExtra());
        assertEquals("3001", messages.getItem(2).getTimMessage().getUserID());
    }

    @Test
    public void privateMessageBeforeTheMoreMenuWasOpenedMarksTheMenuAndItsPrivateChatEntry() {
        // Logs in with a second phone number instead of the default one.
        String uid = WelfareTests.login(SERVER, "13800000002").get("id").getAsString();
        AliyunLiveActivity room = enter(901, 1, 0, 0);
        otherSends("3002", "李老师", uid, null, "课后来找我", uid);
        ChatLayoutView chat = room.findViewById(R.id.chat_layout);
        // more is child 0 of the input layout; its child 1 is the dot raised by a private message
        // that came before the menu was opened.
        ViewGroup more = (ViewGroup) chat.getInputLayout().getChildAt(0);
        assertEquals(View.VISIBLE, more.getChildAt(1).getVisibility());
        more.performClick();
        View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals(View.VISIBLE, menu.findViewById(R.id.view_sl_dot).getVisibility());
    }

    @Test
    public void trialEndsTheStreamWhenUsedUpAndTheWatchTimeIsRecorded() {
        TestScheduler clock = new TestScheduler();
        // Every computation-scheduler lookup now returns clock, so timers on that scheduler fire
        // only when the test advances it. The finally block restores the default handler for later
        // tests.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        try {
            int uid = WelfareTests.login(SERVER, "13800000002").get("id").getAsInt();
            LiveArea live = SERVER.area(LiveArea.class);
            live.setOnAir(902, true);
            ActivityController<AliyunLiveActivity> c = enterRoom(902, 3, 1, 0);
            AliyunLiveActivity room = c.get();
            AppTest.idleUntil(() -> playerState(room) == IPlayer.started);

            // After 30 virtual seconds the room has asked GET /polyv/live_time/902; with the trial
            // still running, ll_mai stays hidden.
            clock.advanceTimeBy(30, TimeUnit.SECONDS);
            AppTest.idleUntil(() -> SERVER.calls().contains("GET /polyv/live_time/902"));
            assertEquals(View.GONE, room.findViewById(R.id.ll_mai).getVisibility());
            live.endTrial(uid, 902);
            // Each wait round advances 30 virtual seconds until a check shows ll_mai, so at least
            // 60 have passed in all when the player is found stopped.
            AppTest.idleUntil(() -> {
                clock.advanceTimeBy(30, TimeUnit.SECONDS);
                return room.findViewById(R.id.ll_mai).getVisibility() == View.VISIBLE;
            });
            assertEquals(IPlayer.stopped, playerState(room));

            // Pausing and stopping the room makes it post a watch record. The newest record is for
            // 902 and counts at least 59, against the 60 or more virtual seconds advanced.
            c.pause().stop();
            AppTest.idleUntil(() -> !live.records().isEmpty());
            JsonObject r = live.records().get(live.records().size() - 1);
            assertEquals(902, r.get("live_id").getAsInt());
            assertTrue(r.get("watching").getAsInt() >= 59);
        } finally {
            RxJavaPlugins.setComputationSchedulerHandler(null);
        }
    }

    @Test
    public void watchTimerRunsAgainWhenTheTeacherStopsAndRestartsTheStream() {
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        try {
            WelfareTests.login(SERVER);
            SERVER.area(LiveArea.class).setOnAir(901, true);
            AliyunLiveActivity room = enter(901, 1, 0, 0);
            AppTest.idleUntil(() -> playerState(room) == IPlayer.started);
            // Type 1 with data "2" stops the stream and shows ll_kaibo_bg again.
            console(room, "live_group_901", 1, "2");
            assertEquals(View.VISIBLE, room.findViewById(R.id.ll_kaibo_bg).getVisibility());

            // the restarted watch timer checks the token at once, then every 180 s
            long checks = SERVER.calls().stream().filter("POST /f/t/check"::equals).count();
            // checks holds the count of token-check calls before the restart. Each wait round
            // advances one virtual second until a new call appears.
            console(room, "live_group_901", 1, "1");
            AppTest.idleUntil(() -> {
                clock.advanceTimeBy(1, TimeUnit.SECONDS);
                return SERVER.calls().stream().filter("POST /f/t/check"::equals).count() > checks;
            });
        } finally {
            RxJavaPlugins.setComputationSchedulerHandler(null);
        }
    }

    @Test
    public void castToTvNeedsAWatchableStreamAndClosesTheRoomOnceCast() {
        int uid = WelfareTests.login(SERVER).get("id").getAsInt();
        LiveArea live = SERVER.area(LiveArea.class);
        // CAMERA is granted before the cast button is tapped in any room.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA");
        AppTest.nextStarted();
        live.setOnAir(902, true);
        live.endTrial(uid, 902);
        // Casting is refused with a toast in 902, where the trial is used up, and again in 901
        // while it is off air. Neither case starts an activity.
        enter(902, 3, 1, 0).findViewById(R.id.iv_tv_small).performClick();
        assertEquals("直播未购买", ShadowToast.getTextOfLatestToast());
        live.setOnAir(901, false);
        enter(901, 1, 0, 0).findViewById(R.id.iv_tv_small).performClick();
        assertEquals("还未开播", ShadowToast.getTextOfLatestToast());
        assertNull(AppTest.nextStarted());

        live.setOnAir(901, true);
        AliyunLiveActivity room = enter(901, 1, 0, 0);
        room.findViewById(R.id.iv_tv_small).performClick();
        // From a playing room, casting starts ScanCodeTvActivity and leaves the player stopped.
        Intent scan = AppTest.nextStarted();
        assertEquals(ScanCodeTvActivity.class.getName(), scan.getComponent().getClassName());
        assertEquals(IPlayer.stopped, playerState(room));
        // Delivers RESULT_OK from the scan screen back to the room, which shows the toast and
        // finishes.
        shadowOf(room).receiveResult(scan, Activity.RESULT_OK, null);
        assertEquals("投屏成功，即将退出", ShadowToast.getTextOfLatestToast());
        assertTrue(room.isFinishing());
    }
}
