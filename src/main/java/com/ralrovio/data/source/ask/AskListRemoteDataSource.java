/*
 * Singleton that calls HttpService directly. Comment listing and answering return its Flowables
 * unchanged, with answering adding a fixed URL. Image upload builds a multipart request, enqueues
 * it asynchronously, and hands the parsed body, or null, to the caller's callback.
 */
package com.ralrovio.data.source.ask;

import com.ralrovio.data.bean.CommentBean;
import com.ralrovio.data.bean.ImageBean;
import com.ralrovio.data.bean.MsgBean;
import com.ralrovio.data.http.AppClient;
import com.ralrovio.data.http.HttpService;

import io.reactivex.Flowable;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AskListRemoteDataSource implements AskListDataSource {
    /**
     * volatile so that double-checked locking publishes a fully built instance.
     */
    private static volatile AskListRemoteDataSource instance;

    private final HttpService httpService = AppClient.getInstance().getHttpService();

    public static AskListRemoteDataSource getInstance() {
        if (instance == null) {
            synchronized (AskListRemoteDataSource.class) {
                if (instance == null) {
                    instance = new AskListRemoteDataSource();
                }
            }
        }
        return instance;
    }

    @Override
    public void upload_img(String path, UploadImgCallback callback) {

        // path is not checked here; AskListRepository passes either a compressed copy or the
        // original path.
        File file = new File(path);
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // Sends the file under the form field img, named after the last segment of path.
        MultipartBody.Part body1 = MultipartBody.Part.createFormData("img", file.getName(), requestBody);
        Call<MsgBean<ImageBean>> call = httpService.upload_img(body1);
        // enqueue returns at once; later, exactly one of the two callbacks below calls
        // imgCallBack.
        call.enqueue(new Callback<MsgBean<ImageBean>>() {
            @Override
            public void onResponse(Call<MsgBean<ImageBean>> call, Response<MsgBean<ImageBean>> response) {
                // Retrofit gives a null body for non-2xx responses, so the callback can receive
                // null here as well as on failure.
                MsgBean<ImageBean> imageBeanMsgBean = response.body();
                callback.imgCallBack(imageBeanMsgBean);
            }

            @Override
            public void onFailure(Call<MsgBean<ImageBean>> call, Throwable throwable) {
                // Network and conversion failures reach the caller only as null; the Throwable is
                // dropped.
                callback.imgCallBack(null);
            }
        });

    }

    @Override
    public Flowable<MsgBean<List<CommentBean>>> commentLists(String questionId, String lastId, String type, String parentId, String dataType, String examType) {
        return httpService.commentLists(questionId,lastId,type,parentId,dataType,examType);
    }

    @Override
    public Flowable<MsgBean<Integer>> answersQuestion(String questionId, String replyId, String content, String images, String type, String parentId, String dataType, String examType) {
        // Passes the same fixed URL as AllQuestionData, so both classes send identical requests
        // for the same arguments.
        return httpService.answersQuestion(questionId,replyId,content,images,type,parentId,"https://www.quizsite.example/answers",dataType,examType);
    }
}
