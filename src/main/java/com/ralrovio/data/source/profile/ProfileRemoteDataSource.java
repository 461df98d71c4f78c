/*
 * Uploads a local picture file as a multipart request through the shared HttpService and reports
 * the result to an UploadAvatarCallback. portrait returns at once while Retrofit runs the call and
 * invokes the callback later; one instance is created lazily and reused.
 */
package com.ralrovio.data.source.profile;

import com.ralrovio.data.bean.MsgBean;
import com.ralrovio.data.bean.PortraitBean;
import com.ralrovio.data.http.AppClient;
import com.ralrovio.data.http.HttpService;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProfileRemoteDataSource implements ProfileDataSource {

    private final HttpService mHttpService;

    private ProfileRemoteDataSource() {
        mHttpService = AppClient.getInstance().getHttpService();
    }

    private static volatile ProfileRemoteDataSource instance = null;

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
    public void portrait(String m_pictureUrl, UploadAvatarCallback customDialogCallback) {

        File file = new File(m_pictureUrl);
        // When no file exists at the path, no request is sent and neither callback method is ever
        // called.
        if (file.exists()) {

            RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            // Sends the file under the form field name file[] with the file's own name as the
            // part's filename.
            MultipartBody.Part body = MultipartBody.Part.createFormData("file[]", file.getName(), requestFile);

            mHttpService.portrait(body).enqueue(new Callback<MsgBean<PortraitBean>>() {
                @Override
                public void onResponse(Call<MsgBean<PortraitBean>> call, Response<MsgBean<PortraitBean>> response) {
                    // Only status 200 delivers the body; any other code, even another 2xx such as
                    // 201, goes to showToastError.
                    if (response.code() == 200)
                        customDialogCallback.portrait(response.body());
                    else
                        customDialogCallback.showToastError();
                }

                @Override
                public void onFailure(Call<MsgBean<PortraitBean>> call, Throwable t) {
                    // Network or conversion failures take the same error path as a non-200 status.
                    customDialogCallback.showToastError();
                }
            });
        }
    }
}
