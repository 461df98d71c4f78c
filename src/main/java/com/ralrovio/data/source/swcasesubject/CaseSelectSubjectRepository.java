/*
 * Repository kept as a single instance that forwards each data-source call to the remote source
 * supplied when it was first created. It returns that source's Flowable as-is, with no caching or
 * transformation of its own.
 */
package com.ralrovio.data.source.swcasesubject;

import com.ralrovio.data.bean.MsgBean;
import com.ralrovio.data.bean.NewCommentTopBean;
import com.ralrovio.data.bean.QuestionsCaseBean;

import io.reactivex.Flowable;

public class CaseSelectSubjectRepository implements CaseSelectSubjectDataSource {

    /**
     * Volatile for the same double-checked locking reason as the remote source's instance field.
     */
    private static volatile CaseSelectSubjectRepository instance;

    // 远程数据源
    private CaseSelectSubjectDataSource remote;

    // 构造函数私有，不允许外界直接创建
    private CaseSelectSubjectRepository(CaseSelectSubjectDataSource remote) {
        this.remote = remote;
    }

    // 双重检查锁定创建单例
    public static CaseSelectSubjectRepository getInstance(CaseSelectSubjectDataSource remote) {
        if (instance == null) {
            synchronized (CaseSelectSubjectRepository.class) {
                if (instance == null) {
                    instance = new CaseSelectSubjectRepository(remote);
                }
            }
        }
        return instance;
    }

    /**
     * 检测新的数据类型
     */
    @Override
    public Flowable<MsgBean> examinationType(String pid, String token, String sign) {
        // Plain delegation, so any URL building happens in the supplied remote source.
        return remote.examinationType(pid, token, sign);
    }

    /**
     * 获取更新评论
     */
    @Override
    public Flowable<MsgBean<NewCommentTopBean>> newComments(String token, String sign, String subject) {
        return remote.newComments(token, sign, subject);
    }

    /**
     * Case选择题干
     */
    @Override
    public Flowable<MsgBean<QuestionsCaseBean>> getQuestionsCaseBean(String ids, String token, String sign) {
        return remote.getQuestionsCaseBean(ids, token, sign);
    }
}
