/*
 * Opens the greenDAO database and, on a schema version increase, hands the listed tables to
 * MigrationHelper so their data is carried into the new schema.
 */
package com.ralrovio.greendao.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.ralrovio.greendao.gen.DaoMaster;
import com.ralrovio.greendao.gen.DrawingViewDao;
import com.ralrovio.greendao.gen.GoodsSubsetBeanDBDao;
import com.ralrovio.greendao.gen.HandoutBeanDBDao;
import com.ralrovio.greendao.gen.LectureNoteDao;
import com.ralrovio.greendao.gen.PointDao;
import com.ralrovio.greendao.gen.PrintRecordBeanDBDao;
import com.ralrovio.greendao.gen.QuadDao;
import com.ralrovio.greendao.gen.SGDetailBeanDBDao;

import org.greenrobot.greendao.database.Database;

public class MyOpenHelper extends DaoMaster.OpenHelper {
    public MyOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        // Migration runs only when the version goes up; an equal or lower version leaves the
        // database untouched here.
        if (oldVersion < newVersion) {
            // Only the DAO classes passed here are migrated, so a new table must be added to this
            // list for its data to survive an upgrade.
            MigrationHelper.getInstance().migrate(db,
                    //数据库升级数据迁移:将要升级的表放到下面的参数中
                    LectureNoteDao.class,
                    PointDao.class,
                    QuadDao.class,
                    DrawingViewDao.class,
                    GoodsSubsetBeanDBDao.class,
                    SGDetailBeanDBDao.class,
                    HandoutBeanDBDao.class,
                    PrintRecordBeanDBDao.class);
        }
    }
}
