/*
 * Declares the Retrofit endpoint table the app uses for version checks, accounts, messages, live
 * broadcasts, purchases and addresses, course goods and study data, question practice, comments,
 * Q&A and distribution. A Retrofit instance built outside this interface turns each annotated
 * method into an HTTP call. Most paths are absolute and so bypass the base URL, while relative
 * paths and @Url methods depend on that base URL or on the caller. Every Flowable result is
 * wrapped in MsgBean, every Observable result except qrcode is wrapped in BaseEntry, and the two
 * Call methods are run by the caller. RxJava results are cold, so nothing is sent until
 * subscription, and each subscription sends its own request.
 */
package com.ralrovio.data.http;

import com.ralrovio.base.BaseEntry;
import com.ralrovio.data.bean.AddNoteBean;
import com.ralrovio.data.bean.AllMessageCountBean;
import com.ralrovio.data.bean.AnnouncementListBean;
import com.ralrovio.data.bean.GGListsBean;
import com.ralrovio.data.bean.GoodsBuyListsBean;
import com.ralrovio.data.bean.GoodsSubsetBean;
import com.ralrovio.data.bean.HelpCommonBean;
import com.ralrovio.data.bean.ImageBean;
import com.ralrovio.data.bean.LiveBroadcastPlaybackBean;
import com.ralrovio.data.bean.LiveBroadcastPurchaseBean;
import com.ralrovio.data.bean.LiveEvaluationBean;
import com.ralrovio.data.bean.LiveUserSignBean;
import com.ralrovio.data.bean.MessageRecordBean;
import com.ralrovio.data.bean.MessageRecordListBean;
import com.ralrovio.data.bean.MsgBean;
import com.ralrovio.data.bean.OrderDetailBean2;
import com.ralrovio.data.bean.OrderGenerateBean;
import com.ralrovio.data.bean.OrderListsBean;
import com.ralrovio.data.bean.PhoneAndQrcode;
import com.ralrovio.data.bean.PlatformListsBean;
import com.ralrovio.data.bean.PortraitBean;
import com.ralrovio.data.bean.RotationChartsBean;
import com.ralrovio.data.bean.SGCommentListsBean;
import com.ralrovio.data.bean.SGDetailBean;
import com.ralrovio.data.bean.SGListsBean;
import com.ralrovio.data.bean.SGPayInfoBean;
import com.ralrovio.data.bean.ShoppingBagBean;
import com.ralrovio.data.bean.StsBean;
import com.ralrovio.data.bean.StudyClassCompleteBean;
import com.ralrovio.data.bean.StudyCourseDateBean;
import com.ralrovio.data.bean.StudyDataBean;
import com.ralrovio.data.bean.StudyProblemDateBean;
import com.ralrovio.data.bean.SubsetNoteListsBean;
import com.ralrovio.data.bean.TokenBean;
import com.ralrovio.data.bean.UnsignedListsBean;
import com.ralrovio.data.bean.UploadNoteImgBean;
import com.ralrovio.data.bean.UserInfoExpBean;
import com.ralrovio.data.bean.VersionBean;
import com.ralrovio.data.bean.ViewThingsBean;
import com.ralrovio.data.bean.WatchListssBean;
import com.ralrovio.data.bean.course.AddressItemBean;
import com.ralrovio.data.bean.mine.UserAllHistory;
import com.ralrovio.data.bean.pay.PayBean;
import com.ralrovio.data.bean.questionbank.HasMsgBean;
import com.ralrovio.data.bean.welfare.FeedbackBean;
import com.ralrovio.data.bean.welfare.LiveListBean;

import io.reactivex.Flowable;
import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface HttpService {
//    最新版本
    @GET("version/android")
    Flowable<MsgBean<VersionBean>> version(@Query("versionCode") String versionCode);



//    公告
    @GET("https://www.quizbank.example/announcement/v2/list")
    Flowable<MsgBean<List<AnnouncementListBean>>> announcement_list();

//    获取资讯/帮助内容
    @GET("https://www.quizbank.example/help/get_help_types")
    Flowable<MsgBean<List<HelpCommonBean>>> help_get_help_types();

    @GET("https://www.quizbank.example/help/content/{id}")
    Flowable<MsgBean<HelpCommonBean>> help_content(@Path("id") int id);

//    通过类型获取简介内容
    @GET("https://www.quizbank.example/help/get_helps/{id}")
    Flowable<MsgBean<List<HelpCommonBean>>> get_helps(@Path("id") int id);

//    意见反馈
//    意见反馈新增
    @FormUrlEncoded
    @POST("feedback")
    Flowable<MsgBean> feedback(@Field("content") String content, @Field("image") String image,
                               @Header("Data-type") String Datatype,
                               @Header("Exam-type") String Examtype);
//    意见反馈列表
    @GET("https://www.quizbank.example/User/feedback")
    Flowable<MsgBean<List<FeedbackBean>>> feedbackList(@Header("Data-type") String Datatype,
                                                       @Header("Exam-type") String Examtype);

//    意见反馈详情
    @GET("https://www.quizbank.example/User/feedback_show/{id}")
    Flowable<MsgBean<FeedbackBean>> feedback_show(@Path("id") String id,
                                                  @Header("Data-type") String Datatype,
                                                  @Header("Exam-type") String Examtype);
//    意见反馈删除
    @GET("https://www.quizbank.example/User/feedback_delete/{id}")
    Flowable<MsgBean> feedback_delete(@Path("id") String id,
                                      @Header("Data-type") String Datatype,
                                      @Header("Exam-type") String Examtype);
//    观看记录
    @GET
    Flowable<MsgBean<UserAllHistory>> UserHistory(@Url String url,
                                                  @Header("Data-type") String Datatype,
                                                  @Header("Exam-type") String Examtype);

//    消息中心

//    消息记录
//    未读消息数（各项目）
    @GET("https://www.quizbank.example/message_record/message_count")
    Flowable<MsgBean<AllMessageCountBean>> message_count();

    /**
     * page and type are primitives, so each request carries both even when they are 0. The result
     * is one MessageRecordListBean holding the page, while message_record just below returns a
     * plain List<MessageRecordBean> from the same message_record group.
     */
    @GET("https://www.quizbank.example/message_record/list_app_index")
    Flowable<MsgBean<MessageRecordListBean>> message_record_list(@Query("page") int page,
                                                                 @Query("type") int type,
                                                                 @Header("Data-type") String Datatype,
                                                                 @Header("Exam-type") String Examtype);
//    消息记录门户列表
    @GET("https://www.quizbank.example/message_record/list_app_center")
    Flowable<MsgBean<List<MessageRecordBean>>> message_record(@Header("Data-type") String Datatype,
                                                              @Header("Exam-type") String Examtype);
//    消息记录门户删除
    @FormUrlEncoded
    @POST("https://www.quizbank.example/message_record/delMany")
    Flowable<MsgBean> message_record_delMany(@Field("ids") String ids,
                                             @Header("Data-type") String Datatype,
                                             @Header("Exam-type") String Examtype);

//    轮播图
    @GET("https://www.quizbank.example/rotation_chart/rotation_charts")
    @Headers("Accept: application/vnd.quizbank.v2+json")
    Flowable<MsgBean<List<RotationChartsBean>>> rotation_charts(@Query("platform_id") int platform_id,
                                                                @Query("place") int place);

//    获取直播列表
    @GET("https://www.quizbank.example/live_broadcast/list")
    Flowable<MsgBean<List<LiveListBean>>> getLiveList(@Query("platform_id") int platform_id);

//    查看直播是否结束或者还没开始
    @GET("https://www.quizbank.example/polyv/live_time/{live_id}")
    Flowable<MsgBean<Boolean>> live_time(@Path("live_id") int live_id, @Query("platform_id") int platform_id);

// 直播评价标签
    @GET("https://www.quizbank.example/live_broadcast/label")
    Flowable<MsgBean<List<LiveEvaluationBean>>> live_broadcast_label();

//      直播评价
    @FormUrlEncoded
    @POST("https://www.quizbank.example/live_broadcast/evaluate")
    Flowable<MsgBean> live_broadcast_evaluate(@Field("platform_id") int platform_id,
                                              @Field("live_id") int live_id,
                                              @Field("label") String label,
                                              @Field("detail") String detail);
//      直播价格计算
    @GET("https://www.quizbank.example/live_broadcast/purchase/{id}")
    Flowable<MsgBean<LiveBroadcastPurchaseBean>> live_broadcast_purchase(@Path("id") int id,
                                                                         @Query("platform_id") int platform_id);
//      直播支付
    @FormUrlEncoded
    @POST("https://www.quizbank.example/live_broadcast/generate")
    Flowable<MsgBean<PayBean>> live_broadcast_generate(@Field("platform_id") int platform_id,
                                                       @Field("bag_id") int bag_id,
                                                       @Field("payment_method") int payment_method,
                                                       @Field("live_id") int live_id);

//        直播回放
    @GET("https://www.quizbank.example/live_broadcast/playback")
    Flowable<MsgBean<LiveBroadcastPlaybackBean>> live_broadcast_playback(@Query("platform_id") int platform_id,
                                                                         @Query("page") int page);




//    polyv 直播签名
    @GET("https://www.quizbank.example/live/getUserSign")
    @Headers("Accept: application/vnd.quizbank.v2+json")
    Flowable<MsgBean<LiveUserSignBean>> getUserSign(@Query("platform_id") int platform_id, @Query("id") int id);


//    用户信息
    @GET("https://www.quizbank.example/question_bank/user/user_info?registered_source=android")
    @Headers("Accept: application/vnd.quizbank.v2+json")
    Flowable<MsgBean<UserInfoExpBean>> user_info();

//    连接到上一次访问的平台
    @GET("https://www.quizbank.example/question_bank/behavior/set_student_platform/{platform_id}")
    @Headers("Accept: application/vnd.quizbank.v2+json")
    Flowable<MsgBean> set_student_platform(@Path("platform_id") int platform_id);

//    记录行为
    @FormUrlEncoded
    @POST("https://www.quizbank.example/behavior_record/entry")
    Flowable<MsgBean> behavior_record_entry(@Field("equipment_infor") String equipment_infor, @Field("app_version") String app_version);

    //    直播行为记录
    @FormUrlEncoded
    @POST("https://www.quizbank.example/behavior_record/entry_live")
    Flowable<MsgBean> behavior_record_entry_live(@Field("platform_id") int platform_id,
                                                 @Field("live_id") int live_id,
                                                 @Field("watching") long watching);

//    发送验证码
    @FormUrlEncoded
    @Headers("Accept: application/vnd.quizbank.v2+json")
    @POST("https://www.quizbank.example/question_bank/user/verification")
    Flowable<MsgBean> getCode(@Field("phone") String phone,@Field("type") String type);


// 账号注销
    @FormUrlEncoded
    @Headers("Accept: application/vnd.quizbank.v2+json")
    @POST("https://www.quizbank.example/question_bank/user/bye")
    Flowable<MsgBean> user_bye(@Field("login") String login);

//    用户登录
    @FormUrlEncoded
    @Headers("Accept: application/vnd.quizbank.v2+json")
    @POST("https://www.quizbank.example/question_bank/user/login")
    Flowable<MsgBean<TokenBean>> userLogin(@Field("login") String login,
                                           @Field("registered") String registered,
                                           @Field("uuid") String uuid,@Field("deviceId") String deviceId);
//    用户微信登录
    @FormUrlEncoded
    @Headers("Accept: application/vnd.quizbank.v2+json")
    @POST("https://www.quizbank.example/question_bank/user/login")
    Flowable<MsgBean<TokenBean>> wx_login(@Field("union_id") String union_id,
                                          @Field("open_id") String open_id,
                                          @Field("registered") String registered,
                                          @Field("deviceId") String deviceId,
                                          @Field("nickname") String nickname,
                                          @Field("avatar") String avatar,
                                          @Field("uuid") String uuid);

//    登录并绑定微信
    @FormUrlEncoded
    @POST("https://app.quizbank.example/login_binding")
    Flowable<MsgBean<TokenBean>> login_binding(@Field("login") String login,
                                               @Field("uuid") String uuid,
                                               @Field("registered") String registered,
                                               @Field("union_id") String union_id,
                                               @Field("open_id") String open_id,
                                               @Field("nickname") String nickname,
                                               @Field("avatar") String avatar,
                                               @Field("deviceId") String deviceId);

//    微信绑定新用户
    @FormUrlEncoded
    @Headers("Accept: application/vnd.quizbank.v2+json")
    @POST("https://www.quizbank.example/question_bank/user/wechat_binding")
    Flowable<MsgBean> wechat_binding(@Field("union_id") String union_id,
                                     @Field("open_id") String open_id,
                                     @Field("registered") String registered);

//    微信解绑
    @GET("https://www.quizbank.example/question_bank/user/wechat_untying?registered=android")
    @Headers("Accept: application/vnd.quizbank.v2+json")
    Flowable<MsgBean> wechat_untying();

// 修改昵称
    @FormUrlEncoded
    @Headers("Accept: application/vnd.quizbank.v2+json")
    @POST("https://www.quizbank.example/question_bank/user/change_nickname")
    Flowable<MsgBean> nickname(@Field("nickname") String nickname);

//    更换手机号
    @FormUrlEncoded
    @POST("https://www.quizbank.example/user/change_phone")
    Flowable<MsgBean<Boolean>> user_change_phone(@Field("old_phone") String old_phone,
                                                 @Field("new_phone") String new_phone,
                                                 @Field("old_yzm") String old_yzm,
                                                 @Field("new_yzm") String new_yzm,
                                                 @Field("step") String step);

//阿里oss
    @POST("https://www.quizbank.example/alibaba/get_sts")
    Flowable<MsgBean<StsBean>> alibaba_get_sts();

// 抖店 开班
    @FormUrlEncoded
    @POST("https://new.quizbank.example/douyin/open_course")
    Flowable<MsgBean> doudianOpenCourses(@Field("third_order_no") String third_order_no, @Field("phone") String phone);

//    抖店订单校验
    @GET("https://www.quizbank.example/user/is_doudian_order")
    Flowable<MsgBean> isDoudianOrder(@Query("third_order_id") String third_order_id);

//    订单
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST
    Flowable<MsgBean<PayBean>> ordersGenerate(@Url String url,@Field("type") int type,
                                               @Field("type_id") int type_id,
                                               @Field("coupon_id") int coupon_id,
                                               @Field("bag_id") int bag_id,
                                               @Field("duration") int duration,
                                               @Field("payment_method") int payment_method,
                                               @Field("shipping_address") String shipping_address,
                                               @Field("zhibo_id") int zhibo_id,
                                               @Field("from_data_type") String from_data_type,
                                               @Header("Data-type") String Datatype,
                                               @Header("Exam-type") String Examtype);
//    地址
@GET("https://www.quizbank.example/orders/addressList")
@Headers("Accept: application/json")
Flowable<MsgBean<List<AddressItemBean>>> ordersAddressList();

    @Headers("Accept: application/json")
    @FormUrlEncoded
    @POST
    Flowable<MsgBean> ordersAddAddress(@Url String url,
                                       @Field("name") String name,
                                       @Field("phone") String phone,
                                       @Field("province_id") int province_id,
                                       @Field("city_id") int city_id,
                                       @Field("region_id") int region_id,
                                       @Field("content") String content,
                                       @Field("default") int is_default);

    /**
     * ordersSaveAddress posts the same seven form keys as ordersAddAddress and uses the same
     * Accept header. Only the URL the caller passes tells the two apart, so which server action
     * runs depends entirely on that URL. province_id, city_id, region_id and default are
     * primitives and are always present in the body.
     */
    @Headers("Accept: application/json")
    @FormUrlEncoded
    @POST
    Flowable<MsgBean> ordersSaveAddress(@Url String url,
                                       @Field("name") String name,
                                       @Field("phone") String phone,
                                       @Field("province_id") int province_id,
                                       @Field("city_id") int city_id,
                                       @Field("region_id") int region_id,
                                       @Field("content") String content,
                                       @Field("default") int is_default);

    /**
     * A bare GET to the caller's URL with no query or body. Anything that picks the address to
     * delete must already be inside that URL string. The reply is read only as an untyped MsgBean,
     * so callers can check its status fields but get no payload type.
     */
    @Headers("Accept: application/json")
    @GET
    Flowable<MsgBean> ordersDelAddress(@Url String url);

//    微信支付宝支付查询
    @GET("https://www.quizbank.example/purchase/view_things/{type}/{id}")
    Flowable<MsgBean<ViewThingsBean>> view_things(@Path("id") int id,
                                              @Path("type") int type,
                                              @Query("platform_id") int platform_id);

    //    购物袋
    @GET("https://www.quizbank.example/purchase/shopping_bag/{id}")
    Flowable<MsgBean<ShoppingBagBean>> shopping_bag(@Path("id") int id,
                                                  @Query("platform_id") int platform_id);

//    书本订单生成
    @FormUrlEncoded
    @POST("https://www.quizbank.example/purchase/book_order/generate")
    Flowable<MsgBean<PayBean>> bookOrderGenerate(@Field("platform_id") int platform_id,
                                                 @Field("type") int type,
                                                 @Field("type_id") int type_id,
                                                 @Field("payment_method") int payment_method,
                                                 @Field("shipping_address") String shipping_address,
                                                 @Field("zhibo_id") int zhibo_id,
                                                 @Field("from_data_type") String from_data_type,
                                                 @Field("book_selected") String book_selected);

    //    用户二维码
    @GET("https://www.quizbank.example/user_qrcode/qrcode")
    Observable<PhoneAndQrcode> qrcode(@Query("user_id") String user_id);


    //    上传文件
    @Headers("Accept: application/json")
    @Multipart
    @POST("https://www.quizbank.example/upload_img/1")
    Call<MsgBean<ImageBean>> upload_img(@Part MultipartBody.Part file);

    //    上传头像
    @Headers("Accept: application/vnd.quizbank.v2+json")
    @Multipart
    @POST("https://www.quizbank.example/question_bank/user/head_portait")
    Call<MsgBean<PortraitBean>> portrait(@Part MultipartBody.Part file);

    @Multipart
    @POST("https://new.quizbank.example/goods/upload_note_img")
    Observable<BaseEntry<UploadNoteImgBean>> uploadNoteImg(@Part MultipartBody.Part file);

    //    直播是否已观看等
    @FormUrlEncoded
    @POST("https://new.quizbank.example/f/study/live_watch")
    Observable<BaseEntry> liveWatch(@Field("platform_id") int platform_id);

    //    wow首页
    @FormUrlEncoded
    @POST("https://new.quizbank.example/f/study/summary_data")
    Observable<BaseEntry<StudyDataBean>> studyDataHome(@Field("platform_id") int platform_id);

    //    详情页
    @FormUrlEncoded
    @POST("https://new.quizbank.example/f/study/subject_lists")
    Observable<BaseEntry<StudyCourseDateBean>> studyCourseDetail(@Field("platform_id") int platform_id);

    //    刷题分析
    @FormUrlEncoded
    @POST("https://new.quizbank.example/f/study/question_data")
    Observable<BaseEntry<StudyProblemDateBean>> studyQuestionDetail(@Field("platform_id") int platform_id);

    //    班课学习进度
    @FormUrlEncoded
    @POST("https://new.quizbank.example/f/study/watch_data")
    Observable<BaseEntry<StudyClassCompleteBean>> studyClassComplete(@Field("platform_id") int platform_id,
                                                                     @Field("subject_id") int subject_id);

    //    平台列表
    @GET("https://new.quizbank.example/config/platform_lists")
    Observable<BaseEntry<PlatformListsBean>> platformLists();

    //    检查u_token
    @POST("https://new.quizbank.example/f/t/check")
    Observable<BaseEntry> checkToken();

    //    通过平台id获取班课列表
    @GET("https://new.quizbank.example/goods/gg_lists")
    Observable<BaseEntry<GGListsBean>> ggLists(@Query("platform_id") int platform_id);

    //    获取班课详情
    @GET("https://new.quizbank.example/goods/gg_detail")
    Observable<BaseEntry<SGDetailBean>> ggDetail(@Query("id") int goods_id);

    //    有无新消息(x)
    @POST("https://new.quizbank.example/f/q/has_msg_new")
    Observable<BaseEntry<HasMsgBean>> hasMsg();

    //    获取班课支付信息
    @GET("https://new.quizbank.example/goods/gg_pay_info")
    Observable<BaseEntry<SGPayInfoBean>> ggPayInfo(@Query("id") int goods_id,
                                                   @Query("specs_id_str") String specs_id_str,
                                                   @Query("service_time") int service_time);

    //    获取班课二级详情
    @GET("https://new.quizbank.example/goods/subset")
    Observable<BaseEntry<GoodsSubsetBean>> goodsSubset(@Query("class_id") int class_id,
                                                       @Query("stage_goods_id") int stage_goods_id);

    //    是否有播放权
    @GET("https://new.quizbank.example/goods/is_play")
    Observable<BaseEntry> isPlay(@Query("subset_id") int subset_id,
                                 @Query("stage_goods_id") int stage_goods_id);

    //    班课评价列表
    @GET("https://new.quizbank.example/goods/gg_comment_lists")
    Observable<BaseEntry<SGCommentListsBean>> ggCommentLists(@Query("group_goods_id") int group_goods_id,
                                                             @Query("is_specs") int is_specs,
                                                             @Query("page") int page,
                                                             @Query("limit") int limit);

    //    发布评论
    @FormUrlEncoded
    @POST("https://new.quizbank.example/goods/save_gg_comment")
    Observable<BaseEntry> saveGgComment(@Field("group_goods_id") int group_goods_id,
                                        @Field("star") int star,
                                        @Field("content") String content);

    //    通过平台id获取班课列表
    @GET("https://new.quizbank.example/goods/sg_lists")
    Observable<BaseEntry<SGListsBean>> sgLists(@Query("platform_id") int platform_id);

    //    获取班课详情
    @GET("https://new.quizbank.example/goods/sg_detail")
    Observable<BaseEntry<SGDetailBean>> sgDetail(@Query("id") int goods_id);

    //    获取班课支付信息
    @GET("https://new.quizbank.example/goods/sg_pay_info")
    Observable<BaseEntry<SGPayInfoBean>> sgPayInfo(@Query("id") int goods_id,
                                                   @Query("specs_id_str") String specs_id_str);

    //    班课评价列表
    @GET("https://new.quizbank.example/goods/sg_comment_lists")
    Observable<BaseEntry<SGCommentListsBean>> sgCommentLists(@Query("stage_goods_id") int stage_goods_id,
                                                             @Query("page") int page,
                                                             @Query("limit") int limit);

    //    发布评论
    @FormUrlEncoded
    @POST("https://new.quizbank.example/goods/save_sg_comment")
    Observable<BaseEntry> saveSgComment(@Field("stage_goods_id") int stage_goods_id,
                                        @Field("star") int star,
                                        @Field("content") String content);

    //    获取讲义/资料列表
    @GET("https://new.quizbank.example/goods/class_document_lists")
    Observable<BaseEntry<GoodsSubsetBean>> classDocumentLists(@Query("class_id") int class_id,
                                                              @Query("stage_goods_id") int stage_goods_id);

    //    获取笔记列表
    @GET("https://new.quizbank.example/goods/class_note_lists")
    Observable<BaseEntry<GoodsSubsetBean>> classNoteLists(@Query("class_id") int class_id,
                                                          @Query("stage_goods_id") int stage_goods_id);

    //    发布笔记
    @FormUrlEncoded
    @POST("https://new.quizbank.example/goods/add_note")
    Observable<BaseEntry<AddNoteBean>> addNote(@Field("id") int id,
                                               @Field("subset_id") int subset_id,
                                               @Field("img_str") String img_str,
                                               @Field("content") String content,
                                               @Field("current_video_time") int current_video_time,
                                               @Field("stage_goods_id") int stage_goods_id);

    //    删除笔记
    @FormUrlEncoded
    @POST("https://new.quizbank.example/goods/del_note")
    Observable<BaseEntry> delNote(@Field("id_str") String id_str);

    //    播放记录
    @FormUrlEncoded
    @POST("https://new.quizbank.example/subset/save_watch_record")
    Observable<BaseEntry> saveWatchRecord(@Field("subset_id") int subset_id,
                                          @Field("time_part") String time_part,
                                          @Field("real_time") long real_time,
                                          @Field("last_second") int last_second,
                                          @Field("stage_goods_id") int stage_goods_id);

    //    环线保存阿里云视频id
    @FormUrlEncoded
    @POST("https://new.quizbank.example/goods/sd_record")
    Observable<BaseEntry> sdRecord(@Field("subset_id") int subset_id,
                                   @Field("vid") String vid,
                                   @Field("stage_goods_id") int stage_goods_id);

    //    资料追加观看次数
    @FormUrlEncoded
    @POST("https://new.quizbank.example/goods/add_watch_times")
    Observable<BaseEntry> addWatchTimes(@Field("subset_id") int subset_id,
                                        @Field("stage_goods_id") int stage_goods_id);

    //    购买列表
    @GET("https://new.quizbank.example/goods/buy_lists")
    Observable<BaseEntry<GoodsBuyListsBean>> buyLists(@Query("platform_id") int platform_id);

    //    我的订单
    @GET("https://new.quizbank.example/order/lists")
    Observable<BaseEntry<OrderListsBean>> orderLists(@Query("platform_id") int platform_id,
                                                     @Query("page") int page,
                                                     @Query("limit") int limit);

    //    班课观看记录
    @GET("https://new.quizbank.example/goods/watch_lists")
    Observable<BaseEntry<WatchListssBean>> watchLists(@Query("platform_id") int platform_id,
                                                      @Query("page") int page,
                                                      @Query("limit") int limit);

    //    订单详情2
    @GET("https://new.quizbank.example/order/detail")
    Observable<BaseEntry<OrderDetailBean2>> orderDetail2(@Query("id") int id);

    //    生成订单
    @FormUrlEncoded
    @POST("https://new.quizbank.example/order/generate")
    Observable<BaseEntry<OrderGenerateBean>> orderGenerate(
            @Field("goods_type") int goods_type,
            @Field("goods_id") int goods_id,
            @Field("specs_id_json") String specs_id_json,
            @Field("service_time") int service_time,
            @Field("book_ids") String book_ids,
            @Field("total_discount_price") String total_discount_price,
            @Field("address_id") String address_id,
            @Field("pay_type") int pay_type,
            @Field("post_fee") String post_fee
    );

    //    获取合同信息
    @FormUrlEncoded
    @POST("https://new.quizbank.example/f/agreement/info")
    Observable<BaseEntry> agreementInfo(
            @Field("order_id") int order_id,
            @Field("goods_type") int goods_type,
            @Field("goods_id") int goods_id
    );

    //   获取协议
    @FormUrlEncoded
    @POST("https://new.quizbank.example/f/agreement/main_info2")
    Observable<BaseEntry> agreementMainInfo(
            @Field("id") int id,
            @Field("goods_type") int goods_type,
            @Field("goods_id") int goods_id,
            @Field("specs_name_str") String specs_name_str
    );

//    未签合同列表
    @POST("https://new.quizbank.example/f/agreement/unsigned_lists")
    Observable<BaseEntry<UnsignedListsBean>> unsignedLists();

//    签合同
    @FormUrlEncoded
    @POST("https://new.quizbank.example/f/agreement/signed")
    Observable<BaseEntry> agreementSigned(
            @Field("order_id") int order_id,
            @Field("goods_type") int goods_type,
            @Field("goods_id") int goods_id
    );

    //    班课列表观看判断
    @GET("https://new.quizbank.example/goods/subset_note_lists")
    Observable<BaseEntry<SubsetNoteListsBean>> subsetNoteLists(@Query("class_subset_id") int subset_id,
                                                               @Query("stage_goods_id") int stage_goods_id);

    //    讲义资料点击记录
    @FormUrlEncoded
    @POST("https://new.quizbank.example/goods/dd_record")
    Observable<BaseEntry> ddRecord(@Field("document_id") int document_id,
                                   @Field("d_url") String d_url,
                                   @Field("stage_goods_id") int stage_goods_id,
                                   @Field("type") int type);

//    旧版：案例题作答
    @FormUrlEncoded
    @POST("https://www.quizbank.example/comments/new")
    Flowable<MsgBean<com.ralrovio.data.bean.NewCommentTopBean>> newComments(@Field("question_id") String question_id,
                                                                          @Field("parent_id") String parent_id,
                                                                          @Field("token") String token);

    @GET
    Flowable<MsgBean<com.ralrovio.data.bean.QuestionsCaseBean>> getQuestionsCaseBean(@Url String url,
                                                                                   @Query("chapter_id") String chapter_id,
                                                                                   @Query("token") String token);

    @FormUrlEncoded
    @POST("https://www.quizbank.example/question_bank/examination_type")
    Flowable<MsgBean> examinationType(@Field("pid") String pid, @Field("token") String token, @Field("sign") String sign);

    /**
     * The form key is sent literally as quetion_type_num, so changing the spelling changes the
     * request the server receives. addFavorites, deleteFavorites and wrong_remove all post the
     * same four keys and differ only in path. Switching a question in or out of favorites is
     * therefore just a choice of method with the same arguments.
     */
    @FormUrlEncoded
    @POST("https://www.quizbank.example/favorites/add")
    Flowable<MsgBean> addFavorites(@Field("question_id") String question_id,
                                   @Field("quetion_type_num") String quetion_type_num,
                                   @Field("start_id") String start_id,
                                   @Field("token") String token);

    /**
     * This mirrors addFavorites field for field: question_id, quetion_type_num, start_id and
     * token. Only the path differs, so a caller can reuse the arguments it built for the add call
     * to undo it.
     */
    @FormUrlEncoded
    @POST("https://www.quizbank.example/favorites/delete")
    Flowable<MsgBean> deleteFavorites(@Field("question_id") String question_id,
                                      @Field("quetion_type_num") String quetion_type_num,
                                      @Field("start_id") String start_id,
                                      @Field("token") String token);

    /**
     * This is overloaded with the three-argument addNotes further down, and both post to the same
     * notes/add path. Java picks the overload by argument count, five Strings here against three
     * there. So the number of arguments at the call site decides which form keys reach the server:
     * caping, question_id, notes, chapter_id and token here, or token, subject_id and chapter_id
     * there.
     */
    @FormUrlEncoded
    @POST("https://www.quizbank.example/notes/add")
    Flowable<MsgBean> addNotes(@Field("caping") String caping,
                               @Field("question_id") String question_id,
                               @Field("notes") String notes,
                               @Field("chapter_id") String chapter_id,
                               @Field("token") String token);

    /**
     * The result type ExamBeanV2 is shared with time_exam_case_exam and getReport, so code that
     * renders one can render the others. Every argument is a String form field, and any null is
     * left out of the body.
     */
    @FormUrlEncoded
    @POST("https://www.quizbank.example/exam/start")
    Flowable<MsgBean<com.ralrovio.data.bean.ExamBeanV2>> startExam(@Field("chapter_id") String chapter_id,
                                                                   @Field("caping") String caping,
                                                                   @Field("exam_id") String exam_id,
                                                                   @Field("token") String token);

    /**
     * answerExam and answerExamSubmit share exam_id, caping, history, replace, answer_time and
     * practice_id. Only the submit call adds token. A history and replace pair built for saving
     * progress here can be posted unchanged to answerExamSubmit when the attempt is finished.
     */
    @FormUrlEncoded
    @POST("https://www.quizbank.example/exam/answer")
    Flowable<MsgBean> answerExam(@Field("exam_id") String exam_id,
                                 @Field("caping") String caping,
                                 @Field("history") String history,
                                 @Field("replace") String replace,
                                 @Field("answer_time") String answer_time,
                                 @Field("practice_id") String practice_id);

    /**
     * This posts the same keys as answerExam plus token, to the answer_submit path. The reply is
     * read only as an untyped MsgBean, so callers get just the status wrapper.
     */
    @FormUrlEncoded
    @POST("https://www.quizbank.example/exam/answer_submit")
    Flowable<MsgBean> answerExamSubmit(@Field("exam_id") String exam_id,
                                       @Field("caping") String caping,
                                       @Field("history") String history,
                                       @Field("replace") String replace,
                                       @Field("token") String token,
                                       @Field("answer_time") String answer_time,
                                       @Field("practice_id") String practice_id);

    /**
     * This is the timed-exam version of startExam. It sends chapter_id, exam_id and token but no
     * caping, and it returns the same ExamBeanV2 shape.
     */
    @FormUrlEncoded
    @POST("https://www.quizbank.example/time_exam/case_exam")
    Flowable<MsgBean<com.ralrovio.data.bean.ExamBeanV2>> time_exam_case_exam(@Field("chapter_id") String chapter_id,
                                                                             @Field("exam_id") String exam_id,
                                                                             @Field("token") String token);

    /**
     * The timed-exam paper submission uses the key cap_id where answerExam uses caping, and it
     * also sends accuracy and token. The reply is a TimeExamAnswerExamBean rather than a bare
     * status, so the caller can read a result straight back from the submit.
     */
    @FormUrlEncoded
    @POST("https://www.quizbank.example/time_exam/case_papers")
    Flowable<MsgBean<com.ralrovio.data.bean.TimeExamAnswerExamBean>> time_exam_case_papers(@Field("exam_id") String exam_id,
                                                                                           @Field("cap_id") String cap_id,
                                                                                           @Field("history") String history,
                                                                                           @Field("replace") String replace,
                                                                                           @Field("accuracy") String accuracy,
                                                                                           @Field("answer_time") String answer_time,
                                                                                           @Field("token") String token);

    /**
     * note_data, favorite_data and wrong_data all GET a page of TestQuestionsBean using
     * chapter_id, caping, token and page. Only their second parameter differs: history here,
     * identity_id and task_index in the next two. page is a String, so a null page is dropped from
     * the query rather than sent as 0.
     */
    @GET("https://www.quizbank.example/notes/data")
    Flowable<MsgBean<com.ralrovio.data.bean.TestQuestionsBean>> note_data(@Query("chapter_id") String chapter_id,
                                                                          @Query("history") String history,
                                                                          @Query("caping") String caping,
                                                                          @Query("token") String token,
                                                                          @Query("page") String page);

    /**
     * This has the same shape as note_data, except the second query key is identity_id and the
     * path is favorites/data. A null identity_id is left out of the URL.
     */
    @GET("https://www.quizbank.example/favorites/data")
    Flowable<MsgBean<com.ralrovio.data.bean.TestQuestionsBean>> favorite_data(@Query("chapter_id") String chapter_id,
                                                                              @Query("identity_id") String identity_id,
                                                                              @Query("caping") String caping,
                                                                              @Query("token") String token,
                                                                              @Query("page") String page);

    /**
     * This has the same shape as note_data, except the second query key is task_index and the path
     * is wrong/data. The result type is the shared TestQuestionsBean, so one list screen can show
     * all three sources.
     */
    @GET("https://www.quizbank.example/wrong/data")
    Flowable<MsgBean<com.ralrovio.data.bean.TestQuestionsBean>> wrong_data(@Query("chapter_id") String chapter_id,
                                                                           @Query("task_index") String task_index,
                                                                           @Query("caping") String caping,
                                                                           @Query("token") String token,
                                                                           @Query("page") String page);

    /**
     * This removes a question from the wrong list using the same four form keys as addFavorites
     * and deleteFavorites, including the literal quetion_type_num.
     */
    @FormUrlEncoded
    @POST("https://www.quizbank.example/wrong/remove")
    Flowable<MsgBean> wrong_remove(@Field("question_id") String question_id,
                                   @Field("quetion_type_num") String quetion_type_num,
                                   @Field("start_id") String start_id,
                                   @Field("token") String token);

    /**
     * This posts nine String form fields for one answer, among them is_submit, alltests and
     * test_time. The reply is typed as AccuracyBean. Every value is a String, so any null drops
     * out of the body, and the caller decides how booleans and numbers are formatted before they
     * are sent.
     */
    @FormUrlEncoded
    @POST("https://www.quizbank.example/answer/post")
    Flowable<MsgBean<com.ralrovio.data.bean.AccuracyBean>> postAnswer(@Field("exam_id") String exam_id,
                                                                      @Field("chapter_id") String chapter_id,
                                                                      @Field("cap_id") String cap_id,
                                                                      @Field("question_id") String question_id,
                                                                      @Field("content") String content,
                                                                      @Field("accuracy") String accuracy,
                                                                      @Field("is_submit") String is_submit,
                                                                      @Field("alltests") String alltests,
                                                                      @Field("test_time") String test_time);

    /**
     * getContinuesPieceCase adds auto_login_key to the query, while getContinuesChapterCase just
     * below sends only pid, chapter_id and history. Both return TestQuestionsBean.
     */
    @GET("https://www.quizbank.example/continues/piece_case")
    Flowable<MsgBean<com.ralrovio.data.bean.TestQuestionsBean>> getContinuesPieceCase(@Query("pid") String pid,
                                                                                      @Query("auto_login_key") String auto_login_key,
                                                                                      @Query("chapter_id") String chapter_id,
                                                                                      @Query("history") String history);

    /**
     * This resumes by chapter with pid, chapter_id and history, all as query strings, and it sends
     * no token or key. Nulls are omitted from the URL.
     */
    @GET("https://www.quizbank.example/continues/chapter_case")
    Flowable<MsgBean<com.ralrovio.data.bean.TestQuestionsBean>> getContinuesChapterCase(@Query("pid") String pid,
                                                                                        @Query("chapter_id") String chapter_id,
                                                                                        @Query("history") String history);

    /**
     * Retrofit's default string conversion turns the boolean substantial into "true" or "false" in
     * the form body. circle is an int primitive and is always posted. The other three Strings drop
     * out when null.
     */
    @FormUrlEncoded
    @POST("https://www.quizbank.example/answer/record")
    Flowable<MsgBean> recordAnswer(@Field("start_id") String start_id,
                                   @Field("substantial") boolean substantial,
                                   @Field("circle") int circle,
                                   @Field("token") String token,
                                   @Field("mark_whether_board") String mark_whether_board);

//    旧版：报告、排行、领券
    @GET("https://www.quizbank.example/report/presentations")
    Flowable<MsgBean<com.ralrovio.data.bean.ReportBean>> getPresentations(@Query("practice_record_id") String practice_record_id,
                                                                         @Header("Data-type") String Datatype,
                                                                         @Header("Exam-type") String Examtype);

    /**
     * exam_id and caping go in the query, and the two project headers go out only when non-null.
     * The reply reuses ExamBeanV2, the same type startExam returns.
     */
    @GET("https://www.quizbank.example/report/exam")
    Flowable<MsgBean<com.ralrovio.data.bean.ExamBeanV2>> getReport(@Query("exam_id") String exam_id,
                                                                   @Query("caping") String caping,
                                                                   @Header("Data-type") String Datatype,
                                                                   @Header("Exam-type") String Examtype);

    /**
     * This fetches a ModelTestExamBean for one exam_id. The exam is chosen by the query, and the
     * project comes from the Data-type and Exam-type headers.
     */
    @GET("https://www.quizbank.example/report/question_record")
    Flowable<MsgBean<com.ralrovio.data.bean.ModelTestExamBean>> questionRecord(@Query("exam_id") String exam_id,
                                                                               @Header("Data-type") String Datatype,
                                                                               @Header("Exam-type") String Examtype);

    /**
     * This returns a ReportRankingListBean for the exam_id given as a query parameter. It has no
     * page parameter, so whatever the ranking holds comes back in one reply.
     */
    @GET("https://www.quizbank.example/report/top_exam")
    Flowable<MsgBean<com.ralrovio.data.bean.ReportRankingListBean>> topExam(@Query("exam_id") String exam_id,
                                                                           @Header("Data-type") String Datatype,
                                                                           @Header("Exam-type") String Examtype);

    /**
     * This posts id and hash as form fields while the project type travels in headers. A null hash
     * leaves the key out of the body entirely.
     */
    @FormUrlEncoded
    @POST("https://www.quizbank.example/discount/collect_coupons")
    Flowable<MsgBean> collect_coupons(@Field("id") String id,
                                      @Field("hash") String hash,
                                      @Header("Data-type") String Datatype,
                                      @Header("Exam-type") String Examtype);

//    旧版：题目评论
    @GET("https://www.quizbank.example/comments/lists")
    Flowable<MsgBean<List<com.ralrovio.data.bean.CommentBean>>> commentLists(@Query("question_id") String question_id,
                                                                           @Query("page") String page,
                                                                           @Query("type") String type,
                                                                           @Query("parent_id") String parent_id,
                                                                           @Header("Data-type") String Datatype,
                                                                           @Header("Exam-type") String Examtype);

    @FormUrlEncoded
    @POST
    Flowable<MsgBean<Integer>> answersQuestion(@Field("question_id") String question_id,
                                               @Field("reply_id") String reply_id,
                                               @Field("content") String content,
                                               @Field("images") String images,
                                               @Field("type") String type,
                                               @Field("parent_id") String parent_id,
                                               @Url String url,
                                               @Field("data_type") String data_type,
                                               @Field("exam_type") String exam_type);

    /**
     * page is an int and always sent, while sort is a String that drops out when null. The reply
     * is a CurriculumCommentListBean for one question_id.
     */
    @GET("https://www.quizbank.example/comments/one_level")
    Flowable<MsgBean<com.ralrovio.data.bean.CurriculumCommentListBean>> commentsOneLevel(@Query("question_id") String question_id,
                                                                                        @Query("sort") String sort,
                                                                                        @Query("page") int page,
                                                                                        @Header("Data-type") String Datatype,
                                                                                        @Header("Exam-type") String Examtype);

    /**
     * This looks up one comment by its id through the query. The result type MyQuestionBean is the
     * element type that getMyComments returns in a list.
     */
    @GET("https://www.quizbank.example/comments/details")
    Flowable<MsgBean<com.ralrovio.data.bean.MyQuestionBean>> commentsDetails(@Query("id") String id,
                                                                           @Header("Data-type") String Datatype,
                                                                           @Header("Exam-type") String Examtype);

    /**
     * Both type and page are Strings here, unlike commentsOneLevel, where page is an int. So a
     * null page here is dropped from the query instead of being sent as 0.
     */
    @GET("https://www.quizbank.example/comments/my")
    Flowable<MsgBean<List<com.ralrovio.data.bean.MyQuestionBean>>> getMyComments(@Query("type") String type,
                                                                               @Query("page") String page,
                                                                               @Header("Data-type") String Datatype,
                                                                               @Header("Exam-type") String Examtype);

    /**
     * The comment to delete is picked only through the caller's url. data_type and exam_type go in
     * the form body, not in headers.
     */
    @FormUrlEncoded
    @POST
    Flowable<MsgBean> delComments(@Url String url,
                                  @Field("data_type") String data_type,
                                  @Field("exam_type") String exam_type);

    /**
     * do_comment is an int and always in the query. id and token drop out when null. The reply
     * type QuestionAnswerBean is the same one the two message_record answer lists return.
     */
    @GET("https://www.quizbank.example/comments/notices")
    Flowable<MsgBean<com.ralrovio.data.bean.QuestionAnswerBean>> getCommentNotices(@Query("do_comment") int do_comment,
                                                                                 @Query("id") String id,
                                                                                 @Query("token") String token);

    /**
     * This posts the message type to clear as a form field, and the project goes in the two
     * headers. The reply has no typed payload.
     */
    @FormUrlEncoded
    @POST("https://www.quizbank.example/message_record/clean_message")
    Flowable<MsgBean> clean_message(@Field("type") String type,
                                    @Header("Data-type") String Datatype,
                                    @Header("Exam-type") String Examtype);

    /**
     * This is a paged list of QuestionAnswerBean; the int page is always sent. It has the same
     * shape as message_record_my_answer, which differs only in path.
     */
    @GET("https://www.quizbank.example/message_record/audio_answer")
    Flowable<MsgBean<com.ralrovio.data.bean.QuestionAnswerBean>> message_record_audio_answer(@Query("page") int page,
                                                                                           @Header("Data-type") String Datatype,
                                                                                           @Header("Exam-type") String Examtype);

    /**
     * Same as message_record_audio_answer except for the my_answer path. Callers can switch
     * between the two tabs by method and keep the same page arguments.
     */
    @GET("https://www.quizbank.example/message_record/my_answer")
    Flowable<MsgBean<com.ralrovio.data.bean.QuestionAnswerBean>> message_record_my_answer(@Query("page") int page,
                                                                                        @Header("Data-type") String Datatype,
                                                                                        @Header("Exam-type") String Examtype);

//    旧版：优惠券、分销
    @GET
    Flowable<MsgBean<List<com.ralrovio.data.bean.coupon.Coupon>>> userCoupon(@Url String url,
                                                                           @Query("user_id") String user_id,
                                                                           @Query("cid") String cid);

    /**
     * The caller's url picks the target. ids, uid and cid are Strings, so how several ids are
     * joined inside ids is up to the caller.
     */
    @FormUrlEncoded
    @POST
    Flowable<MsgBean> deleteCoupon(@Url String url,
                                   @Field("ids") String ids,
                                   @Field("uid") String uid,
                                   @Field("cid") String cid);

    /**
     * This has no query parameters; the project comes only from the Data-type and Exam-type
     * headers. The reply is a DistributionTotalRecordBean.
     */
    @GET("https://www.quizbank.example/distribution/total_record")
    Flowable<MsgBean<com.ralrovio.data.bean.DistributionTotalRecordBean>> distribution_total_record(@Header("Data-type") String Datatype,
                                                                                                  @Header("Exam-type") String Examtype);

    /**
     * This is a paged distribution log. distribution_records below returns the same
     * DistributionDistributionLogBean type but filters by id and type as well.
     */
    @GET("https://www.quizbank.example/distribution/distribution_log")
    Flowable<MsgBean<com.ralrovio.data.bean.DistributionDistributionLogBean>> distribution_distribution_log(@Query("page") int page,
                                                                                                          @Header("Data-type") String Datatype,
                                                                                                          @Header("Exam-type") String Examtype);

    /**
     * This is a paged withdrawal log with the int page always sent. It pairs with
     * distribution_withdrawal, which posts new withdrawals.
     */
    @GET("https://www.quizbank.example/distribution/withdrawal_log")
    Flowable<MsgBean<com.ralrovio.data.bean.DistributionWithdrawalLogBean>> distribution_withdrawal_log(@Query("page") int page,
                                                                                                      @Header("Data-type") String Datatype,
                                                                                                      @Header("Exam-type") String Examtype);

//    旧版：问答社区
    @GET("https://www.quizbank.example/qa/question_list_recommend")
    Flowable<MsgBean<com.ralrovio.data.bean.QAQuestionListBean>> qa_question_list_recommend(@Query("page") int page);

    /**
     * qa_question_list_recommend, qa_question_list_selected and qa_collection_list all return
     * QAQuestionListBean for an int page. Only the path decides which list comes back.
     */
    @GET("https://www.quizbank.example/qa/question_list_selected")
    Flowable<MsgBean<com.ralrovio.data.bean.QAQuestionListBean>> qa_question_list_selected(@Query("page") int page);

    /**
     * This returns the user's collected questions in the same QAQuestionListBean shape as the
     * recommend and selected lists.
     */
    @GET("https://www.quizbank.example/qa/collection_list")
    Flowable<MsgBean<com.ralrovio.data.bean.QAQuestionListBean>> qa_collection_list(@Query("page") int page);

    /**
     * The int id is URL-encoded into the {id} path segment, so qa_details(42) asks for the details
     * path ending in /42.
     */
    @GET("https://www.quizbank.example/qa/details/{id}")
    Flowable<MsgBean<com.ralrovio.data.bean.QADetailsBean>> qa_details(@Path("id") int id);

    /**
     * This takes no arguments and returns the QASubjectListBean in one reply.
     */
    @GET("https://www.quizbank.example/qa/subject_list")
    Flowable<MsgBean<com.ralrovio.data.bean.QASubjectListBean>> qa_subject_list();

    /**
     * This is a paged list of the user's own questions, typed as QAMyQuestionBean.
     */
    @GET("https://www.quizbank.example/qa/my_question")
    Flowable<MsgBean<com.ralrovio.data.bean.QAMyQuestionBean>> qa_my_question(@Query("page") int page);

    /**
     * This is a paged list of the user's messages, typed as QAMyMessageBean. qa_message_delete
     * removes entries by a String id.
     */
    @GET("https://www.quizbank.example/qa/my_message")
    Flowable<MsgBean<com.ralrovio.data.bean.QAMyMessageBean>> qa_my_message(@Query("page") int page);

    /**
     * qa_up and qa_up_del post the same single int question_id and differ only in path. Which one
     * the caller picks decides whether the up is added or removed.
     */
    @FormUrlEncoded
    @POST("https://www.quizbank.example/qa/up")
    Flowable<MsgBean> qa_up(@Field("question_id") int question_id);

    /**
     * This is the removal half of the qa_up pair, with the same form key and an int that is always
     * present.
     */
    @FormUrlEncoded
    @POST("https://www.quizbank.example/qa/up_del")
    Flowable<MsgBean> qa_up_del(@Field("question_id") int question_id);

    /**
     * qa_collection and qa_collection_del form another add and remove pair keyed by an int
     * question_id.
     */
    @FormUrlEncoded
    @POST("https://www.quizbank.example/qa/collection")
    Flowable<MsgBean> qa_collection(@Field("question_id") int question_id);

    /**
     * This is the removal half of the qa_collection pair, posting just question_id.
     */
    @FormUrlEncoded
    @POST("https://www.quizbank.example/qa/collection_del")
    Flowable<MsgBean> qa_collection_del(@Field("question_id") int question_id);

    /**
     * This deletes a whole question by its int question_id. The reply has no typed payload.
     */
    @FormUrlEncoded
    @POST("https://www.quizbank.example/qa/question_delete")
    Flowable<MsgBean> qa_question_delete(@Field("question_id") int question_id);

    /**
     * Unlike the other Q&A deletes, the key here is id and the value is a String, so a null id
     * drops the key from the body.
     */
    @FormUrlEncoded
    @POST("https://www.quizbank.example/qa/message_delete")
    Flowable<MsgBean> qa_message_delete(@Field("id") String id);

    /**
     * is_solve is an int and always sent, while content drops out when null. The reply is a bare
     * MsgBean.
     */
    @FormUrlEncoded
    @POST("https://www.quizbank.example/qa/evaluate")
    Flowable<MsgBean> qa_evaluate(@Field("question_id") int question_id,
                                  @Field("is_solve") int is_solve,
                                  @Field("content") String content);

    /**
     * Each map entry becomes one part named by its key. Retrofit throws if the map, any key or any
     * value is null, so callers must leave out absent fields instead of putting nulls in. Every
     * element of files is added as-is and must carry its own part name.
     */
    @Multipart
    @POST("https://www.quizbank.example/qa/question_add")
    Flowable<MsgBean> qa_question_add(@retrofit2.http.PartMap java.util.Map<String, okhttp3.RequestBody> params,
                                      @Part List<MultipartBody.Part> files);

    /**
     * This has the same multipart shape as qa_question_add: named RequestBody parts from the map
     * plus the prepared file parts. The same no-null rule applies to the map.
     */
    @Multipart
    @POST("https://www.quizbank.example/qa/corrent_answer")
    Flowable<MsgBean> qa_corrent_answer(@retrofit2.http.PartMap java.util.Map<String, okhttp3.RequestBody> params,
                                        @Part List<MultipartBody.Part> files);

    /**
     * This posts type, code and id as Strings. Any that is null is left out, so the server sees
     * only the keys the caller filled in.
     */
    @FormUrlEncoded
    @POST("https://www.quizbank.example/message_record/read_information")
    Flowable<MsgBean> read_information(@Field("type") String type,
                                       @Field("code") String code,
                                       @Field("id") String id);

    /**
     * money is a String, so whatever format the caller uses for the amount is posted verbatim. The
     * project goes in the two headers.
     */
    @FormUrlEncoded
    @POST("https://www.quizbank.example/distribution/withdrawal")
    Flowable<MsgBean> distribution_withdrawal(@Field("money") String money,
                                              @Header("Data-type") String Datatype,
                                              @Header("Exam-type") String Examtype);

    /**
     * id, type and page are ints and always in the query. The reply reuses
     * DistributionDistributionLogBean, the type of distribution_distribution_log.
     */
    @GET("https://www.quizbank.example/distribution/distribution_records")
    Flowable<MsgBean<com.ralrovio.data.bean.DistributionDistributionLogBean>> distribution_records(@Query("id") int id,
                                                                                                 @Query("type") int type,
                                                                                                 @Query("page") int page,
                                                                                                 @Header("Data-type") String Datatype,
                                                                                                 @Header("Exam-type") String Examtype);

    //    点评页面评论
    @FormUrlEncoded
    @POST("https://www.quizbank.example/commentaries")
    Flowable<MsgBean<Integer>> commentaries(@Field("simulation_result_id") String simulation_result_id,
                                            @Field("content") String content,
                                            @Field("parent_id") String parent_id);

    //    视频点评评论
    @FormUrlEncoded
    @POST("https://www.quizbank.example/curriculum_comment/commentaries")
    Flowable<MsgBean<Integer>> curriculum_comment_commentaries(@Field("curriculum_id") String curriculum_id,
                                                               @Field("content") String content,
                                                               @Field("parent_id") String parent_id);

    //    音频点评评论
    @FormUrlEncoded
    @POST("https://www.quizbank.example/audio/commentaries")
    Flowable<MsgBean<Integer>> audio_commentaries(@Field("broadcast_id") String broadcast_id,
                                                  @Field("content") String content,
                                                  @Field("parent_id") String parent_id);

    //    点评点赞
    @FormUrlEncoded
    @POST("https://www.quizbank.example/estimation/post_support")
    Flowable<MsgBean<Integer>> estimation_post_support(@Field("commentary_id") String commentary_id,
                                                       @Field("type") int type,
                                                       @Field("parent_id") String parent_id,
                                                       @Field("comment_id") String comment_id);

    //    单题详情（地址含试题id）
    @GET
    Flowable<MsgBean<com.ralrovio.data.bean.QuestionsBean>> getQuestionBean(@Url String url,
                                                                           @Query("user_id") String user_id,
                                                                           @Query("token") String token);

    //    我的订单：团购订单（地址随调用传入）
    @GET
    Flowable<MsgBean<com.ralrovio.data.bean.order.AllWelfareOrderBean>> welfareOrder(@Url String url,
                                                                                    @Query("uid") int uid,
                                                                                    @Query("token") String token,
                                                                                    @Query("sign") String sign);

    //    我的订单：课程订单
    @GET("https://www.studyapp.example/order/courseList")
    Flowable<MsgBean<com.ralrovio.data.bean.order.AllCourseOrderRTBean>> courseOrder(@Query("uid") int uid,
                                                                                    @Query("token") String token,
                                                                                    @Query("sign") String sign);

    //    申请退款
    @FormUrlEncoded
    @POST("https://www.studyapp.example/order/requestBack")
    Flowable<MsgBean> requestBack(@Field("id") int id, @Field("token") String token, @Field("sign") String sign);

    //    删除订单（地址含订单id）
    @FormUrlEncoded
    @POST
    Flowable<MsgBean> deleteOrder(@Url String url, @Field("token") String token, @Field("sign") String sign);

    //    团购订单详情
    @GET("https://www.studyapp.example/group/orderDetail")
    Flowable<MsgBean<com.ralrovio.data.bean.order.OrderDetailBean>> orderDetail(@Query("oid") int oid,
                                                                               @Query("token") String token,
                                                                               @Query("sign") String sign);

    //    课程订单详情
    @GET("https://www.studyapp.example/order/courseDetail")
    Flowable<MsgBean<com.ralrovio.data.bean.order.CourseOrderDetailBean>> courseDetail(@Query("oid") int oid,
                                                                                      @Query("uid") int uid,
                                                                                      @Query("token") String token,
                                                                                      @Query("sign") String sign);

    //    确认订单
    @GET("https://www.quizbank.example/orders/confirmation")
    Flowable<MsgBean<com.ralrovio.data.bean.course.OrdersConfirmationBean>> ordersConfirmation(@Query("address_id") int address_id,
                                                                                              @Query("coupon_id") int coupon_id,
                                                                                              @Query("user_id") String user_id,
                                                                                              @Query("token") String token);

    //    支付成功：领红包 / 分享团购（地址含流程id）
    @FormUrlEncoded
    @POST
    Flowable<MsgBean> redEnvelopes(@Url String url, @Field("invite_uid") String invite_uid, @Field("ticket") String ticket);

    /**
     * Its parameters and annotations are the same as redEnvelopes, so the two behave alike. Only
     * the url the caller passes decides which server action runs.
     */
    @FormUrlEncoded
    @POST
    Flowable<MsgBean> groupOrderShare(@Url String url, @Field("invite_uid") String invite_uid, @Field("ticket") String ticket);

    //    添加客服二维码
    @GET("https://www.quizbank.example/user_qrcode/user_qrcode")
    Flowable<MsgBean<String>> user_qrcode(@Query("user_id") String user_id);

    //    消息推送设置
    @GET("https://www.quizbank.example/message_management/settings")
    Flowable<MsgBean<com.ralrovio.data.bean.MessageSettingsBean>> message_settings();

    /**
     * project is a String form field and type an int that is always sent. Together they name one
     * setting to switch, and message_settings reads the current values.
     */
    @FormUrlEncoded
    @POST("https://www.quizbank.example/message_management/switch")
    Flowable<MsgBean> message_management(@Field("project") String project, @Field("type") int type);

    //    限时模考排行榜（地址含考试id）
    @GET("https://www.quizbank.example/time_exam/ranking/{id}")
    Flowable<MsgBean<com.ralrovio.data.bean.TimeExamRrankingBean>> time_exam_ranking(@Path("id") String id,
                                                                                    @Header("Data-type") String Datatype,
                                                                                    @Header("Exam-type") String Examtype);

    //    旧版章节、试卷、个人题目列表（按 apikey）
    @GET("https://www.quizbank.example/chapter/subjective")
    Flowable<MsgBean<com.ralrovio.data.bean.ChapterAll>> getSubjectiveList(@Query("apikey") String apikey);

    /**
     * getChapter and getSubjectiveList take only apikey and both return ChapterAll. The path alone
     * decides which chapter set is fetched.
     */
    @GET("https://www.quizbank.example/chapter/lists")
    Flowable<MsgBean<com.ralrovio.data.bean.ChapterAll>> getChapter(@Query("apikey") String apikey);

    /**
     * This posts apikey as the only form field. The reply has no typed payload.
     */
    @FormUrlEncoded
    @POST("https://www.quizbank.example/exam/deblocking")
    Flowable<MsgBean> deblocking(@Field("apikey") String apikey);

    /**
     * lasttime goes in the query next to apikey. A null lasttime is left out of the URL rather
     * than sent empty.
     */
    @GET("https://www.quizbank.example/exam/examination")
    Flowable<MsgBean<com.ralrovio.data.bean.ExamListBean>> examination(@Query("apikey") String apikey,
                                                                        @Query("lasttime") String lasttime);

    /**
     * This fetches an IntroductionBean for the given apikey, with no other parameters.
     */
    @GET("https://www.quizbank.example/exam/introduction")
    Flowable<MsgBean<com.ralrovio.data.bean.IntroductionBean>> introduction(@Query("apikey") String apikey);

    /**
     * This overload of addNotes posts token, subject_id and chapter_id to the same notes/add path
     * as the five-argument version. A three-argument call site always sends this smaller field
     * set.
     */
    @FormUrlEncoded
    @POST("https://www.quizbank.example/notes/add")
    Flowable<MsgBean> addNotes(@Field("token") String token, @Field("subject_id") String subject_id,
                               @Field("chapter_id") String chapter_id);

    /**
     * notesubjective, favoritesubjective and subjectivewrong each return a List<UserChapter> for
     * one apikey. They differ only in the notes, favorites or wrong path group.
     */
    @GET("https://www.quizbank.example/notes/subjective")
    Flowable<MsgBean<List<com.ralrovio.data.bean.UserChapter>>> notesubjective(@Query("apikey") String apikey);

    /**
     * This returns the favorites chapter list in the shared UserChapter shape, selected by apikey
     * alone.
     */
    @GET("https://www.quizbank.example/favorites/subjective")
    Flowable<MsgBean<List<com.ralrovio.data.bean.UserChapter>>> favoritesubjective(@Query("apikey") String apikey);

    /**
     * This returns the wrong-question chapter list in the same UserChapter shape.
     */
    @GET("https://www.quizbank.example/wrong/subjective")
    Flowable<MsgBean<List<com.ralrovio.data.bean.UserChapter>>> subjectivewrong(@Query("apikey") String apikey);

    /**
     * getWrongs, getFavorites and getNotes also return List<UserChapter> for one apikey. They read
     * the lists path of each group instead of subjective.
     */
    @GET("https://www.quizbank.example/wrong/lists")
    Flowable<MsgBean<List<com.ralrovio.data.bean.UserChapter>>> getWrongs(@Query("apikey") String apikey);

    /**
     * This reads the favorites lists path and returns the same List<UserChapter> type as getNotes
     * and getWrongs.
     */
    @GET("https://www.quizbank.example/favorites/lists")
    Flowable<MsgBean<List<com.ralrovio.data.bean.UserChapter>>> getFavorites(@Query("apikey") String apikey);

    /**
     * This reads the notes lists path. A null apikey is left out of the query.
     */
    @GET("https://www.quizbank.example/notes/lists")
    Flowable<MsgBean<List<com.ralrovio.data.bean.UserChapter>>> getNotes(@Query("apikey") String apikey);

    //    限时模考可购买的课程、班级（消防项目 cg 为单个对象，其它项目为列表；地址含考试id）
    @GET("https://www.quizbank.example/time_exam/buy/{id}")
    Flowable<MsgBean<com.ralrovio.data.bean.TimeExamBuyBean>> time_exam_buy(@Path("id") int id,
                                                                           @Header("Data-type") String Datatype,
                                                                           @Header("Exam-type") String Examtype);

    /**
     * This uses the buy_list path and returns TimeExamBuyBean2, a separate type from
     * time_exam_buy's TimeExamBuyBean. The id fills the {id} segment, and the project still goes
     * in the two headers.
     */
    @GET("https://www.quizbank.example/time_exam/buy_list/{id}")
    Flowable<MsgBean<com.ralrovio.data.bean.TimeExamBuyBean2>> time_exam_buy_2(@Path("id") int id,
                                                                              @Header("Data-type") String Datatype,
                                                                              @Header("Exam-type") String Examtype);
}
