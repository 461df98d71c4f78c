/*
 * Builds the repositories and scheduler provider the rest of the app depends on, with one static
 * factory method per feature. Each method gets a remote data source through its static getInstance
 * and hands it to the matching repository's getInstance, so this wiring lives in one place and
 * callers never construct sources themselves. The class holds no state, so its methods can be
 * called in any order and any number of times. Whether repeated calls return the same object is
 * decided by those getInstance methods, not here.
 */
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
import com.ralrovio.data.source.ask.AskListRemoteDataSource;
import com.ralrovio.data.source.ask.AskListRepository;
import com.ralrovio.data.source.casesubject.CaseSubjectRemoteDataSource;
import com.ralrovio.data.source.casesubject.CaseSubjectRepository;
import com.ralrovio.data.source.casesubject.CaseSubjectSimpleRemoteSource;
import com.ralrovio.data.source.casesubject.CaseSubjectSimpleRepositiry;
import com.ralrovio.data.source.comment.CommentNoticeRemoteDataSource;
import com.ralrovio.data.source.comment.CommentNoticeRepository;
import com.ralrovio.data.source.coupon.MyCouponRepository;
import com.ralrovio.data.source.mine.coupon.MyCouponRemoteDataSource;
import com.ralrovio.data.source.mine.question.MyQuestionRemoteDataSource;
import com.ralrovio.data.source.chapter.ChapterAnswerSimpleRemoteDataSource;
import com.ralrovio.data.source.chapter.ChapterAnswerSimpleRepository;
import com.ralrovio.data.source.mine.question.MyQuestionRepository;
import com.ralrovio.data.source.report.ReportRemoteDataSource;
import com.ralrovio.data.source.report.ReportRepository;
import com.ralrovio.data.source.swcasesubject.CaseSelectSubjectRemoteDataSource;
import com.ralrovio.data.source.swcasesubject.CaseSelectSubjectRepository;

public class Injection {

    /**
     * The data source is obtained first and then passed as the repository's only dependency, which
     * is the pattern every factory below follows except the login one.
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
     * Login is the only repository here built from two sources, with the remote source passed
     * first and the local source second.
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
     * The return type is BaseSchedulerProvider rather than SchedulerProvider, so callers see only
     * the base type and the concrete provider can be swapped by changing this line alone.
     */
    public static BaseSchedulerProvider provideSchedulerProvider() {
        return SchedulerProvider.getInstance();
    }

    public static ReportRepository provideReportRepository() {
        return ReportRepository.getInstance(ReportRemoteDataSource.getInstance());
    }

    public static AskListRepository provideAskListRepository() {
        return AskListRepository.getInstance(AskListRemoteDataSource.getInstance());
    }

    public static MyQuestionRepository provideMyQuestionRepository() {
        return MyQuestionRepository.getInstance(MyQuestionRemoteDataSource.getInstance());
    }

    public static CommentNoticeRepository provideCommentNoticeRepository() {
        return CommentNoticeRepository.getInstance(CommentNoticeRemoteDataSource.getInstance());
    }

    /**
     * The method name is spelled provideMyCouponRepositoty, and callers must use that exact
     * spelling. The repository comes from the data.source.coupon package while its source comes
     * from data.source.mine.coupon.
     */
    public static MyCouponRepository provideMyCouponRepositoty() {
        return MyCouponRepository.getInstance(MyCouponRemoteDataSource.getInstance());
    }

    public static CaseSubjectRepository provideCaseSubjectRepository() {
        return CaseSubjectRepository.getInstance(CaseSubjectRemoteDataSource.getInstance());
    }

    /**
     * This factory pairs CaseSubjectSimpleRepositiry with a class named
     * CaseSubjectSimpleRemoteSource rather than a ...RemoteDataSource, and both names must match
     * the classes as they stand.
     */
    public static CaseSubjectSimpleRepositiry provideCaseSubjectSimpleRepositiry() {
        return CaseSubjectSimpleRepositiry.getInstance(CaseSubjectSimpleRemoteSource.getInstance());
    }

    /**
     * Uses the swcasesubject package's types, which are separate from the casesubject repositories
     * built by the two methods above.
     */
    public static CaseSelectSubjectRepository provideCaseSelectSubjectRepository() {
        return CaseSelectSubjectRepository.getInstance(CaseSelectSubjectRemoteDataSource.getInstance());
    }

    public static ChapterAnswerSimpleRepository provideChapterAnswerSimpleRepository() {
        return ChapterAnswerSimpleRepository.getInstance(ChapterAnswerSimpleRemoteDataSource.getInstance());
    }
}
