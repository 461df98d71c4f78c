package com.ralrovio.greendao.dao;

import android.content.Context;

import com.ralrovio.data.bean.course.LectureNote;
import com.ralrovio.greendao.db.DbManager;
import com.ralrovio.greendao.gen.LectureNoteDao;

import java.util.List;

/**
 * Downloaded handouts (LectureNote rows): the file URL, the local path, the download state and
 * the phone of the user who downloaded it.
 */
public class LectureDaoOpe {

    private LectureNoteDao dao(Context context) {
        return DbManager.getDaoSession(context).getLectureNoteDao();
    }

    /** Stores the handout, replacing a row with the same key. */
    public void insertData(Context context, LectureNote lectureNote) {
        dao(context).insertOrReplace(lectureNote);
    }

    /** Deletes the rows of the handout with this id. */
    public void deleteData(Context context, int id) {
        LectureNoteDao dao = dao(context);
        dao.deleteInTx(dao.queryBuilder().where(LectureNoteDao.Properties.Id.eq(id)).list());
    }

    /** The first handout downloaded from this URL, or null. */
    public LectureNote queryByUrl(Context context, String url) {
        List<LectureNote> list = dao(context).queryBuilder().where(LectureNoteDao.Properties.File.eq(url)).limit(1).list();
        return list.isEmpty() ? null : list.get(0);
    }

    /** How many handouts of this URL the user with this phone downloaded. */
    public long queryCountByUrl(Context context, String url, String phone) {
        return dao(context).queryBuilder()
                .where(LectureNoteDao.Properties.File.eq(url), LectureNoteDao.Properties.Phone.eq(phone))
                .count();
    }

    /** Sets the download state of every row of this URL. */
    public void updateDataState(Context context, String url, int state) {
        LectureNoteDao dao = dao(context);
        List<LectureNote> list = dao.queryBuilder().where(LectureNoteDao.Properties.File.eq(url)).list();
        for (LectureNote note : list) {
            note.setState(state);
        }
        dao.updateInTx(list);
    }

    /** Moves the handouts of a user whose phone number changed to the new number. */
    public void updateDataPhone(Context context, String oldPhone, String newPhone) {
        LectureNoteDao dao = dao(context);
        List<LectureNote> list = dao.queryBuilder().where(LectureNoteDao.Properties.Phone.eq(oldPhone)).list();
        for (LectureNote note : list) {
            note.setPhone(newPhone);
        }
        dao.updateInTx(list);
    }
}
