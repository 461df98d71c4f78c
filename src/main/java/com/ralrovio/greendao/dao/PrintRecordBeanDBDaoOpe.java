package com.ralrovio.greendao.dao;

import android.content.Context;

import com.ralrovio.data.bean.questionbank.PrintRecordBeanDB;
import com.ralrovio.greendao.db.DbManager;
import com.ralrovio.greendao.gen.PrintRecordBeanDBDao;

import java.util.List;

/**
 * Which wrong questions were already printed, per platform and subject.
 */
public class PrintRecordBeanDBDaoOpe {

    private PrintRecordBeanDBDao dao(Context context) {
        return DbManager.getDaoSession(context).getPrintRecordBeanDBDao();
    }

    /** Stores the records; a record of an already stored question replaces it. */
    public void insertData(Context context, List<PrintRecordBeanDB> list) {
        dao(context).insertOrReplaceInTx(list);
    }

    /** The print records of one subject of one platform. */
    public List<PrintRecordBeanDB> queryBy(Context context, int platform_id, int subject_id) {
        return dao(context).queryBuilder()
                .where(PrintRecordBeanDBDao.Properties.Platform_id.eq(platform_id),
                        PrintRecordBeanDBDao.Properties.Subject_id.eq(subject_id))
                .list();
    }

    /** Forgets every print record. */
    public void deleteAll(Context context) {
        dao(context).deleteAll();
    }
}
