package com.ralrovio.data.common;

/**
 * Shared constants. Fields that are not final can be reassigned by any code at run time, and every
 * reader then sees the new value.
 */
public class Constant {

    /**
     * Value in seconds, as the name says; starts at 60.
     */
    public static int total_time_sec = 60;

    public static String loginUser = "user";
    public static String token = "token";
    public static String apkName = "wtk";
    /** startActivityForResult code of the camera shot in the reply screen */
    public static final int TAKE_PHOTO_REQUEST_CODE = 1;
    /** exam mode extra (key_extra_2): mock exam, past papers, timed exam */
    public static final int exam_model = 0;
    public static final int exam_true = 1;
    public static final int time_exam_model = 2;

    /** 网页用户协议 */
    public static final String userAgreementUrl = "https://www.quizapp.example/privacy.html";
    public static final String policyUrl = "https://www.quizapp.example/policy_v2.html";
    /**获取个人信息摘要链接**/
    public static final String userInfoUrl = "https://www.quizapp.example/user_info.html";
    /**完整名单链接**/
    public static final String permissionUrl = "https://www.quizapp.example/permission.html";

    /**二级页面的 router字段**/
    public static final String FIRST_ARCHITECT ="FIRST_ARCHITECT";
    /**二级页面的 router字段**/
    public static final String SECOND_ARCHITECT ="SECOND_ARCHITECT";
    /**二级页面的 router字段**/
    public static final String CERTIFIED_SAFETY_ENGINEER = "CERTIFIED_SAFETY_ENGINEER";
    /**二级页面的 router字段**/
    public static final String FIRE_ENGINEER = "FIRE_ENGINEER";
    /**二级页面的 router字段**/
    public static final String SECOND_FIRE_ENGINEER = "SECOND_FIRE_ENGINEER";
     /**题库分享页面路径**/
    public static final String bankShareUrl = "/pages/topic/pages/topicDetail/topicDetail?id=";

    /** 网页跳转地址 */
    public static final String webpageUrl = "http://app.quizapp.example/welcome";

    //备案查询
    public static final String recordInquiry = "https://beian.miit.gov.cn/#/Integrated/recordQuery";

}
