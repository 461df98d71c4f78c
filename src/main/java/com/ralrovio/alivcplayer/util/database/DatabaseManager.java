/*
 * Stores download records in one SQLite table keyed by vid and maps them to and from
 * AliyunDownloadMediaInfo. The singleton's helper is created by createDataBase, or lazily through
 * db(), which every operation calls to get the writable database. toValues writes each download
 * column except the two watch columns, which only updateWatchByVid sets. fromCursor reads the same
 * columns back, also leaving the watch columns out.
 */
package com.ralrovio.alivcplayer.util.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.ralrovio.WTKApp;
import com.ralrovio.alivcplayer.util.download.AliyunDownloadMediaInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The download records of AliyunDownloadManager, one row per vid, in SQLite.
 */
public class DatabaseManager {
    private static final String DB_NAME = "aliyun_download.db";
    private static final int DB_VERSION = 1;
    private static final String TABLE = "download_info";

    /**
     * Created eagerly; it is the helper inside it that starts out null.
     */
    private static final DatabaseManager INSTANCE = new DatabaseManager();
    private SQLiteOpenHelper mHelper;

    public static DatabaseManager getInstance() {
        return INSTANCE;
    }

    /**
     * Opens (and creates on first use) the database; later calls keep the first one.
     */
    public synchronized void createDataBase(Context context) {
        // A second call, even with another context, keeps the first helper.
        if (mHelper != null) {
            return;
        }
        // The application context keeps the helper from holding an Activity.
        mHelper = new SQLiteOpenHelper(context.getApplicationContext(), DB_NAME, null, DB_VERSION) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // vid is the primary key, so there is at most one row per video. The watch columns
                // start null.
                db.execSQL("CREATE TABLE " + TABLE + " (vid TEXT PRIMARY KEY, title TEXT, url TEXT, save_path TEXT,"
                        + " size INTEGER, current_size INTEGER, progress INTEGER, status TEXT, stage_goods_id INTEGER,"
                        + " subset_id INTEGER, watch_second INTEGER, watch_rate TEXT)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    private SQLiteDatabase db() {
        if (mHelper == null) {
            // Before the privacy consent nothing has opened it yet; a lookup (a lesson started) opens it then.
            createDataBase(WTKApp.getAppContext());
        }
        return mHelper.getWritableDatabase();
    }

    /**
     * Inserts the record, or updates the one with the same vid, keeping its watch columns.
     */
    public void insert(AliyunDownloadMediaInfo info) {
        // Updating first keeps watch_second and watch_rate on an existing row. A new row is
        // inserted only when no row matched, and the replace policy settles any conflict on vid.
        if (db().update(TABLE, toValues(info), "vid = ?", new String[]{info.getVid()}) == 0) {
            db().insertWithOnConflict(TABLE, null, toValues(info), SQLiteDatabase.CONFLICT_REPLACE);
        }
    }

    public void update(AliyunDownloadMediaInfo info) {
        // Does nothing if no row has this vid.
        db().update(TABLE, toValues(info), "vid = ?", new String[]{info.getVid()});
    }

    public void delete(AliyunDownloadMediaInfo info) {
        db().delete(TABLE, "vid = ?", new String[]{info.getVid()});
    }

    public List<AliyunDownloadMediaInfo> selectAll() {
        List<AliyunDownloadMediaInfo> list = new ArrayList<>();
        // Ordering by rowid returns records in insertion order. The cursor closes when the block
        // ends.
        try (Cursor c = db().query(TABLE, null, null, null, null, null, "rowid")) {
            while (c.moveToNext()) {
                list.add(fromCursor(c));
            }
        }
        return list;
    }

    /**
     * The record of the vid, or null when it was never downloaded.
     */
    public AliyunDownloadMediaInfo selectByVid(String vid) {
        if (vid == null) {
            return null;
        }
        try (Cursor c = db().query(TABLE, null, "vid = ?", new String[]{vid}, null, null, null)) {
            // Only the first row is read; the primary key allows no more than one.
            return c.moveToFirst() ? fromCursor(c) : null;
        }
    }

    /**
     * Keeps the resume point (seconds) and watch rate of a downloaded video.
     */
    public void updateWatchByVid(String vid, int watchSecond, String watchRate) {
        if (vid == null) {
            return;
        }
        // Only the watch columns change, and nothing changes if no row has this vid.
        ContentValues values = new ContentValues();
        values.put("watch_second", watchSecond);
        values.put("watch_rate", watchRate);
        db().update(TABLE, values, "vid = ?", new String[]{vid});
    }

    private static ContentValues toValues(AliyunDownloadMediaInfo info) {
        ContentValues values = new ContentValues();
        values.put("vid", info.getVid());
        values.put("title", info.getTitle());
        values.put("url", info.getUrl());
        values.put("save_path", info.getSavePath());
        values.put("size", info.getSize());
        values.put("current_size", info.getCurrentTotol());
        values.put("progress", info.getProgress());
        // The status is stored as the enum constant's name, and fromCursor turns it back with
        // valueOf. A stored name that matches no constant makes valueOf throw.
        values.put("status", info.getStatus().name());
        values.put("stage_goods_id", info.getStage_goods_id());
        values.put("subset_id", info.getSubset_id());
        return values;
    }

    private static AliyunDownloadMediaInfo fromCursor(Cursor c) {
        AliyunDownloadMediaInfo info = new AliyunDownloadMediaInfo();
        info.setVid(c.getString(c.getColumnIndexOrThrow("vid")));
        info.setTitle(c.getString(c.getColumnIndexOrThrow("title")));
        info.setUrl(c.getString(c.getColumnIndexOrThrow("url")));
        info.setSavePath(c.getString(c.getColumnIndexOrThrow("save_path")));
        info.setSize(c.getLong(c.getColumnIndexOrThrow("size")));
        info.setCurrentTotol(c.getLong(c.getColumnIndexOrThrow("current_size")));
        info.setProgress(c.getInt(c.getColumnIndexOrThrow("progress")));
        info.setStatus(AliyunDownloadMediaInfo.Status.valueOf(c.getString(c.getColumnIndexOrThrow("status"))));
        info.setStage_goods_id(c.getInt(c.getColumnIndexOrThrow("stage_goods_id")));
        info.setSubset_id(c.getInt(c.getColumnIndexOrThrow("subset_id")));
        return info;
    }
}
