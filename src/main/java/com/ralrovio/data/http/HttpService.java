package com.ralrovio.data.http;

import com.ralrovio.base.BaseEntry;
import com.ralrovio.data.bean.AddNoteBean;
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

    /**
     * Fetches one help entry by its numeric id, for example id 12 requests help/content/12. It
     * returns a single HelpCommonBean, while get_helps below takes an id in the same path position
     * and returns a list. Passing an id meant for one method to the other reaches a different
     * path. Since the id is an int it can never be null here, and the value is substituted into
     * the path as its decimal text.
     */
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
     * Same field set and form keys as ordersAddAddress. The only difference between saving and
     * adding is the URL the caller passes. No address id is sent as a field, so any identifier for
     * the address being edited has to travel inside the url string. If the url omits it, nothing
     * else in the request names which address to change. Null String arguments are dropped from
     * the form body rather than sent empty, while every int field is always sent, so a province_id
     * of 0 goes out as province_id=0.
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
     * Deletes an address with a plain GET whose entire target, including any address id or query,
     * is the caller's string. Nothing is added here, so an empty or relative string resolves
     * against the base URL. The response body is read as a bare MsgBean, and Accept is fixed to
     * application/json for this call only.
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
}
