/*
 * Presenter that passes a portrait upload to the profile repository and sends the callback result
 * to the bound view. Both callbacks first dismiss the progress HUD, so the view should have shown
 * one before calling portrait. A failure shows a toast, and a non-null response shows the returned
 * portrait data.
 */
package com.ralrovio.business.profile;

import com.ralrovio.base.BasePresenterImp;
import com.ralrovio.base.schedulers.BaseSchedulerProvider;
import com.ralrovio.data.bean.MsgBean;
import com.ralrovio.data.bean.PortraitBean;
import com.ralrovio.data.source.profile.ProfileDataSource;
import com.ralrovio.data.source.profile.ProfileRepository;

public class ProfilePresenterImpl <V extends ProfileView> extends BasePresenterImp<V>  implements ProfilePresenter<V>{

    ProfileRepository mRepository;
    private final BaseSchedulerProvider mSchedulerProvider;

    public ProfilePresenterImpl(ProfileRepository repository, BaseSchedulerProvider schedulerProvider) {
        super(schedulerProvider);
        this.mRepository = repository;
        this.mSchedulerProvider = schedulerProvider;
    }

    @Override
    public void portrait(String path) {
        // getView() runs only when a callback fires, so the result goes to whichever view is bound
        // at that moment.
        mRepository.portrait(path, new ProfileDataSource.UploadAvatarCallback() {
            @Override
            public void showToastError() {
                getView().dismissProgressHud();
                getView().showFailureToast("上传失败");
            }

            @Override
            public void portrait(MsgBean<PortraitBean> msgBean) {
                getView().dismissProgressHud();
                if (msgBean != null){
                    getView().showPortrait(msgBean.getData());
                }
            }

        });
    }
}
