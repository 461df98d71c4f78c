/*
 * Handles profile changes: it uploads an avatar file as a multipart form part through an
 * asynchronous Retrofit Call, and it changes the nickname through a Flowable. portrait returns
 * nothing and reports its outcome only through UploadAvatarCallback, while nickname leaves
 * subscription and errors to the caller. One lazily created instance holds the shared HttpService.
 */
package com.ralrovio.data.source.remote;

import com.ralrovio.data.bean.MsgBean;
import com.ralrovio.data.bean.PortraitBean;
import com.ralrovio.data.http.AppClient;
import com.ralrovio.data.http.HttpService;
import com.ralrovio.data.source.ProfileDataSource;

import io.reactivex.Flowable;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProfileRemoteDataSource implements ProfileDataSource {


    private static volatile ProfileRemoteDataSource instance = null;

    private final HttpService httpService;

    private ProfileRemoteDataSource() {
        this.httpService = AppClient.getInstance().getHttpService();
    }

    public static ProfileRemoteDataSource getInstance() {
        if (instance == null) {
            synchronized (ProfileRemoteDataSource.class) {
                if (instance == null) {
                    instance = new ProfileRemoteDataSource();
                }
            }
        }
        return instance;
    }


    @Override
    public void portrait(String path, final UploadAvatarCallback callback) {
        //创建File
        File file = new File(path);
        //包装文件
        RequestBody rbody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // The server receives form field "portrait" with the file's own name. The field name must
        // match what HttpService.portrait's endpoint expects.
        MultipartBody.Part part = MultipartBody.Part.createFormData("portrait", file.getName(), rbody);

        Call<MsgBean<PortraitBean>> call = httpService.portrait(part);
        // enqueue runs the upload asynchronously, so portrait returns before any callback fires.
        call.enqueue(new Callback<MsgBean<PortraitBean>>() {
            @Override
            public void onResponse(Call<MsgBean<PortraitBean>> call, Response<MsgBean<PortraitBean>> response) {
                // This fires for any HTTP response, including error statuses. Retrofit's body() is
                // null for non-2xx responses, so callback.portrait can receive null.
                callback.portrait(response.body());
            }

            @Override
            public void onFailure(Call<MsgBean<PortraitBean>> call, Throwable t) {
                // Network and I/O failures end here. The Throwable is dropped and only
                // showToastError is signalled.
                callback.showToastError();
            }
        });
    }

    @Override
    public Flowable<MsgBean> nickname(String queryNickname) {
        return httpService.nickname(queryNickname);
    }
}
