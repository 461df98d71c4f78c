package com.ralrovio.business.main;

import com.ralrovio.WTKApp;
import com.ralrovio.data.bean.AllMessageCountBean;
import com.ralrovio.data.bean.MsgBean;
import com.ralrovio.data.http.AppClient;
import com.ralrovio.data.http.error.NetErrorException;
import com.ralrovio.data.http.subscriber.ABApiSubscriber;
import com.ralrovio.util.LoginUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import me.leolin.shortcutbadger.ShortcutBadger;

import org.greenrobot.eventbus.EventBus;

public class MessageCount {
    private static volatile MessageCount instance;

    public static MessageCount getInstance() {
        if (instance == null) {
            synchronized (MessageCount.class) {
                if (instance == null) {
                    instance = new MessageCount();
                }
            }
        }
        return instance;
    }

    public void getMessageCount(){
        if(!LoginUtil.isLogin(WTKApp.getAppContext())){
            return;
        }
        Disposable disposableObserver = AppClient.getInstance().getHttpService()
                .message_count().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ABApiSubscriber<MsgBean<AllMessageCountBean>>() {
                    @Override
                    public void onNext(MsgBean<AllMessageCountBean> allMessageCountBeanMsgBean) {
                        int count1 = allMessageCountBeanMsgBean.getData().getFIRE_ENGINEER().getMy_questions()
                                +allMessageCountBeanMsgBean.getData().getFIRE_ENGINEER().getOther_message()
                                +allMessageCountBeanMsgBean.getData().getFIRE_ENGINEER().getMy_tucao();
                        int count2 = allMessageCountBeanMsgBean.getData().getFIRST_ARCHITECT().getMy_questions()
                                +allMessageCountBeanMsgBean.getData().getFIRST_ARCHITECT().getOther_message()
                                +allMessageCountBeanMsgBean.getData().getFIRST_ARCHITECT().getMy_tucao();

                        int count3 = allMessageCountBeanMsgBean.getData().getSECOND_ARCHITECT().getMy_questions()
                                +allMessageCountBeanMsgBean.getData().getSECOND_ARCHITECT().getOther_message()
                                +allMessageCountBeanMsgBean.getData().getSECOND_ARCHITECT().getMy_tucao();
                        allMessageCountBeanMsgBean.getData().setCount(count1+count2+count3);
                        EventBus.getDefault().postSticky(allMessageCountBeanMsgBean.getData());
                        ShortcutBadger.applyCount(WTKApp.getAppContext(), allMessageCountBeanMsgBean.getData().getCount());
                    }

                    @Override
                    protected void onFail(NetErrorException e) {

                    }
                });
    }
}
