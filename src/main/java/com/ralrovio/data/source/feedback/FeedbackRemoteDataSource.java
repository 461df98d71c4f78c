/*
 * Sends feedback through the shared HttpService and uploads a single image file as a multipart
 * form part. Feedback returns a Flowable for the caller to subscribe to, while image upload is
 * callback based: the Retrofit call is enqueued, and its parsed body or null is handed to the
 * UploadImgCallback.
 */
package com.ralrovio.data.source.feedback;

import android.annotation.SuppressLint;

import com.ralrovio.data.bean.ImageBean;
import com.ralrovio.data.bean.MsgBean;
import com.ralrovio.data.http.AppClient;
import com.ralrovio.data.http.HttpService;

import io.reactivex.Flowable;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FeedbackRemoteDataSource implements FeedbackDataSource {
    @SuppressLint("StaticFieldLeak")
    private volatile static FeedbackRemoteDataSource instance;

    private final HttpService httpService;

    private FeedbackRemoteDataSource() {
        AppClient appClient = AppClient.getInstance();
        httpService = appClient.getHttpService();
    }

    public static FeedbackRemoteDataSource getInstance() {
        if (instance == null)
            synchronized (FeedbackRemoteDataSource.class) {
                if (instance == null)
                    instance = new FeedbackRemoteDataSource();
            }
        return instance;
    }
    @Override
    public Flowable<MsgBean> feedback(String content, String image, String type, String examType) {
        return httpService.feedback(content, image, type, examType);
    }

    @Override
    public void upload_img(String filePath, UploadImgCallback callback) {
        File file = new File(filePath);
        // The file's bytes form the body of a part named img that keeps the file's own name, so a
        // path ending in photo.jpg uploads with filename photo.jpg.
        RequestBody imgBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("img", file.getName(), imgBody);
        Call<MsgBean<ImageBean>> call = httpService.upload_img(part);
        // enqueue runs the request asynchronously, so upload_img returns before either callback
        // method fires.
        call.enqueue(new Callback<MsgBean<ImageBean>>() {
            @Override
            public void onResponse(Call<MsgBean<ImageBean>> call, Response<MsgBean<ImageBean>> response) {
                // Any HTTP status lands here, so callers must check the MsgBean for
                // server-reported errors as well as for null.
                callback.imgCallBack(response.body());
            }

            // Network failures also reach the callback, which receives null as for a non-2xx response.
            @Override
            public void onFailure(Call<MsgBean<ImageBean>> call, Throwable t) {
                callback.imgCallBack(null);
            }
        });
    }
}
