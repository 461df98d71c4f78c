/*
 * Hands the comment list and delete calls unchanged to the MyQuestionDataSource it holds and
 * returns that source's Flowable, adding no logic of its own.
 */
package com.ralrovio.data.source.mine.question;

import com.ralrovio.data.bean.MsgBean;
import com.ralrovio.data.bean.MyQuestionBean;

import io.reactivex.Flowable;

import java.util.List;

public class MyQuestionRepository implements MyQuestionDataSource {

    private static volatile MyQuestionRepository instance;
    private MyQuestionDataSource remote;

    /**
     * Because the constructor is public, a caller can build a separate repository over another
     * source, apart from the shared instance from getInstance.
     */
    public MyQuestionRepository(MyQuestionDataSource dataSource) {
        this.remote = dataSource;
    }

    /**
     * The first call's dataSource is the one kept, and later calls return that instance and ignore
     * their own.
     */
    public static MyQuestionRepository getInstance(MyQuestionDataSource dataSource) {
        if (instance == null) {
            synchronized (MyQuestionRepository.class) {
                if (instance == null) {
                    instance = new MyQuestionRepository(dataSource);
                }
            }
        }
        return instance;
    }


    @Override
    public Flowable<MsgBean<List<MyQuestionBean>>> getMyComments(String type, String page, String dataType, String examType) {
        return remote.getMyComments(type, page, dataType, examType);
    }

    @Override
    public Flowable<MsgBean> delComments(String commentId, String type, String dataType, String examType) {
        return remote.delComments(commentId, type, dataType, examType);
    }
}
