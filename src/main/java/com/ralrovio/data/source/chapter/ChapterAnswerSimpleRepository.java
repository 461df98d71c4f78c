/*
 * Forwards getQuestionBean to an injected ChapterAnswerSimpleDataSource and returns its Flowable
 * unchanged, so the caller subscribes to the remote request directly.
 */
package com.ralrovio.data.source.chapter;

import com.ralrovio.data.bean.MsgBean;
import com.ralrovio.data.bean.QuestionsBean;

import io.reactivex.Flowable;

public class ChapterAnswerSimpleRepository implements ChapterAnswerSimpleDataSource
{

    private static volatile ChapterAnswerSimpleRepository instance;

    private ChapterAnswerSimpleDataSource remote;

    public ChapterAnswerSimpleRepository(ChapterAnswerSimpleDataSource remote) {
        this.remote = remote;
    }

    /**
     * Lazy double-checked singleton; the remote argument matters only on the call that creates the
     * instance, and every later call gets that first repository back.
     */
    public static ChapterAnswerSimpleRepository getInstance(ChapterAnswerSimpleDataSource remote) {

        if (instance == null) {
            synchronized (ChapterAnswerSimpleRepository.class) {
                if (instance == null) {
                    instance = new ChapterAnswerSimpleRepository(remote);
                }
            }
        }
        return instance;
    }


    @Override
    public Flowable<MsgBean<QuestionsBean>>
    getQuestionBean(String tid, String userId, String token) {

        return remote.getQuestionBean(tid,userId,token);
    }

}
