/*
 * Builds one DaoSession over the writable "wtk.db" database the first time any caller asks, then
 * returns that same session to every later caller.
 */
package com.ralrovio.greendao.db;

import android.content.Context;

import com.ralrovio.greendao.gen.DaoMaster;
import com.ralrovio.greendao.gen.DaoSession;

/**
 * Opens the app's greenDAO database once (with MyOpenHelper, which migrates data on upgrade)
 * and hands out its session.
 */
public class DbManager {

    private static final String DB_NAME = "wtk.db";

    private static volatile DbManager mDbManager;
    private static DaoSession mDaoSession;

    private DbManager(Context context) {
        // The helper gets the application context, so the lasting singleton holds no activity.
        MyOpenHelper helper = new MyOpenHelper(context.getApplicationContext(), DB_NAME, null);
        mDaoSession = new DaoMaster(helper.getWritableDatabase()).newSession();
    }

    public static DbManager getInstance(Context context) {
        if (mDbManager == null) {
            synchronized (DbManager.class) {
                // Checked again under the lock, so two threads that both pass the first check
                // still create one instance.
                if (mDbManager == null) {
                    mDbManager = new DbManager(context);
                }
            }
        }
        return mDbManager;
    }

    public static DaoSession getDaoSession(Context context) {
        // Called for its side effect, since the constructor is what sets mDaoSession.
        getInstance(context);
        return mDaoSession;
    }
}
