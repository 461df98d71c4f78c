/*
 * Tests CacheVideoActivity, the screen where lessons are picked for download, against a stub
 * server on which the logged-in user owns course 801. Before each test the course is marked
 * bought, the process starts over through CacheTestSupport.newProcess, and the app is started.
 * Each test then opens the screen on catalogue 8101 and waits for lesson 1 to show. The first test
 * follows the mobile-data warning to settings, then through its cancel button, then again from
 * edit mode. The second seeds download records, restarts so the queue reads them, and checks what
 * each lesson's download button does.
 */
package com.ralrovio.business.cache;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ralrovio.AppTest;
import com.ralrovio.R;
import com.ralrovio.alivcplayer.constants.GlobalPlayerConfig;
import com.ralrovio.alivcplayer.util.database.DatabaseManager;
import com.ralrovio.alivcplayer.util.download.AliyunDownloadMediaInfo;
import com.ralrovio.business.down.select.CacheVideoActivity;
import com.ralrovio.business.mine.set.SettingActivity;
import com.ralrovio.greendao.dao.GoodsSubsetDBDaoOpe;
import com.ralrovio.stubserver.CourseArea;
import com.ralrovio.stubserver.StubServer;
import com.ralrovio.util.ConstantConfig;
import com.ralrovio.util.SharedPrefsUtils;
import com.ralrovio.widgets.dialog.network.DialogNetwork;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.ralrovio.business.cache.CacheTestSupport.inRow;
import static com.ralrovio.business.cache.CacheTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Choosing lessons to download (CacheVideoActivity as the course catalogue opens it). */
@RunWith(RobolectricTestRunner.class)
public class CacheVideoActivityTest {
    static final StubServer SERVER = StubServer.startForApp();
    /**
     * Rows are found by these titles, so they must match the lesson text the stub server returns
     * for catalogue 8101.
     */
    static final String LESSON1 = "第1讲 燃烧基础知识", LESSON2 = "第2讲 建筑分类与耐火等级";

    @Before
    public void boughtCourse() {
        // The purchase is recorded for the user logged in with this number before the process
        // restarts.
        SERVER.area(CourseArea.class).markBought(AppTest.loginId(SERVER, "13800000001"), CourseArea.SG, 801);
        CacheTestSupport.newProcess();
        AppTest.started();
    }

    private Activity open() {
        // Platform 1, course 801 and catalogue 8101 are the extras the course catalogue passes
        // when it opens this screen.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), CacheVideoActivity.class)
                .putExtra("key_platform_id", 1).putExtra("key_extra_1", 801).putExtra("key_extra_2", 8101);
        Activity a = Robolectric.buildActivity(CacheVideoActivity.class, i).setup().get();
        // The catalogue arrives from the stub server after setup returns, so this waits until
        // lesson 1 is drawn.
        AppTest.idleUntil(() -> text(a.getWindow().getDecorView(), LESSON1) != null);
        return a;
    }

    @Test
    public void onMobileDataDownloadWarnsAndTheWarningLeadsToSettings() {
        Activity a = open();
        View root = a.getWindow().getDecorView();
        // Opening the screen has stored both lessons of catalogue 8101 in the local database.
        assertEquals(2, GoodsSubsetDBDaoOpe.queryByIdList(a, 801, 8101).size());

        // newProcess has cleared ConstantConfig.NetworkDownload, so this tap meets the mobile-data
        // warning.
        inRow(root, LESSON1, R.id.tv_xia_zai).performClick();
        idle();
        assertTrue(ShadowDialog.getLatestDialog() instanceof DialogNetwork);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_ok).performClick();
        assertEquals(SettingActivity.class.getName(), AppTest.nextStarted().getComponent().getClassName());

        SharedPrefsUtils.setBooleanPreference(a, "network", true);
        inRow(root, LESSON1, R.id.tv_xia_zai).performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_cancel).performClick();
        // The preference is read with a default of true, so false here proves that cancel wrote
        // it.
        assertFalse(SharedPrefsUtils.getBooleanPreference(a, "network", true));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // several at once: edit, pick the lesson, download; on mobile data the same warning, and edit mode ends
        a.findViewById(R.id.tv_right).performClick();
        idle();
        inRow(root, LESSON1, R.id.iv_zhuang_tai).performClick();
        // Clearing the shadow's record means the dialog asserted below must have come from the
        // bulk download button.
        ShadowDialog.reset();
        // The id tv_xia_zai also appears in every row, so the button is looked up inside the edit
        // bar.
        a.findViewById(R.id.view_bian_ji).findViewById(R.id.tv_xia_zai).performClick();
        idle();
        assertTrue(ShadowDialog.getLatestDialog() instanceof DialogNetwork);
        // The right-hand button shows its edit label again, so edit mode has ended.
        assertEquals("编辑", ((TextView) a.findViewById(R.id.tv_right)).getText().toString());
    }

    /** Rules: a queued download can be cancelled (its record goes); a finished one shows as such and its
     * button does nothing; with mobile downloads allowed the first tap fetches player credentials and the
     * next is refused by the player licence, which does not ship, so nothing is queued. */
    @Test
    public void queuedCancelsFinishedStaysAndAVidNeedsCredentialsAndTheLicence() {
        record("vid-8011", AliyunDownloadMediaInfo.Status.Stop);
        record("vid-8012", AliyunDownloadMediaInfo.Status.Complete);
        CacheTestSupport.restart();
        // Set after restart, because newProcess clears it.
        ConstantConfig.NetworkDownload = true;
        Activity a = open();
        View root = a.getWindow().getDecorView();

        TextView lesson1 = (TextView) inRow(root, LESSON1, R.id.tv_xia_zai);
        // A record left in Stop state shows as in progress, not as finished.
        assertEquals("下载中", lesson1.getText().toString());
        lesson1.performClick();
        idle();
        text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), a.getString(R.string.dialog_ok)).performClick();
        idle();
        assertNull(DatabaseManager.getInstance().selectByVid("vid-8011"));
        assertEquals("下载", lesson1.getText().toString());

        // Mobile downloads are now allowed, so the tap fetches player credentials and asks for a
        // retry instead of queueing.
        lesson1.performClick();
        AppTest.idleUntil(() -> "sts已更新，请重试".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(GlobalPlayerConfig.mStsSecurityToken.isEmpty());
        lesson1.performClick();
        idle();
        assertNull(DatabaseManager.getInstance().selectByVid("vid-8011"));
        assertEquals("下载", lesson1.getText().toString());

        a.findViewById(R.id.tv_ml_qie_huan).performClick();
        idle();
        View switcher = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Choosing another stage's row and confirming shows a catalogue that holds lesson 2, whose
        // record is Complete.
        CacheTestSupport.row(switcher, "强化阶段").performClick();
        switcher.findViewById(R.id.tv_qd).performClick();
        idle();
        TextView lesson2 = (TextView) inRow(root, LESSON2, R.id.tv_xia_zai);
        assertEquals("已下载", lesson2.getText().toString());
        // With the shadow cleared, a null latest dialog proves the finished lesson's button opened
        // nothing.
        ShadowDialog.reset();
        lesson2.performClick();
        idle();
        assertNull(ShadowDialog.getLatestDialog());
    }

    /**
     * Only vid and status are set; that is enough for the screen to match a record to its lesson.
     */
    private static void record(String vid, AliyunDownloadMediaInfo.Status status) {
        AliyunDownloadMediaInfo info = new AliyunDownloadMediaInfo();
        info.setVid(vid);
        info.setStatus(status);
        DatabaseManager.getInstance().insert(info);
    }

    /**
     * Lets pending main-thread work run through AppTest.idleUntil, using a condition that holds at
     * once.
     */
    private static void idle() {
        AppTest.idleUntil(() -> true);
    }
}
