/*
 * Declares the question-bank HTTP endpoints as a Retrofit interface whose suspend methods each
 * return the response body converted to BaseEntry of a bean type. Every annotation carries an
 * absolute URL on one host, and Retrofit lets such a URL replace the base URL the instance was
 * built with. Parameters travel in one of two ways: @Query and @QueryMap append to the URL even on
 * POST, while @FormUrlEncoded methods put @Field and @FieldMap values in the request body. The
 * methods share no state within this interface, and each call is an independent request made from
 * a coroutine.
 */
package com.ralrovio.data.network

import com.ralrovio.base.BaseEntry
import com.ralrovio.data.bean.questionbank.BlockListsBean
import com.ralrovio.data.bean.questionbank.DaySetInfoBean
import com.ralrovio.data.bean.questionbank.DirListsBean
import com.ralrovio.data.bean.questionbank.DirQuestionListsBean
import com.ralrovio.data.bean.questionbank.HighErrListsBean
import com.ralrovio.data.bean.questionbank.NoteSaveBean
import com.ralrovio.data.bean.questionbank.PaperListsBean
import com.ralrovio.data.bean.questionbank.PaperRankListsBean
import com.ralrovio.data.bean.questionbank.PoYearListsBean
import com.ralrovio.data.bean.questionbank.QuestionAskListsBean
import com.ralrovio.data.bean.questionbank.QuestionDetailBean
import com.ralrovio.data.bean.questionbank.QuestionReportBean
import com.ralrovio.data.bean.questionbank.ReportListsBean
import com.ralrovio.data.bean.questionbank.SaveAskResBean
import com.ralrovio.data.bean.questionbank.ScoreContentBean
import com.ralrovio.data.bean.questionbank.SubjectListsBean
import com.ralrovio.data.bean.questionbank.TotalDataBean
import com.ralrovio.data.bean.questionbank.TotalRankBean
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * The high-error, student error, favourite, hide and note list endpoints all return
 * HighErrListsBean. Their matching detail endpoints and the dir, paper and day question lists
 * return DirQuestionListsBean. A change to either bean therefore affects every endpoint that
 * shares it. Endpoints typed BaseEntry<Any> declare no payload type, so callers can rely only on
 * the envelope. For suspend functions, Retrofit throws on a non-2xx status or a network failure
 * instead of returning, so callers need to catch around each call.
 */
interface ApiInterface {
    /**
     * The only GET in the interface. platform_id is appended to the URL, and because the function
     * suspends, Retrofit awaits the response and hands back the converted body directly rather
     * than a Call.
     */
    @GET("https://api.quizbank.example/config/subject_lists")
    suspend fun subjectLists(@Query("platform_id") platform_id: Int): BaseEntry<SubjectListsBean>


    /**
     * POST with no body: type and type_id both go into the query string. A call with type 1 and
     * type_id 5 requests the path with ?type=1&type_id=5 appended. addTeacherRecord sends the same
     * pair the same way.
     */
    @POST("https://api.quizbank.example/f/q/dir_lists")
    suspend fun dirLists(
        @Query("type") type: Int, @Query("type_id")
        type_id: Int
    ): BaseEntry<DirListsBean>


    /**
     * Sends id, report_id and status as query parameters. paperDirQuestionLists sends the same
     * triple in the query too, whereas paperQuestionLists sends it as form fields in the body. The
     * server therefore receives these values in a different place depending on which method is
     * called.
     */
    @POST("https://api.quizbank.example/f/q/dir_question_lists")
    suspend fun dirQuestionLists(
        @Query("id") id: Int,
        @Query("report_id") report_id: Int,
        @Query("status") status: Int
    ): BaseEntry<DirQuestionListsBean>


    /**
     * Each map entry becomes one query parameter, so the keys and their string values are chosen
     * by the caller and nothing here checks them. A map holding id to 12 appends ?id=12, with
     * Retrofit URL-encoding both key and value. Integer arguments must be turned into strings
     * before the call.
     */
    @POST("https://api.quizbank.example/f/q/question_detail")
    suspend fun questionDetail(@QueryMap params: Map<String, String>): BaseEntry<QuestionDetailBean>

    @POST("https://api.quizbank.example/f/q/total_data")
    suspend fun totalData(@QueryMap params: Map<String, String>): BaseEntry<TotalDataBean>

    //添加合并对应数据统计
    @POST("https://api.quizbank.example/f/q/total_rank")
    suspend fun totalRank(@QueryMap params: Map<String, String>): BaseEntry<TotalRankBean>

    //添加清除错题
    @POST("https://api.quizbank.example/f/q/clear_err")
    suspend fun clearErr(@QueryMap params: Map<String, String>): BaseEntry<Any>

    //添加清除收藏
    @POST("https://api.quizbank.example/f/q/clear_fav")
    suspend fun clearFav(@QueryMap params: Map<String, String>): BaseEntry<Any>

    //添加清除回填
    @POST("https://api.quizbank.example/f/q/clear_hide")
    suspend fun clearHide(@QueryMap params: Map<String, String>): BaseEntry<Any>

    //添加清除笔记
    @POST("https://api.quizbank.example/f/q/clear_note")
    suspend fun clearNote(@QueryMap params: Map<String, String>): BaseEntry<Any>

    //添加高频错题接口
    @FormUrlEncoded
    @POST("https://api.quizbank.example/f/q/high_err_lists")
    suspend fun highErrLists(@FieldMap params: Map<String, String>): BaseEntry<HighErrListsBean>

    //添加学生错题列表
    @POST("https://api.quizbank.example/f/q/student_err_lists")
    suspend fun studentErrLists(@QueryMap params: Map<String, String>): BaseEntry<HighErrListsBean>

    //添加学生错题详情
    @POST("https://api.quizbank.example/f/q/student_err_detail")
    suspend fun studentErrDetail(@QueryMap params: Map<String, String>): BaseEntry<DirQuestionListsBean>

    //添加试题回顾列表
    @POST("https://api.quizbank.example/f/q/high_err_detail")
    suspend fun highErrDetail(@QueryMap params: Map<String, String>): BaseEntry<DirQuestionListsBean>

    //删除学生错题
    @POST("https://api.quizbank.example/f/q/delete_err")
    suspend fun deleteErr(@QueryMap params: Map<String, String>): BaseEntry<Any>

    //添加学生收藏列表
    @POST("https://api.quizbank.example/f/q/student_fav_lists")
    suspend fun studentFavLists(@QueryMap params: Map<String, String>): BaseEntry<HighErrListsBean>

    //添加学生收藏详情
    @POST("https://api.quizbank.example/f/q/student_fav_detail")
    suspend fun studentFavDetail(@QueryMap params: Map<String, String>): BaseEntry<DirQuestionListsBean>

    //添加学生回填列表
    @POST("https://api.quizbank.example/f/q/student_hide_lists")
    suspend fun studentHideLists(@QueryMap params: Map<String, String>): BaseEntry<HighErrListsBean>

    //添加学生回填详情
    @POST("https://api.quizbank.example/f/q/student_hide_detail")
    suspend fun studentHideDetail(@QueryMap params: Map<String, String>): BaseEntry<DirQuestionListsBean>

    //添加学生笔记列表
    @POST("https://api.quizbank.example/f/q/student_note_lists")
    suspend fun studentNoteLists(@QueryMap params: Map<String, String>): BaseEntry<HighErrListsBean>

    //添加学生笔记详情
    @POST("https://api.quizbank.example/f/q/student_note_detail")
    suspend fun studentNoteDetail(@QueryMap params: Map<String, String>): BaseEntry<DirQuestionListsBean>

    //添加老师权限
    @POST("https://api.quizbank.example/f/q/add_teacher_record")
    suspend fun addTeacherRecord(
        @Query("type") type: Int, @Query("type_id")
        type_id: Int
    ): BaseEntry<Any>

    //添加模考校区列表
    @POST("https://api.quizbank.example/f/q/paper_lists?page=1&limit=100")
    suspend fun paperLists(
        @Query("subject_id") subject_id: Int, @Query("type") type: Int
    ): BaseEntry<PaperListsBean>

    //试卷排名列表数据
    @POST("https://api.quizbank.example/f/q/paper_rank_lists")
    suspend fun paperRankLists(@Query("paper_id") paper_id: Int): BaseEntry<PaperRankListsBean>

    //试卷详情列表数据
    @FormUrlEncoded
    @POST("https://api.quizbank.example/f/q/paper_question_lists")
    suspend fun paperQuestionLists(
        @Field("id") id: Int,
        @Field("report_id") report_id: Int,
        @Field("status") status: Int
    ): BaseEntry<DirQuestionListsBean>

    //试卷详情列表报告接口
    @POST("https://api.quizbank.example/f/q/paper_report_info")
    suspend fun paperQuestionReport(
        @Query("id") id: Int, @Query("report_id") report_id: Int
    ): BaseEntry<QuestionReportBean>


    //练习题报告
    @POST("https://api.quizbank.example/f/q/dir_question_report")
    suspend fun dirQuestionReport(@Query("report_id") report_id: Int): BaseEntry<QuestionReportBean>

    //清除练习题报告
    @FormUrlEncoded
    @POST("https://api.quizbank.example/f/q/clear_report")
    suspend fun clearReport(@FieldMap params: Map<String, String>): BaseEntry<Any>

    //练习题详情列表接口
    @POST("https://api.quizbank.example/f/q/day_question_lists")
    suspend fun dayQuestionLists(
        @Query("subject_id") subject_id: Int, @Query("report_id") report_id: Int, @Query(
            "status"
        ) status: Int
    ): BaseEntry<DirQuestionListsBean>

    //练习题报告接口
    @POST("https://api.quizbank.example/f/q/day_report_info")
    suspend fun dayQuestionReport(
        @Query("report_id") report_id: Int
    ): BaseEntry<QuestionReportBean>

    //练习详情答题修改时间和状态
    @FormUrlEncoded
    @POST("https://api.quizbank.example/f/q/answer_question")
    suspend fun answerQuestion(
        @Field("report_id") report_id: Int,
        @Field("complete_time") complete_time: Int,
        @Field("status") status: Int,
        @Field("answer_json") answer_json: String
    ): BaseEntry<Any>

    //练习详情试题收藏接口
    @POST("https://api.quizbank.example/f/q/fav_save")
    suspend fun favSave(
        @Query("question_id") question_id: Int,
        @Query("status") status: Int
    ): BaseEntry<Any>

    //练习详情试题模糊接口
    @POST("https://api.quizbank.example/f/q/indistinct")
    suspend fun indistinct(
        @Query("report_id") report_id: Int,
        @Query("question_id") question_id: Int,
        @Query("status") status: Int
    ): BaseEntry<Any>

    //练习详情删除笔记
    @POST("https://api.quizbank.example/f/q/delete_note")
    suspend fun noteDel(@Query("id") question_id: Int): BaseEntry<Any>

    //练习详情添加修改试题笔记
    @POST("https://api.quizbank.example/f/q/note_save")
    suspend fun noteSave(
        @Query("question_id") question_id: Int,
        @Query("content") content: String,
        @Query("id") id: Int
    ): BaseEntry<NoteSaveBean>

    //练习错题回填
    @POST("https://api.quizbank.example/f/q/delete_hide")
    suspend fun hideDel(
        @QueryMap params: Map<String, String>
    ): BaseEntry<Any>

    //练习错题删除
    @POST("https://api.quizbank.example/f/q/hide")
    suspend fun recycl(
        @Query("question_id") question_id: Int
    ): BaseEntry<Any>

    //模拟试卷目录试题列表接口
    @POST("https://api.quizbank.example/f/q/paper_dir_question_lists")
    suspend fun paperDirQuestionLists(
        @Query("id") id: Int,
        @Query("report_id") report_id: Int,
        @Query("status") status: Int
    ): BaseEntry<DirQuestionListsBean>

    //模拟试卷目录试题报告接口
    @POST("https://api.quizbank.example/f/q/paper_dir_question_report")
    suspend fun paperDirQuestionReport(
        @Query("report_id") report_id: Int,
        ): BaseEntry<QuestionReportBean>

    //获取个人消息列表
    @FormUrlEncoded
    @POST("https://api.quizbank.example/f/q/report_lists")
    suspend fun reportLists(
        @FieldMap params: Map<String, String>
    ): BaseEntry<ReportListsBean>

    //学生端获取所有问题列表
    @FormUrlEncoded
    @POST("https://api.quizbank.example/f/q/student_ask_lists")
    suspend fun studentAskLists(
        @FieldMap params: Map<String, String>
    ): BaseEntry<QuestionAskListsBean>

    //学生端获取问题列表
    @FormUrlEncoded
    @POST("https://api.quizbank.example/f/q/question_ask_lists")
    suspend fun questionAskLists(
        @FieldMap params: Map<String, String>
    ): BaseEntry<QuestionAskListsBean>

    //学生端获取所有问题列表回复
    @FormUrlEncoded
    @POST("https://api.quizbank.example/f/q/student_reply_lists")
    suspend fun studentReplyLists(
        @FieldMap params: Map<String, String>
    ): BaseEntry<QuestionAskListsBean>

    //设置未读回复为已读
    @POST("https://api.quizbank.example/f/q/set_read_status")
    suspend fun setReadStatus(
    ): BaseEntry<Any>

    //学生端问题删除
    @POST("https://api.quizbank.example/f/q/del_ask")
    suspend fun delAsk(
        @QueryMap params: Map<String, String>

    ): BaseEntry<Any>

    //练提交问题信息
    @FormUrlEncoded
    @POST("https://api.quizbank.example/f/q/save_ask")
    suspend fun saveAsk(
        @FieldMap params: Map<String, String>
    ): BaseEntry<SaveAskResBean>

    //历年真题列表
    @POST("https://api.quizbank.example/f/q/po_lists")
    suspend fun poYearLists(
        @Query("subject_id") subject_id: Int
    ): BaseEntry<PoYearListsBean>

    /**
     * Posts only subject_id as a query parameter, the same single-parameter shape as poYearLists,
     * and converts the body to BlockListsBean.
     */
    @POST("https://api.quizbank.example/f/q/block_lists")
    suspend fun blockLists(
        @Query("subject_id") subject_id: Int
    ): BaseEntry<BlockListsBean>

    /**
     * Open query map like questionDetail; this signature does not fix which keys the server needs
     * to produce ScoreContentBean.
     */
    @POST("https://api.quizbank.example/f/q/score_content")
    suspend fun scoreContent(
        @QueryMap params: Map<String, String>
    ): BaseEntry<ScoreContentBean>

    /**
     * Four integer values go into the query string of an otherwise empty POST. For example,
     * platform_id 1, question_source 2, question_type 0 and question_num 20 become
     * ?platform_id=1&question_source=2&question_type=0&question_num=20. The Any result declares no
     * payload type.
     */
    @POST("https://api.quizbank.example/f/q/day_set")
    suspend fun daySet(
        @Query("platform_id") platform_id: Int,
        @Query("question_source") question_source: Int,
        @Query("question_type") question_type: Int,
        @Query("question_num") question_num: Int,
    ): BaseEntry<Any>

    /**
     * Takes platform_id alone, the same key that daySet and subjectLists send, and converts the
     * body to DaySetInfoBean.
     */
    @POST("https://api.quizbank.example/f/q/day_set_info")
    suspend fun daySetInfo(
        @Query("platform_id") platform_id: Int,
    ): BaseEntry<DaySetInfoBean>

    /**
     * exam_time is passed as a free String that Retrofit URL-encodes into the query. Any format
     * check on it has to happen before the call.
     */
    @POST("https://api.quizbank.example/f/q/set_exam_time")
    suspend fun setExamTime(
        @Query("platform_id") platform_id: Int,
        @Query("exam_time") exam_time: String,
    ): BaseEntry<Any>


}
