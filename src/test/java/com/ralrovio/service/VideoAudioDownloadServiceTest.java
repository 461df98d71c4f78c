/*
 * Checks that VideoAudioDownloadService stops being a foreground service once no download is
 * running, using Robolectric's service shadow, whose isForegroundStopped reports whether the
 * foreground was left. The first test calls the service's aliyunDownloadInfoListener directly with
 * a start and then an error. The second stores a stopped download record and restarts it through
 * AliyunDownloadManager. There the downloader's prepare fails while PrivateService is not
 * licensed, and the test waits for the toast that follows.
 */
package com.ralrovio.service;

import com.aliyun.player.bean.ErrorCode;
import com.ralrovio.AppTest;
import com.ralrovio.alivcplayer.util.database.DatabaseManager;
import com.ralrovio.alivcplayer.util.download.AliyunDownloadManager;
import com.ralrovio.alivcplayer.util.download.AliyunDownloadMediaInfo;
import com.ralrovio.business.cache.CacheTestSupport;
import com.ralrovio.stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The download service stays in the foreground while a download runs and leaves it when none does. */
@RunWith(RobolectricTestRunner.class)
public class VideoAudioDownloadServiceTest {
    /**
     * Held in a static field, so the server starts when the class loads, before either test runs.
     */
    static final StubServer SERVER = StubServer.startForApp();

    @Test
    public void aDownloadFailingOnExpiredCredentialsLeavesTheForeground() {
        // create() runs only onCreate, so the listener is used without onStartCommand having run.
        VideoAudioDownloadService service = Robolectric.buildService(VideoAudioDownloadService.class).create().get();
        AliyunDownloadMediaInfo info = new AliyunDownloadMediaInfo();
        info.setVid("vid-8011");
        info.setTitle("第1讲 燃烧基础知识");
        info.setStage_goods_id(801);
        info.setSubset_id(8011);
        // The listener is called by hand, so no downloader is involved. After onStart the shadow
        // must not yet report the foreground as stopped.
        service.aliyunDownloadInfoListener.onStart(info);
        assertFalse(shadowOf(service).isForegroundStopped());

        // An error carrying the expired-token code, with a null last argument, must be enough on
        // its own to leave the foreground.
        service.aliyunDownloadInfoListener.onError(info, ErrorCode.ERROR_SERVER_POP_TOKEN_EXPIRED, "token expired", null);
        assertTrue(shadowOf(service).isForegroundStopped());
    }

    /** Each retry starts the download again; given up after ten (the vid is refused without the player licence), none runs. */
    @Test
    public void aDownloadGivenUpAfterItsRetriesLeavesTheForeground() {
        // The record is written between these two calls so that the manager obtained below lists
        // it: getAllMediaInfo().get("vid-8011") must return this record, not null.
        CacheTestSupport.newProcess();
        AliyunDownloadMediaInfo record = new AliyunDownloadMediaInfo();
        record.setVid("vid-8011");
        record.setStage_goods_id(801);
        record.setSubset_id(8011);
        // Stored as stopped, so startDownload below is the only thing that sets it running.
        record.setStatus(AliyunDownloadMediaInfo.Status.Stop);
        DatabaseManager.getInstance().insert(record);
        CacheTestSupport.restart();
        VideoAudioDownloadService service = Robolectric.buildService(VideoAudioDownloadService.class).create().get();
        AliyunDownloadManager downloads = AliyunDownloadManager.getInstance(service);

        downloads.startDownload(downloads.getAllMediaInfo().get("vid-8011"));
        // The wait ends on a toast mentioning the licence. The doc comment ties that toast to the
        // download being given up after its retries.
        AppTest.idleUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("licence"));
        assertTrue(shadowOf(service).isForegroundStopped());
    }
}
