package com.ralrovio.business.course.subject.aliyunplayer;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ralrovio.AppTest;
import com.ralrovio.R;
import com.ralrovio.WTKApp;
import com.ralrovio.stubserver.CourseArea;
import com.ralrovio.stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.DataInputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.concurrent.CompletableFuture;

import static com.ralrovio.business.course.CourseTestKit.awaitToast;
import static com.ralrovio.AppTest.loginId;
import static com.ralrovio.business.course.CourseTestKit.tapText;
import static com.ralrovio.business.course.CourseTestKit.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Casting a bought course to a TV: the scan screen sends the lesson to the TV app; without it, the TV app is sent over Bluetooth. */
@RunWith(RobolectricTestRunner.class)
public class ScanCodeTvActivityTest {
    static final StubServer SERVER = StubServer.startForApp();

    @Test
    public void scanningTheTvCodeSendsTheLessonAndClosesThePlayer() throws Exception {
        int uid = loginId(SERVER, "13800000501");
        SERVER.area(CourseArea.class).markBought(uid, CourseArea.SG, 801);
        AppTest.started();
        WTKApp.initDownloadInfo();
        // The camera permission is granted before the scan screen is built.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA");
        CourseDetailsActivity a = Robolectric.buildActivity(CourseDetailsActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                CourseDetailsActivity.class).putExtra("key_extra_1", 801).putExtra("key_platform_id", 1)).setup().get();
        // The test waits for the pager adapter and for the dialog shown on opening before tapping
        // iv_tv_small.
        AppTest.idleUntil(() -> ((ViewPager) a.findViewById(R.id.vp)).getAdapter() != null);
        AppTest.idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        a.findViewById(R.id.iv_tv_small).performClick();
        Intent scan = AppTest.nextStarted();
        assertEquals(ScanCodeTvActivity.class.getName(), scan.getComponent().getClassName());
        // The json extra is what gets sent to the TV: class_id 8101, stage_goods_id 801 and from
        // VIDEO.
        JsonObject sent = JsonParser.parseString(scan.getStringExtra("json")).getAsJsonObject();
        assertEquals(8101, sent.get("class_id").getAsInt());
        assertEquals(801, sent.get("stage_goods_id").getAsInt());
        assertEquals("VIDEO", sent.get("from").getAsString());

        ScanCodeTvActivity s = Robolectric.buildActivity(ScanCodeTvActivity.class, scan).setup().get();
        s.onScanQRCodeSuccess("127.0.0.87"); // no TV there
        AppTest.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null
                && ShadowToast.getTextOfLatestToast().contains("ConnectException"));
        assertFalse(s.isFinishing());
        try (ServerSocket tv = new ServerSocket(8010, 1, InetAddress.getByName("127.0.0.86"))) {
            // accept blocks, so it runs off the test thread; a failure comes back as its toString,
            // and the equality assertion below then prints it.
            CompletableFuture<String> got = CompletableFuture.supplyAsync(() -> {
                try (Socket c = tv.accept()) {
                    return new DataInputStream(c.getInputStream()).readUTF();
                } catch (Exception e) {
                    return e.toString();
                }
            });
            s.onScanQRCodeSuccess("127.0.0.86");
            AppTest.idleUntil(s::isFinishing);
            // The string read from the socket must equal the json extra exactly, so the app writes
            // it with writeUTF-compatible framing.
            assertEquals(scan.getStringExtra("json"), got.get());
        }
        assertEquals(Activity.RESULT_OK, shadowOf(s).getResultCode());

        // Feeding RESULT_OK from the scan screen back to the player gives the "投屏成功，即将退出" toast
        // and finishes the player.
        shadowOf(a).receiveResult(scan, Activity.RESULT_OK, null);
        awaitToast("投屏成功，即将退出");
        assertTrue(a.isFinishing());
    }

    @Test
    public void withoutTheTvAppItsPackageIsDownloadedAndSentOverBluetooth() {
        loginId(SERVER, "13800000502");
        AppTest.started();
        // The two media-read permissions are granted before SendApkActivity is built.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES",
                "android.permission.READ_MEDIA_VISUAL_USER_SELECTED");
        // jumpThis builds the scan intent directly, for source VIDEO, class 8101 and course 801,
        // with no player involved.
        Intent scan = ScanCodeTvActivity.jumpThis(RuntimeEnvironment.getApplication(), "VIDEO", 8101, 801, 8011, 0, "", "");
        ScanCodeTvActivity s = Robolectric.buildActivity(ScanCodeTvActivity.class, scan).setup().get();
        s.findViewById(R.id.tv_tv).performClick();
        Intent send = AppTest.nextStarted();
        assertEquals(SendApkActivity.class.getName(), send.getComponent().getClassName());
        assertTrue(s.isFinishing());

        SendApkActivity apk = Robolectric.buildActivity(SendApkActivity.class, send).setup().get();
        View root = apk.getWindow().getDecorView();
        // A confirmation dialog is shown first; the apk download starts only after "确定", and tv_zb
        // reads "安装包准备完成" when the file is ready.
        Dialog ask = ShadowDialog.getLatestDialog();
        tapText(ask.getWindow().getDecorView(), "确定");
        AppTest.idleUntil(() -> "安装包准备完成".equals(text(root, R.id.tv_zb)));
        assertTrue(text(root, R.id.tv_file_path).endsWith("示例TV.apk"));
        assertTrue(SERVER.calls().contains("GET /android/tv_v2.3.6.apk"));
        // bt sends an ACTION_SEND to the com.android.bluetooth package, and EXTRA_STREAM points at
        // the downloaded file.
        apk.findViewById(R.id.bt).performClick();
        Intent bt = AppTest.nextStarted();
        assertEquals(Intent.ACTION_SEND, bt.getAction());
        assertEquals("com.android.bluetooth", bt.getComponent().getPackageName());
        assertEquals("示例TV.apk", ((Uri) bt.getParcelableExtra(Intent.EXTRA_STREAM)).getLastPathSegment());
    }
}
