/*
 * Tests how a handout travels from the course screen to the cache list. In the first test a bought
 * course is opened, the first document of the handout tab is downloaded through FileDownloader,
 * and its record and file are checked. That file is then found under My cache, where it can be
 * viewed and deleted. In the second test a user who has not bought the course opens the cached
 * handout list and gets its empty page.
 */
package com.ralrovio.business.cache;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.liulishuo.filedownloader.services.FileDownloadService;
import com.ralrovio.AppTest;
import com.ralrovio.R;
import com.ralrovio.business.cache.list.CachedHandoutListActivity;
import com.ralrovio.business.cache.list.MyCacheActivity2;
import com.ralrovio.business.course.subject.aliyunplayer.CourseDetailsActivity;
import com.ralrovio.data.bean.course.LectureNote;
import com.ralrovio.data.http.AppClient;
import com.ralrovio.greendao.dao.LectureDaoOpe;
import com.ralrovio.greendao.dao.SGDetailBeanDBDaoOpe;
import com.ralrovio.polyvsdk.PolyvUserClient;
import com.ralrovio.stubserver.CourseArea;
import com.ralrovio.stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import static com.ralrovio.business.cache.CacheTestSupport.inRow;
import static com.ralrovio.business.cache.CacheTestSupport.text;
import static com.ralrovio.business.course.CourseTestKit.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A handout downloaded on the course screen is a file from the backend, listed under My cache, handouts, where it opens and deletes. */
@RunWith(RobolectricTestRunner.class)
public class CachedHandoutListActivityTest {
    static final StubServer SERVER = StubServer.startForApp();
    static final String COURSE = "一级消防工程师全程班", HANDOUT = "第一章讲义";
    /**
     * The handout's address on the stub server; the stored LectureNote is looked up by it.
     */
    static final String URL = "https://download.example/handouts/8101-1.pdf";

    @Test
    public void downloadedHandoutIsAFileListedInMyCache() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        SERVER.area(CourseArea.class).markBought(AppTest.loginId(SERVER, "13800000001"), CourseArea.SG, 801);
        CacheTestSupport.newProcess();
        AppTest.started();
        Intent course = new Intent(app, CourseDetailsActivity.class).putExtra("key_extra_1", 801).putExtra("key_platform_id", 1);
        Activity detail = Robolectric.buildActivity(CourseDetailsActivity.class, course).setup().get();
        ViewPager vp = detail.findViewById(R.id.vp);
        // The tab adapter is set only after the course detail loads.
        AppTest.idleUntil(() -> vp.getAdapter() != null);
        vp.setCurrentItem(2);
        Fragment handouts = ((FragmentPagerAdapter) vp.getAdapter()).getItem(2);
        AppTest.idleUntil(() -> handouts.getView() != null && handouts.getView().findViewById(R.id.rv) != null);
        // Each row of the outer list is a group holding its own list of documents; this takes the
        // first document of the first group.
        RecyclerView docs = row(handouts.getView().findViewById(R.id.rv), 0).findViewById(R.id.rv);
        row(docs, 0).findViewById(R.id.tv_xia_zai).performClick();
        // the system runs the in-process service FileDownloader starts for its downloads
        Intent[] started = new Intent[1];
        AppTest.idleUntil(() -> (started[0] = shadowOf((android.app.Application) app).getNextStartedService()) != null
                && FileDownloadService.SharedMainProcessService.class.getName().equals(started[0].getComponent().getClassName()));
        // Robolectric does not run started services by itself, so the download service is created
        // and sent its start command here.
        Robolectric.buildService(FileDownloadService.SharedMainProcessService.class, started[0]).create().startCommand(0, 1);

        LectureDaoOpe lectures = new LectureDaoOpe();
        // FileDownloader hands its callbacks to the main thread a few milliseconds later
        AppTest.idleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            // The test waits for state 2, the value the stored record holds once the download has
            // finished.
            return lectures.queryByUrl(app, URL) != null && lectures.queryByUrl(app, URL).getState() == 2;
        });
        LectureNote note = lectures.queryByUrl(app, URL);
        File file = new File(note.getFilePath());
        // The file name is the handout title, an underscore, then the last part of the URL:
        // "第一章讲义" and "8101-1.pdf" give "第一章讲义_8101-1.pdf".
        assertEquals(new File(PolyvUserClient.DEFAULT_DOWNLOAD_LECTURE_FILE, HANDOUT + "_8101-1.pdf"), file);
        assertTrue(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).contains("本讲义为离线学习资料"));

        Intent mine = new Intent(app, MyCacheActivity2.class).putExtra("key_platform_id", 1);
        Activity my = Robolectric.buildActivity(MyCacheActivity2.class, mine).setup().get();
        ((ViewPager) my.findViewById(R.id.vp)).setCurrentItem(1);
        View root = my.getWindow().getDecorView();
        AppTest.idleUntil(() -> text(root, COURSE) != null);
        inRow(root, COURSE, R.id.view_bg).performClick();
        // Tapping the course row starts the handout list, which is then built from the intent that
        // was actually sent.
        Intent list = AppTest.nextStarted();
        assertEquals(CachedHandoutListActivity.class.getName(), list.getComponent().getClassName());
        Activity cached = Robolectric.buildActivity(CachedHandoutListActivity.class, list).setup().get();
        View shown = cached.getWindow().getDecorView();
        AppTest.idleUntil(() -> text(shown, HANDOUT) != null);
        // The view button appears only for a handout that counts as downloaded.
        assertTrue(inRow(shown, HANDOUT, R.id.tv_cha_kan).isShown());
        shown.findViewById(R.id.tv_right).performClick();
        inRow(shown, HANDOUT, R.id.iv_zhuang_tai).performClick();
        shown.findViewById(R.id.tv_shan_chu).performClick();
        // The file is deleted after the click returns, so the test waits rather than checking
        // once.
        AppTest.idleUntil(() -> !file.exists());
    }

    @Test
    public void handoutsOfACourseNoLongerBoughtShowTheEmptyPage() {
        Context app = RuntimeEnvironment.getApplication();
        // This user owns nothing, though the course detail is still stored locally below.
        AppTest.loginId(SERVER, "13800000003"); // has not bought the course
        CacheTestSupport.newProcess();
        AppTest.started();
        // The detail is stored the way the course screen stores it, so the list has course data
        // even though the server reports no purchase.
        SGDetailBeanDBDaoOpe.insertData(app, 1, 801, AppClient.getInstance().getHttpService().sgDetail(801).blockingFirst().getData());
        Intent list = new Intent(app, CachedHandoutListActivity.class).putExtra("key_extra_1", 801)
                .putExtra("key_extra_2", COURSE).putExtra("key_platform_id", 1);
        Activity cached = Robolectric.buildActivity(CachedHandoutListActivity.class, list).setup().get();
        RecyclerView handouts = cached.findViewById(R.id.rv_mu_lu);
        // The empty view becomes visible only after the list has loaded.
        AppTest.idleUntil(() -> ((BaseQuickAdapter<?, ?>) handouts.getAdapter()).getEmptyView().getVisibility() == View.VISIBLE);
    }
}
