package com.ralrovio;

import com.ralrovio.base.schedulers.BaseSchedulerProvider;
import com.ralrovio.base.schedulers.SchedulerProvider;
import com.ralrovio.data.source.Pay.PayRemoteDataSource;
import com.ralrovio.data.source.Pay.PayRepository;
import com.ralrovio.data.source.address.AddAddressRemoteDataSource;
import com.ralrovio.data.source.address.AddAddressRepository;
import com.ralrovio.data.source.address.AddressListRemoteDataSource;
import com.ralrovio.data.source.address.AddressListRepository;
import com.ralrovio.data.source.feedback.FeedbackRemoteDataSource;
import com.ralrovio.data.source.feedback.FeedbackRepository;
import com.ralrovio.data.source.local.LoginLocalDataSource;
import com.ralrovio.data.source.login.LoginRemoteDataSource;
import com.ralrovio.data.source.login.LoginRepository;
import com.ralrovio.data.source.profile.ProfileRemoteDataSource;
import com.ralrovio.data.source.profile.ProfileRepository;

/**
 * Single place that wires each repository to its data sources. Callers use these methods instead
 * of building repositories themselves.
 */
public class Injection {

    /**
     * Every provider goes through getInstance rather than new, so repeated calls get whatever
     * getInstance hands back.
     */
    public static AddressListRepository provideAddressListRepository() {
        return AddressListRepository.getInstance(AddressListRemoteDataSource.getInstance());
    }

    public static PayRepository providePayRepository() {
        return PayRepository.getInstance(PayRemoteDataSource.getInstance());
    }

    public static AddAddressRepository provideAddAddressRepository() {
        return AddAddressRepository.getInstance(AddAddressRemoteDataSource.getInstance());
    }

    /**
     * Login is the only repository here given both a remote and a local source. The order is
     * remote, then local.
     */
    public static LoginRepository provideLoginRepository() {
        return LoginRepository.getInstance(LoginRemoteDataSource.getInstance(), LoginLocalDataSource.getInstance());
    }

    public static ProfileRepository provideProfileRepository() {
        return ProfileRepository.getInstance(ProfileRemoteDataSource.getInstance());
    }

    public static FeedbackRepository provideFeedbackRepository() {
        return FeedbackRepository.getInstance(FeedbackRemoteDataSource.getInstance());
    }

    /**
     * Returned as BaseSchedulerProvider, so the implementation can be swapped here in one place.
     */
    public static BaseSchedulerProvider provideSchedulerProvider() {
        return SchedulerProvider.getInstance();
    }
}
