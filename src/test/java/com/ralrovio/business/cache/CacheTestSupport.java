package com.ralrovio.business.cache;

import android.content.Context;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralrovio.AppTest;
import com.ralrovio.WTKApp;
import com.ralrovio.alivcplayer.constants.GlobalPlayerConfig;
import com.ralrovio.alivcplayer.util.database.DatabaseManager;
import com.ralrovio.alivcplayer.util.download.AliyunDownloadManager;
import com.ralrovio.alivcplayer.util.download.AliyunDownloadMediaInfo;
import com.ralrovio.business.course.subject.aliyunplayer.mode.AliyunPlayerMode;
import com.ralrovio.data.bean.GoodsSubsetBean;
import com.ralrovio.data.bean.SGDetailBean;
import com.ralrovio.data.http.AppClient;
import com.ralrovio.data.http.HttpService;
import com.ralrovio.greendao.dao.GoodsSubsetDBDaoOpe;
import com.ralrovio.greendao.dao.SGDetailBeanDBDaoOpe;
import com.ralrovio.polyvsdk.PolyvUserClient;
import com.ralrovio.greendao.db.DbManager;
import com.ralrovio.util.ConstantConfig;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** What the cache tests share: a process start after privacy consent, finding rows by their text. */
public final class CacheTestSupport {
    private CacheTestSupport() {
    }

    /** A new process: the singletons that hold databases and the download queue start empty, then the
     * consent-time initialiser (WTKApp.initDownloadInfo, as PolicyDialog's agree runs it) opens them. */
    public static void newProcess() {
        set(DbManager.class, null, "mDbManager", null);
        set(DbManager.class, null, "mDaoSession", null);
        set(DatabaseManager.class, DatabaseManager.getInstance(), "mHelper", null);
        set(AliyunDownloadManager.class, null, "instance", null);
        GlobalPlayerConfig.mStsSecurityToken = null;
        ConstantConfig.switchDirectoryName = "";
        ConstantConfig.NetworkDownload = false;
        // the phone's storage is mounted, as on a device (Robolectric knows no state for it)
        ShadowEnvironment.setExternalStorageState(RuntimeEnvironment.getApplication().getExternalFilesDir(null), Environment.MEDIA_MOUNTED);
        WTKApp.initDownloadInfo();
    }

    /** The process starts again over the same files; returns once the download queue has read its records. */
    public static void restart() {
        int stored = DatabaseManager.getInstance().selectAll().size();
        newProcess();
        AppTest.idleUntil(() -> AliyunDownloadManager.getInstance(RuntimeEnvironment.getApplication())
                .getAllMediaInfo().size() == stored);
    }

    private static void set(Class<?> c, Object target, String name, Object value) {
        try {
            Field f = c.getDeclaredField(name);
            f.setAccessible(true);
            f.set(target, value);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** What an earlier run left: the course detail and catalogue stored as the course screens store them, and
     * lesson 1 (vid-8011) downloaded to a file in the download folder. Then the process starts again. */
    public static File downloadedCourse() {
        Context app = RuntimeEnvironment.getApplication();
        HttpService http = AppClient.getInstance().getHttpService();
        SGDetailBean detail = http.sgDetail(801).blockingFirst().getData();
        SGDetailBeanDBDaoOpe.insertData(app, detail.getDetail().getPlatform_id(), 801, detail);
        GoodsSubsetBean subset = http.goodsSubset(8101, 801).blockingFirst().getData();
        subset.setLists(AliyunPlayerMode.convertData(subset.getLists()));
        GoodsSubsetDBDaoOpe.insertData(app, 801, 8101, subset);
        File file = new File(PolyvUserClient.DEFAULT_DOWNLOAD_FILE, "vid-8011_0.mp4");
        try {
            file.getParentFile().mkdirs();
            Files.write(file.toPath(), "media".getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        AliyunDownloadMediaInfo info = new AliyunDownloadMediaInfo();
        info.setVid("vid-8011");
        info.setTitle("第1讲 燃烧基础知识");
        info.setSubset_id(8011);
        info.setStage_goods_id(801);
        info.setStatus(AliyunDownloadMediaInfo.Status.Complete);
        info.setProgress(100);
        info.setSavePath(file.getPath());
        DatabaseManager.getInstance().insert(info);
        restart();
        return file;
    }

    /** The first TextView under root showing exactly this text, or null. */
    public static TextView text(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText()) && root.isShown()) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                TextView t = text(g.getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** The list item (child of a RecyclerView) showing the text. */
    public static View row(View root, String text) {
        View v = text(root, text);
        if (v == null) throw new AssertionError("no row shows " + text);
        while (!(v.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) v = (View) v.getParent();
        return v;
    }

    /** The view with this id in the row (nearest ancestor holding one) of the text. */
    public static View inRow(View root, String text, int id) {
        View v = text(root, text);
        if (v == null) throw new AssertionError("no row shows " + text);
        for (View p = v; p != null; p = p.getParent() instanceof View ? (View) p.getParent() : null) {
            View found = p.findViewById(id);
            if (found != null) return found;
        }
        throw new AssertionError("row of " + text + " has no view " + id);
    }
}
