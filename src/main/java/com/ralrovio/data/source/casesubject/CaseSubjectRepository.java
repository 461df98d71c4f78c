/*
 * Forwards both case-subject calls to one injected CaseSubjectDataSource, adding no caching or
 * transformation; each returns the delegate's Flowable directly.
 */
package com.ralrovio.data.source.casesubject;

import com.ralrovio.data.bean.MsgBean;
import com.ralrovio.data.bean.NewCommentTopBean;
import com.ralrovio.data.bean.QuestionsCaseBean;

import io.reactivex.Flowable;

public class CaseSubjectRepository implements CaseSubjectDataSource
{

    private static volatile CaseSubjectRepository instance;

    private CaseSubjectDataSource remote;

    private CaseSubjectRepository(CaseSubjectDataSource remote) {

        this.remote = remote;
    }

    /**
     * The remote argument is used only by the call that creates the instance; later calls return
     * that same repository and ignore whatever source they pass, so the first caller fixes the
     * delegate for the process.
     */
    public static CaseSubjectRepository getInstance(CaseSubjectDataSource remote) {

        if (instance == null) {
            synchronized (CaseSubjectRepository.class) {
                if (instance == null) {
                    instance = new CaseSubjectRepository(remote);
                }
            }
        }
        return instance;
    }


    @Override
    public Flowable<MsgBean<NewCommentTopBean>>
    newComments(String appKey, String userId, String token) {

        return remote.newComments(appKey, userId, token);
    }

    @Override
    public Flowable<MsgBean<QuestionsCaseBean>>
    getQuestionsCaseBean(String cid, String userId, String token) {

        return remote.getQuestionsCaseBean(cid, userId, token);
    }


}
