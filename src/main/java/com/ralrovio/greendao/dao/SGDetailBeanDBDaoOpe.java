/*
 * Stores one JSON copy of each course detail per user in a greenDAO table and uses those rows to
 * list or delete that user's downloaded content. Every method except the two delete methods reads
 * the logged-in user from shared preferences as JSON and returns empty or null, or does nothing,
 * when that parses to null; the delete methods get this through queryById. The listing methods
 * parse each stored detail, look up its goods subset through GoodsSubsetDBDaoOpe or
 * HandoutBeanDBDaoOpe, and walk three levels of children. Items that have a download record are
 * counted, or their files removed. Lookups by the subset's first child id assume every list entry
 * has at least one child.
 */
package com.ralrovio.greendao.dao;

import android.content.Context;

import com.google.gson.Gson;
import com.ralrovio.alivcplayer.util.database.DatabaseManager;
import com.ralrovio.alivcplayer.util.download.AliyunDownloadManager;
import com.ralrovio.alivcplayer.util.download.AliyunDownloadMediaInfo;
import com.ralrovio.data.bean.GoodsSubsetBean;
import com.ralrovio.data.bean.SGDetailBean;
import com.ralrovio.data.bean.SGDetailBeanDB;
import com.ralrovio.data.bean.UserBean;
import com.ralrovio.data.bean.course.LectureNote;
import com.ralrovio.data.common.Constant;
import com.ralrovio.greendao.db.DbManager;
import com.ralrovio.greendao.gen.SGDetailBeanDBDao;
import com.ralrovio.util.FileUtils;
import com.ralrovio.util.SharedPrefsUtils;

import java.util.ArrayList;
import java.util.List;

public class SGDetailBeanDBDaoOpe {

    /**
     * Serializes the whole bean with Gson and writes it under a key built from goods and user, so
     * saving the same pair again overwrites the earlier row rather than adding a second one.
     */
    public static void insertData(Context context, int platform_id, int stage_goods_id, SGDetailBean json) {
        String userStr = SharedPrefsUtils.getStringPreference(context, Constant.loginUser);
        UserBean user = new Gson().fromJson(userStr, UserBean.class);
        if (user == null) {
            return;
        }
        SGDetailBeanDB db = new SGDetailBeanDB();
        // Row key is stage_goods_id * 1000 followed by the user id's digits (int + String is string
        // concatenation), e.g. goods 12 and user 7 give 120007. Saving the same goods for the same
        // user therefore replaces the earlier row.
        db.setUuid(Long.valueOf(stage_goods_id * 1000 + user.getId()));
        db.setUserId(user.getId());
        db.setPlatform_id(platform_id);
        db.setStage_goods_id(stage_goods_id);
        db.setJson(new Gson().toJson(json));
        // insertOrReplace makes this an upsert on uuid, so no duplicate check is needed before
        // saving.
        DbManager.getDaoSession(context).getSGDetailBeanDBDao().insertOrReplace(db);
    }

    /**
     * Filters on both goods id and the current user's id, so one user never sees another's saved
     * detail; returns null when no user is logged in or no row matches.
     */
    public static SGDetailBean queryById(Context context, int stage_goods_id) {
        String userStr = SharedPrefsUtils.getStringPreference(context, Constant.loginUser);
        UserBean user = new Gson().fromJson(userStr, UserBean.class);
        if (user == null) {
            return null;
        }
        SGDetailBean bean = null;
        List<SGDetailBeanDB> list = DbManager.getDaoSession(context).getSGDetailBeanDBDao()
                .queryBuilder().where(SGDetailBeanDBDao.Properties.Stage_goods_id.eq(stage_goods_id), SGDetailBeanDBDao.Properties.UserId.eq(user.getId())).list();
        // If several rows match, only the first in query order is parsed; the rest are ignored.
        if (list.size() > 0) {
            String json = list.get(0).getJson();
            bean = new Gson().fromJson(json, SGDetailBean.class);
        }
        return bean;
    }

    /**
     * Returns only the details that have at least one downloaded video, each with videoNum
     * rewritten to that count. An empty list means no user or nothing downloaded.
     */
    public static List<SGDetailBean> queryAll(Context context, int platform_id) {
        List<SGDetailBean> jsonList = new ArrayList<SGDetailBean>();
        String userStr = SharedPrefsUtils.getStringPreference(context, Constant.loginUser);
        UserBean user = new Gson().fromJson(userStr, UserBean.class);
        if (user == null) {
            return jsonList;
        }
        List<SGDetailBeanDB> list = DbManager.getDaoSession(context).getSGDetailBeanDBDao()
                .queryBuilder().where(SGDetailBeanDBDao.Properties.Platform_id.eq(platform_id), SGDetailBeanDBDao.Properties.UserId.eq(user.getId())).list();
        if (list != null) {
            for (SGDetailBeanDB bean : list) {
                String json = bean.getJson();
                SGDetailBean sgDetailBean = new Gson().fromJson(json, SGDetailBean.class);
                if (sgDetailBean != null) {
                    // Counts downloaded leaves across all of this detail's lists together, not per
                    // list.
                    int valid = 0;
                    for (SGDetailBean.ListsBean temp : sgDetailBean.getLists()) {
                        // The subset is keyed by the detail's own id plus the first child's id. An
                        // empty child list would throw IndexOutOfBoundsException here.
                        GoodsSubsetBean subsetBean = GoodsSubsetDBDaoOpe.queryById(context, sgDetailBean.getDetail().getId(),
                                temp.getChild().get(0).getId());
                        if (subsetBean != null) {
                            for (GoodsSubsetBean.ChildrenBean temp2 : subsetBean.getLists()) {
                                for (GoodsSubsetBean.ChildrenBean temp3 : temp2.getChildren()) {
                                    for (GoodsSubsetBean.ChildrenBean temp4 : temp3.getChildren()) {
                                        // A non-null record from the player's download database
                                        // means this leaf's vid has been downloaded; leaves
                                        // without one are skipped.
                                        AliyunDownloadMediaInfo down = DatabaseManager.getInstance().selectByVid(temp4.getVid());
                                        if (down != null) {
                                            valid += 1;
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Details with no downloaded leaves are dropped. For example, 2 downloaded
                    // leaves in one list and 1 in another give videoNum 3.
                    if (valid != 0) {
                        sgDetailBean.getDetail().setVideoNum(valid);
                        jsonList.add(sgDetailBean);
                    }
                }
            }
        }
        return jsonList;
    }

    /**
     * Same walk and filtering as queryAll, but it reads handout subsets and counts lecture notes
     * instead of video downloads.
     */
    public static List<SGDetailBean> queryAllByHandout(Context context, int platform_id) {
        List<SGDetailBean> jsonList = new ArrayList<SGDetailBean>();
        String userStr = SharedPrefsUtils.getStringPreference(context, Constant.loginUser);
        UserBean user = new Gson().fromJson(userStr, UserBean.class);
        if (user == null) {
            return jsonList;
        }
        List<SGDetailBeanDB> list = DbManager.getDaoSession(context).getSGDetailBeanDBDao()
                .queryBuilder().where(SGDetailBeanDBDao.Properties.Platform_id.eq(platform_id), SGDetailBeanDBDao.Properties.UserId.eq(user.getId())).list();
        if (list != null) {
            // One LectureDaoOpe is created up front and reused for every leaf lookup in the loop.
            LectureDaoOpe lectureDaoOpe = new LectureDaoOpe();
            for (SGDetailBeanDB bean : list) {
                String json = bean.getJson();
                SGDetailBean sgDetailBean = new Gson().fromJson(json, SGDetailBean.class);
                if (sgDetailBean != null) {
                    int valid = 0;
                    for (SGDetailBean.ListsBean temp : sgDetailBean.getLists()) {
                        GoodsSubsetBean subsetBean = HandoutBeanDBDaoOpe.queryById(context, sgDetailBean.getDetail().getId(),
                                temp.getChild().get(0).getId());
                        if (subsetBean != null) {
                            for (GoodsSubsetBean.ChildrenBean temp2 : subsetBean.getLists()) {
                                for (GoodsSubsetBean.ChildrenBean temp3 : temp2.getChildren()) {
                                    for (GoodsSubsetBean.ChildrenBean temp4 : temp3.getChildren()) {
                                        // The count is scoped by the leaf's download URL and the
                                        // user's phone. Any count above zero adds exactly one, so
                                        // duplicate notes for one URL still count as a single
                                        // item.
                                        long count = lectureDaoOpe.queryCountByUrl(context, temp4.getD_url(), user.getPhone());
                                        if (count > 0) {
                                            valid += 1;
                                        }
                                    }

                                }
                            }
                        }
                    }
                    if (valid != 0) {
                        sgDetailBean.getDetail().setVideoNum(valid);
                        jsonList.add(sgDetailBean);
                    }
                }
            }
        }
        return jsonList;
    }

    /**
     * Removes every downloaded video file under this course for the current user; it does nothing
     * if the course detail is not stored for them.
     */
    public static void deleteVideoForCourse(Context context, int stage_goods_id) {
        SGDetailBean sgDetailBean = queryById(context, stage_goods_id);
        if (sgDetailBean != null) {
            for (SGDetailBean.ListsBean temp : sgDetailBean.getLists()) {
                GoodsSubsetBean subsetBean = GoodsSubsetDBDaoOpe.queryById(context, stage_goods_id, temp.getChild().get(0).getId());
                if (subsetBean != null) {
                    for (GoodsSubsetBean.ChildrenBean temp2 : subsetBean.getLists()) {
                        for (GoodsSubsetBean.ChildrenBean temp3 : temp2.getChildren()) {
                            for (GoodsSubsetBean.ChildrenBean temp4 : temp3.getChildren()) {
                                // Only leaves with a download record are touched, so videos never
                                // downloaded are skipped.
                                AliyunDownloadMediaInfo down = DatabaseManager.getInstance().selectByVid(temp4.getVid());
                                if (down != null) {
                                    AliyunDownloadManager.getInstance(context).deleteFile(down);
                                }
                            }

                        }
                    }
                }
            }
        }
    }

    /**
     * Removes downloaded lecture notes under this course: the database row first, then the file at
     * the stored path.
     */
    public static void deleteHandoutForCourse(Context context, int stage_goods_id) {
        LectureDaoOpe lectureDaoOpe = new LectureDaoOpe();
        SGDetailBean sgDetailBean = queryById(context, stage_goods_id);
        if (sgDetailBean != null) {
            for (SGDetailBean.ListsBean temp : sgDetailBean.getLists()) {
                GoodsSubsetBean subsetBean = HandoutBeanDBDaoOpe.queryById(context, stage_goods_id, temp.getChild().get(0).getId());
                if (subsetBean != null) {
                    for (GoodsSubsetBean.ChildrenBean temp2 : subsetBean.getLists()) {
                        for (GoodsSubsetBean.ChildrenBean temp3 : temp2.getChildren()) {
                            for (GoodsSubsetBean.ChildrenBean temp4 : temp3.getChildren()) {
                                // The note is found by URL alone, without the phone filter used in
                                // queryAllByHandout.
                                LectureNote downInfo = lectureDaoOpe.queryByUrl(context, temp4.getD_url());
                                if (downInfo != null) {
                                    // The row is deleted by the note's id before the file is
                                    // removed. If the file deletion fails, the row is already
                                    // gone.
                                    lectureDaoOpe.deleteData(context, downInfo.getId());
                                    temp4.getD_url();
                                    FileUtils.deleteFile(downInfo.getFilePath());
                                }
                            }

                        }
                    }
                }
            }
        }
    }
}
