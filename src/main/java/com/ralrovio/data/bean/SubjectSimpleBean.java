package com.ralrovio.data.bean;

/**
 * Short view of a question with int ids, an HTML stem, and its chapter and piece. This class is
 * not Parcelable.
 */
public class SubjectSimpleBean {

    /**
     * id : 5041
     * cap_question_id : 810
     * question_type_id : 12
     * difficult : 1
     * stem : <p>从<u>&nbsp;&nbsp;&nbsp;&nbsp;</u>(的)信息迷雾中掘取财富，预防<u> &nbsp;&nbsp;</u>(犯)经济错误，准确预测走势，在满足信息平等权的需求的同时应以事实为依据，
     * 不放弃个人隐私权，不忽视个人安全权，合理选取信息，敢于独立思考，根据国家、集体、自己的利益进行比较性选取
     * <u>&nbsp;&nbsp;&nbsp;&nbsp;</u>,(做)出有利决定，优化经济效益。在当前，只有多种渠道获取信息，用于股票投资知识分析与投资实践
     * <u>&nbsp;&nbsp;&nbsp;&nbsp;</u>(，)才可能在瞬速多变的“随机漫步”的股票信息海洋中站稳脚跟，抓住股票投资“关键”，在波诡云谲
     * 、动荡不安的经济风浪面前不惧惊涛骇浪，从而实现“质量惊人的青蛙跳”。青蛙跳有质量，股票投资海 可永立“
     * <u> &nbsp;</u>(不)败”。
     * <p>注：要求作答前输入你的姓名，每个答案后加分号<br/>如：你是否确定（1）：xx；你是否有最新版本（2）：xx</p>
     * chapter : {"id":14,"name":"行政法与行政诉讼法"}
     * piece : {"id":578,"name":"行政诉讼法"}
     */

    private int id;
    private int cap_question_id;
    private int question_type_id;
    /**
     * stem may be long and contains tags and entities such as <u>, <p>, <br/> and &nbsp;. Showing
     * it as plain text exposes the raw markup.
     */
    private String stem;
    private ChapterBean chapter;
    /**
     * piece reuses ChapterBean because it has the same {id, name} shape as chapter.
     */
    private ChapterBean piece;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCap_question_id() {
        return cap_question_id;
    }

    public void setCap_question_id(int cap_question_id) {
        this.cap_question_id = cap_question_id;
    }

    public int getQuestion_type_id() {
        return question_type_id;
    }

    public void setQuestion_type_id(int question_type_id) {
        this.question_type_id = question_type_id;
    }

    public String getStem() {
        return stem;
    }

    public void setStem(String stem) {
        this.stem = stem;
    }

    public ChapterBean getChapter() {
        return chapter;
    }

    public void setChapter(ChapterBean chapter) {
        this.chapter = chapter;
    }

    public ChapterBean getPiece() {
        return piece;
    }

    public void setPiece(ChapterBean piece) {
        this.piece = piece;
    }
}
