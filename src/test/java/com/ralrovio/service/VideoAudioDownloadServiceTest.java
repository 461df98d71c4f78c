package com.ralrovio.service;

import com.aliyun.player.bean.ErrorCode;
import com.ralrovio.alivcplayer.util.download.AliyunDownloadMediaInfo;
import com.ralrovio.stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The download service stays in the foreground while a download runs and leaves it when none does. */
@RunWith(RobolectricTestRunner.class)
public class VideoAudioDownloadServiceTest {
    static final StubServer SERVER = StubServer.startForApp();

    @Test
    public void aDownloadFailingOnExpiredCredentialsLeavesTheForeground() {
        VideoAudioDownloadService service = Robolectric.buildService(VideoAudioDownloadService.class).create().get();
        AliyunDownloadMediaInfo info = new AliyunDownloadMediaInfo();
        info.setVid("vid-8011");
        info.setTitle("第1讲 燃烧基础知识");
        info.setStage_goods_id(801);
        info.setSubset_id(8011);
        service.aliyunDownloadInfoListener.onStart(info);
        assertFalse(shadowOf(service).isForegroundStopped());

        service.aliyunDownloadInfoListener.onError(info, ErrorCode.ERROR_SERVER_POP_TOKEN_EXPIRED, "token expired", null);
        assertTrue(shadowOf(service).isForegroundStopped());
    }
}
