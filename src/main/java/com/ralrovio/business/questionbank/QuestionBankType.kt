package com.ralrovio.business.questionbank

/**
 * 从哪里进入列表
 */
const val from_list_note = "我的笔记" //笔记
const val from_list_collect = "我的收藏" //收藏
const val from_list_wrong = "我的错题" //错题
const val from_list_record = "做题记录" //做题记录
const val from_list_recycl_records = "回收记录" //回收记录
const val from_list_answer_report = "答题报告" //答题报告

/**
 * 从哪里点击进入答题
 */
const val from_type_random = "随机练习" //随机练习
const val from_type_chapter = "章节练习" //章节练习
/**
 * Trimming this value would make it equal to from_type_exam, and the two entry points could no
 * longer be told apart.
 */
const val from_type_exam_chapter = " 历年真题" //前面带一个空格，与 from_type_exam 区分
const val from_type_crack_question = "刷破题"  //刷破题
const val from_type_exam = "历年真题" //历年真题
const val from_type_simulation = "模拟试卷" //模拟试卷
const val from_type_high_wrong = "高频错题" //高频错题
