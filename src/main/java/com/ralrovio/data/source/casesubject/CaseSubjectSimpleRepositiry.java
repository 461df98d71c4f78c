/*
 * Wraps a CaseSubjectSimpleDataSource and forwards the case-question fetch to it untouched.
 */
package com.ralrovio.data.source.casesubject;

import com.ralrovio.data.bean.MsgBean;
import com.ralrovio.data.bean.QuestionsCaseBean;

import io.reactivex.Flowable;

public class CaseSubjectSimpleRepositiry implements CaseSubjectSimpleDataSource
{

    private static volatile CaseSubjectSimpleRepositiry instance;

    private CaseSubjectSimpleDataSource remote;

    public CaseSubjectSimpleRepositiry(CaseSubjectSimpleDataSource remote) {
        this.remote = remote;
    }

    /**
     * The first call decides the delegate: once instance is set, the remote passed here is
     * ignored. The constructor is also public, so a repository with another source can be built
     * directly.
     */
    public static CaseSubjectSimpleRepositiry getInstance(CaseSubjectSimpleDataSource remote) {

        if (instance == null) {
            synchronized (CaseSubjectSimpleRepositiry.class) {
                if (instance == null) {
                    instance = new CaseSubjectSimpleRepositiry(remote);
                }
            }
        }
        return instance;
    }



    @Override
    public Flowable<MsgBean<QuestionsCaseBean>>
    getQuestionsCaseBean(String cid, String userId, String token) {
        return remote.getQuestionsCaseBean(cid, userId, token);
    }
}
