/*
 * Tests the greenDAO course cache in wtk.db. Before each test, user 1 logs in,
 * CacheTestSupport.newProcess runs, and course 801 with subset 8101 is stored as downloaded. The
 * tests read this back through a new DaoMaster on the same file, through SGDetailBeanDBDaoOpe,
 * GoodsSubsetDBDaoOpe and LectureDaoOpe, and through DbManager's shared session. The second test
 * runs its steps in order on shared state: store again, switch user, log out, log back in, delete
 * a download, then handle a handout.
 */
package com.ralrovio.greendao;

import android.content.Context;

import com.ralrovio.AppTest;
import com.ralrovio.alivcplayer.util.database.DatabaseManager;
import com.ralrovio.business.cache.CacheTestSupport;
import com.ralrovio.data.bean.SGDetailBean;
import com.ralrovio.data.bean.SGDetailBeanDB;
import com.ralrovio.data.bean.course.LectureNote;
import com.ralrovio.data.common.Constant;
import com.ralrovio.greendao.dao.GoodsSubsetDBDaoOpe;
import com.ralrovio.greendao.dao.LectureDaoOpe;
import com.ralrovio.greendao.dao.SGDetailBeanDBDaoOpe;
import com.ralrovio.greendao.db.MyOpenHelper;
import com.ralrovio.greendao.gen.DaoMaster;
import com.ralrovio.greendao.gen.DaoSession;
import com.ralrovio.stubserver.StubServer;
import com.ralrovio.util.SharedPrefsUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The app's greenDAO database (wtk.db through DbManager and the *DaoOpe helpers). */
@RunWith(RobolectricTestRunner.class)
public class DbManagerTest {
    static final StubServer SERVER = StubServer.startForApp();
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void cachedCourseOfUser1() {
        AppTest.loginId(SERVER, "13800000001");
        CacheTestSupport.newProcess();
        CacheTestSupport.downloadedCourse();
    }

    @Test
    public void cachedCourseSurvivesARestart() {
        // A DaoSession built straight on wtk.db, outside DbManager, shows the rows reached the
        // file and not only an in-memory session.
        DaoSession fresh = new DaoMaster(new MyOpenHelper(app, "wtk.db", null).getWritableDatabase()).newSession();
        List<SGDetailBeanDB> rows = fresh.getSGDetailBeanDBDao().loadAll();
        assertEquals(1, rows.size());
        assertEquals(801, rows.get(0).getStage_goods_id());
        assertEquals(1, fresh.getGoodsSubsetBeanDBDao().loadAll().size());

        SGDetailBean course = SGDetailBeanDBDaoOpe.queryById(app, 801);
        assertEquals("一级消防工程师全程班", course.getDetail().getName());
        // queryAll takes project id 1 and lists the courses cached for the logged-in user.
        List<SGDetailBean> cached = SGDetailBeanDBDaoOpe.queryAll(app, 1);
        assertEquals(1, cached.size());
        assertEquals(1, cached.get(0).getDetail().getVideoNum()); // one of its two lessons is downloaded
    }

    /** Rules: a course cached by one user is not another's, a logged-out user stores nothing, storing again
     * replaces, a course whose downloads are gone is not listed, a handout counts for the phone that downloaded it. */
    @Test
    public void cachedDataIsPerUserAndReplacedNotDuplicated() {
        SGDetailBean course = SGDetailBeanDBDaoOpe.queryById(app, 801);
        // Course 801 and subset 8101 are stored again over their existing rows; the counts stay at
        // 1 each, so storing replaces instead of adding.
        SGDetailBeanDBDaoOpe.insertData(app, 1, 801, course);
        GoodsSubsetDBDaoOpe.insertData(app, 801, 8101, GoodsSubsetDBDaoOpe.queryById(app, 801, 8101));
        DaoSession session = com.ralrovio.greendao.db.DbManager.getDaoSession(app);
        assertEquals(1, session.getSGDetailBeanDBDao().count());
        assertEquals(1, session.getGoodsSubsetBeanDBDao().count());

        AppTest.loginId(SERVER, "13800000002");
        // With user 2 logged in, the same course id gives null and the project list is empty, so
        // lookups are scoped to the user.
        assertNull(SGDetailBeanDBDaoOpe.queryById(app, 801));
        assertTrue(SGDetailBeanDBDaoOpe.queryAll(app, 1).isEmpty());

        // An empty loginUser means logged out; storing course 802 now must add nothing, so the
        // count is still 1.
        SharedPrefsUtils.setStringPreference(app, Constant.loginUser, "");
        SGDetailBeanDBDaoOpe.insertData(app, 1, 802, course);
        assertEquals(1, session.getSGDetailBeanDBDao().count());

        AppTest.loginId(SERVER, "13800000001");
        // Removing the lesson's download record through the player's DatabaseManager makes the
        // course drop out of queryAll for user 1.
        DatabaseManager.getInstance().delete(DatabaseManager.getInstance().selectByVid("vid-8011"));
        assertTrue(SGDetailBeanDBDaoOpe.queryAll(app, 1).isEmpty());

        LectureNote note = new LectureNote();
        note.setUuid(98011L);
        note.setId(98011);
        note.setPhone("p1");
        note.setFile("https://download.example/handouts/8101-1.pdf");
        LectureDaoOpe lectures = new LectureDaoOpe();
        lectures.insertData(app, note);
        // The same handout URL counts 1 for phone p1 and 0 for p2.
        assertEquals(1, lectures.queryCountByUrl(app, note.getFile(), "p1"));
        assertEquals(0, lectures.queryCountByUrl(app, note.getFile(), "p2"));
        // The state is written by URL and read back by URL; deleteData then takes id 98011, after
        // which the URL lookup returns null.
        lectures.updateDataState(app, note.getFile(), 2);
        assertEquals(2, lectures.queryByUrl(app, note.getFile()).getState());
        lectures.deleteData(app, 98011);
        assertNull(lectures.queryByUrl(app, note.getFile()));
    }
}
