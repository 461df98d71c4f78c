/*
 * Sends publishing requests straight to the HTTP service. An image upload is built as a multipart
 * request from a local path and run asynchronously with Retrofit's enqueue, and the body or null
 * is then handed to the caller's callback. Answer submissions return the service's stream with one
 * fixed URL added.
 */
package com.ralrovio.data.source.publish;

import com.ralrovio.data.bean.ImageBean;
import com.ralrovio.data.bean.MsgBean;
import com.ralrovio.data.http.AppClient;
import com.ralrovio.data.http.HttpService;
import com.ralrovio.data.source.uploadimg.UploadImgDataSource;

import io.reactivex.Flowable;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PublishRemoteDataSource implements PublishDataSource {

    private final HttpService httpService;

    /**
     * Public, so callers can build extra instances besides the cached one; each fetches the
     * service from AppClient.
     */
    public PublishRemoteDataSource() {
        httpService = AppClient.getInstance().getHttpService();
    }

    private static volatile PublishRemoteDataSource instance = null;

    public static PublishRemoteDataSource getInstance() {
        if (instance == null) {
            synchronized (PublishRemoteDataSource.class) {
                if (instance == null) {
                    instance = new PublishRemoteDataSource();
                }
            }
        }
        return instance;
    }

    @Override
    public void upload_img(final String path, final UploadImgDataSource.UploadImgCallback callback) {
        File file = new File(path);
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // The file goes under the form field "img" with its own name, so /sdcard/a/pic.jpg is
        // uploaded as pic.jpg.
        MultipartBody.Part part = MultipartBody.Part.createFormData("img", file.getName(), requestBody);
        httpService.upload_img(part).enqueue(new Callback<MsgBean<ImageBean>>() {
            @Override
            public void onResponse(Call<MsgBean<ImageBean>> call, Response<MsgBean<ImageBean>> response) {
                // Retrofit leaves the body null when the response is not successful, so the
                // callback may get null here too.
                callback.imgCallBack(response.body());
            }

            @Override
            public void onFailure(Call<MsgBean<ImageBean>> call, Throwable t) {
                // The callback receives null on failure, the same as for a non-2xx response.
                callback.imgCallBack(null);
            }
        });
    }

    @Override
    public Flowable<MsgBean<Integer>> answersQuestion(String questionId, String replyId, String content,
                                                      String images, String type, String parentId,
                                                      String dataType, String examType) {
        // The fixed URL goes in as the seventh argument, between parentId and dataType.
        return httpService.answersQuestion(questionId, replyId, content, images, type, parentId, "http://www.exam-site.example/answers", dataType, examType);
    }
}
