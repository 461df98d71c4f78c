package com.ralrovio.greendao.dao;

import android.content.Context;

import com.google.gson.Gson;
import com.ralrovio.data.bean.GoodsSubsetBean;
import com.ralrovio.data.bean.GoodsSubsetBeanDB;
import com.ralrovio.greendao.db.DbManager;
import com.ralrovio.greendao.gen.GoodsSubsetBeanDBDao;

import java.util.ArrayList;
import java.util.List;

/**
 * Offline copy of a course subset (video catalogue), one row per stage_goods_id and class_id,
 * stored as JSON.
 */
public class GoodsSubsetDBDaoOpe {

    /** Stores the subset, replacing an earlier copy of the same stage_goods_id and class_id. */
    public static void insertData(Context context, int stage_goods_id, int class_id, GoodsSubsetBean bean) {
        GoodsSubsetBeanDBDao dao = DbManager.getDaoSession(context).getGoodsSubsetBeanDBDao();
        GoodsSubsetBeanDB old = query(dao, stage_goods_id, class_id);
        GoodsSubsetBeanDB db = new GoodsSubsetBeanDB(old == null ? null : old.getUuid(), stage_goods_id, class_id,
                new Gson().toJson(bean));
        dao.insertOrReplace(db);
    }

    /** The stored subset, or null when none was stored. */
    public static GoodsSubsetBean queryById(Context context, int stage_goods_id, int class_id) {
        GoodsSubsetBeanDB db = query(DbManager.getDaoSession(context).getGoodsSubsetBeanDBDao(), stage_goods_id, class_id);
        return db == null ? null : new Gson().fromJson(db.getJson(), GoodsSubsetBean.class);
    }

    /** The chapters of the stored subset; empty when none was stored. */
    public static List<GoodsSubsetBean.ChildrenBean> queryByIdList(Context context, int stage_goods_id, int class_id) {
        GoodsSubsetBean bean = queryById(context, stage_goods_id, class_id);
        return bean == null || bean.getLists() == null ? new ArrayList<>() : bean.getLists();
    }

    private static GoodsSubsetBeanDB query(GoodsSubsetBeanDBDao dao, int stage_goods_id, int class_id) {
        List<GoodsSubsetBeanDB> list = dao.queryBuilder()
                .where(GoodsSubsetBeanDBDao.Properties.Stage_goods_id.eq(stage_goods_id),
                        GoodsSubsetBeanDBDao.Properties.Class_id.eq(class_id))
                .list();
        return list.isEmpty() ? null : list.get(0);
    }
}
