/*
 * Remote source that sends the case-question requests through the app's shared HttpService. It is
 * fetched once in the constructor of a lazily created single instance. For examination type and
 * case stems, the first argument is appended to a fixed base address to form the full request URL.
 * The comment-update call passes its arguments through unchanged.
 */
package com.ralrovio.data.source.swcasesubject;

import com.ralrovio.data.bean.MsgBean;
import com.ralrovio.data.bean.NewCommentTopBean;
import com.ralrovio.data.bean.QuestionsCaseBean;
import com.ralrovio.data.http.AppClient;
import com.ralrovio.data.http.HttpService;

import io.reactivex.Flowable;

public class CaseSelectSubjectRemoteDataSource implements CaseSelectSubjectDataSource {

    /**
     * Volatile, so a thread that reads a non-null instance outside the lock sees it fully
     * constructed.
     */
    private static volatile CaseSelectSubjectRemoteDataSource instance;

    // 处理Http请求，发送服务器请求
    private final HttpService httpService;

    // 双重检查锁定创建单例
    public static CaseSelectSubjectRemoteDataSource getInstance() {
        if (instance == null) {
            synchronized (CaseSelectSubjectRemoteDataSource.class) {
                // A second check inside the lock stops two threads that both saw null from each
                // creating an instance.
                if (instance == null) {
                    instance = new CaseSelectSubjectRemoteDataSource();
                }
            }
        }
        return instance;
    }

    // 构造函数私有，不允许外界直接创建
    private CaseSelectSubjectRemoteDataSource() {
        httpService = AppClient.getInstance().getHttpService();
    }

    /**
     * 检测新的数据类型
     */
    @Override
    public Flowable<MsgBean> examinationType(String pid, String token, String sign) {
        // The parameter is reused to hold the full URL, e.g. pid "12" becomes the examination_type
        // base followed by "12".
        pid = "http://www.exam-site.example/exam/examination_type/" + pid;
        return httpService.examinationType(pid, token, sign);
    }

    /**
     * 获取更新评论
     */
    @Override
    public Flowable<MsgBean<NewCommentTopBean>> newComments(String token, String sign, String subject) {
        // No base address is added here; the three strings go to HttpService in the order
        // received.
        return httpService.newComments(token, sign, subject);
    }

    /**
     * Case选择题干
     */
    @Override
    public Flowable<MsgBean<QuestionsCaseBean>> getQuestionsCaseBean(String ids, String token, String sign) {
        // Same pattern as examinationType: ids is appended to the comments/case base before the
        // request.
        ids = "http://www.exam-site.example/comments/case/" + ids;
        return httpService.getQuestionsCaseBean(ids, token, sign);

    }
}
