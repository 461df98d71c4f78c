/*
 * Sends comment and like requests for the review, video and audio screens and reports each server
 * reply through toasts and an optional listener. Every request method builds its call from the
 * shared HTTP service, runs it on the IO scheduler, delivers results on the main thread and
 * subscribes the single abApiSubscriber field, so all requests end in the same success and failure
 * handling. Each method returns this so calls can be chained after construction. The listener is
 * read only when a reply arrives, so setting it any time before then is enough.
 */
package com.ralrovio.business.answer.view;

import android.content.Context;

import com.ralrovio.data.bean.MsgBean;
import com.ralrovio.data.http.AppClient;
import com.ralrovio.data.http.error.NetErrorException;
import com.ralrovio.data.http.subscriber.ABApiSubscriber;
import com.ralrovio.util.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class CommentaryCommentaryUtil {

    /**
     * Used only to show toasts, on the main thread where replies are delivered.
     */
    private Context mContext;
    private OnListener onListener;

    public CommentaryCommentaryUtil(Context mContext) {
        this.mContext = mContext;
    }

    public void setOnListener(OnListener onListener) {
        this.onListener = onListener;
    }

    /**
     * One subscriber object shared by all four request methods; every reply, whatever endpoint it
     * came from, passes through these two callbacks.
     */
    ABApiSubscriber<MsgBean<Integer>> abApiSubscriber = new ABApiSubscriber<MsgBean<Integer>>() {

        @Override
        protected void onFail(NetErrorException e) {
            ToastUtils.showToast(mContext, e.getMessage());
        }

        @Override
        public void onNext(MsgBean<Integer> msgBean) {
            // The server message is toasted on every success before the integer data is passed on;
            // with no listener set, the reply ends at the toast.
            ToastUtils.showToast(mContext, msgBean.getMessage());
            if (onListener != null){
                onListener.onNext(msgBean.getData());
            }
        }
    };

    /**
     *@describe: 点评页面评论
     *@param: simulation_result_id 模拟考结果id
     *        content 评论内容
     *        parent_id 回复评论id
     **/
    public CommentaryCommentaryUtil commentaries (String simulation_result_id, String content, String parent_id) {
        // throttleFirst lets through only the first emission in each one-second window, so any
        // further emission within that second never reaches the subscriber.
        AppClient.getInstance().getHttpService()
                .commentaries(simulation_result_id,content,parent_id)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(abApiSubscriber);
        return this;
    }

    /**
     *@describe: 视频点评评论
     *@param: curriculum_id 课程id
     *        content 评论内容
     *        parent_id 回复评论id
     **/
    public CommentaryCommentaryUtil curriculum_comment_commentaries (String curriculum_id, String content, String parent_id) {
        AppClient.getInstance().getHttpService()
                .curriculum_comment_commentaries(curriculum_id,content,parent_id)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(abApiSubscriber);
        return this;
    }

    /**
     *@describe: 音频点评评论
     *@param: broadcast_id 音频id
     *        content 评论内容
     *        parent_id 回复评论id
     **/
    public CommentaryCommentaryUtil audio_commentaries (String broadcast_id, String content, String parent_id) {
        AppClient.getInstance().getHttpService()
                .audio_commentaries(broadcast_id,content,parent_id)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(abApiSubscriber);
        return this;
    }

    /**
     *@describe: 点评点赞
     *@param: commentary_id 评论id
     *        type 点赞类型
     *        parent_id 回复评论id
     **/
    public CommentaryCommentaryUtil estimation_post_support (String commentary_id, int type, String parent_id, String comment_id) {
        AppClient.getInstance().getHttpService()
                .estimation_post_support(commentary_id,type,parent_id,comment_id)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(abApiSubscriber);
        return this;
    }




    /**
     * Receives the data field of a successful reply as an int; it is not called when a request
     * fails.
     */
    public interface OnListener{
        public void onNext(int isLike);
    }

}
