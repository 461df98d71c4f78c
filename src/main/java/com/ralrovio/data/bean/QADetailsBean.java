/*
 * Groups one question with lists of related entries and advertisement entries, shaped like the
 * JSON sample in the class comment, and lets the group be passed between Android components as a
 * Parcelable. Only the question field goes through the Parcel. writeToParcel writes it with
 * writeParcelable, and the Parcel constructor reads it back with QAQuestionBean's class loader, so
 * relevant and advertisement are null on a copy rebuilt from a Parcel. The nested RelevantBean and
 * AdvertisementBean are plain holders with getters and setters and no parcel code of their own.
 */
package com.ralrovio.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class QADetailsBean implements Parcelable {

    /**
     * question : {"id":1,"platform_id":2,"subject_id":1,"view":7,"up":1,"collection":1,"title":"H设计具有（）功能。","is_evaluate":0,"is_solve":2,"solve_type":2,"illegal_type":"","selected":1,"collectioned":0,"uped":0,"status":1,"time":"1小时前","isself":0,"reason":"","subjectaliax":"CET4","answer_at":"2018-10-18 10:53:42","question_id":0,"teacher":{"id":228},"answer1":{"content":"","imgs":""},"answer2":{"content":"","imgs":""}}
     * relevant : [{"id":2,"platform_id":2,"subject_id":1,"view":1435,"up":1,"collection":11,"title":"安徽省质量监督局在上海设立了一个(  )","selected":0,"collectioned":0,"uped":0},{"id":3,"platform_id":2,"subject_id":1,"view":18,"up":0,"collection":2,"title":"安机票准备在年末做一次促销活动，参计专作。安机票准备在年末做一次促","selected":0,"collectioned":0,"uped":0},{"id":4,"platform_id":2,"subject_id":1,"view":17,"up":0,"collection":1,"title":"搜索以便，数据共享支歌社会发生功能/利用智能特车，缓和短期交通矛","selected":0,"collectioned":0,"uped":0},{"id":34,"platform_id":1,"subject_id":1,"view":4,"up":1,"collection":0,"title":"海上风速","selected":1,"collectioned":0,"uped":0},{"id":36,"platform_id":1,"subject_id":1,"view":6,"up":0,"collection":0,"title":"要求网络行为服","selected":1,"collectioned":0,"uped":0},{"id":43,"platform_id":1,"subject_id":1,"view":9,"up":0,"collection":0,"title":"最多五十字进行补充说明","selected":1,"collectioned":0,"uped":0}]
     * advertisement : [{"platform_id":1,"subject_id":1,"ad_type":"课程","type":1,"ad_title":"自考精品班试听课","ad_introduce":"本学期上课从4月13号开始从4月13号开始从4月13号开始本学期上课从4月13号开始","price":"9.99","virtual_price":"99.99","id":1},{"platform_id":1,"subject_id":1,"ad_type":"课程","type":1,"ad_title":"自考精品班试听课","ad_introduce":"本学期上课从4月13号开始从4月13号开始从4月13号开始本学期上课从4月13号开始","price":"0.99","virtual_price":"99.99","id":2},{"platform_id":1,"subject_id":1,"ad_type":"课程","type":1,"ad_title":"我的","ad_introduce":"本学期上课从4月13号开始","price":"999.99","virtual_price":"999.99","id":3},{"platform_id":1,"subject_id":1,"ad_type":"课程","type":1,"ad_title":"新任务详情2","ad_introduce":"我的任务描述","price":"0.99","virtual_price":"9.99","id":4},{"platform_id":1,"subject_id":1,"ad_type":"考试时间","type":2,"ad_title":"报名时间","ad_introduce":"平台广告发布上线、广告奖励等（需要发布广告奖励》）","price":"10.12","virtual_price":"10.12","id":25},{"platform_id":1,"subject_id":1,"ad_type":"课程","type":1,"ad_title":"5555","ad_introduce":"0000-0","price":"0.00","virtual_price":"0.00","id":29},{"platform_id":1,"subject_id":1,"ad_type":"课程","type":1,"ad_title":"奥斯卡自行车","ad_introduce":"或和哈和和 色色的","price":"9.99","virtual_price":"0.00","id":30}]
     */

    private QAQuestionBean question;
    /**
     * Each RelevantBean mirrors one object of the relevant array in the sample. This list is not
     * written to a Parcel, so a bean rebuilt from one has it null until it is set again.
     */
    private List<RelevantBean> relevant;
    /**
     * Entries as in the advertisement array of the sample. Like relevant, this list is left out of
     * the parcel form and comes back null after unparcelling.
     */
    private List<AdvertisementBean> advertisement;

    /**
     * Rebuilds an instance from a Parcel written by writeToParcel. It reads a single Parcelable,
     * the question, passing QAQuestionBean's class loader so the framework can resolve that class.
     * This read must stay in step with writeToParcel: anything added there needs a matching read
     * here in the same position. No public constructor is declared, so within this file the only
     * construction path is CREATOR.
     */
    protected QADetailsBean(Parcel in) {
        this.question = in.readParcelable(QAQuestionBean.class.getClassLoader());
    }

    public QAQuestionBean getQuestion() {
        return question;
    }

    public void setQuestion(QAQuestionBean question) {
        this.question = question;
    }

    public List<RelevantBean> getRelevant() {
        return relevant;
    }

    public void setRelevant(List<RelevantBean> relevant) {
        this.relevant = relevant;
    }

    public List<AdvertisementBean> getAdvertisement() {
        return advertisement;
    }

    public void setAdvertisement(List<AdvertisementBean> advertisement) {
        this.advertisement = advertisement;
    }

    /**
     * Returns 0 because nothing written here is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes question with the caller's flags. A null question is written as a null
        // Parcelable, and readParcelable in the constructor returns null for it.
        dest.writeParcelable(this.question, flags);
    }

    /**
     * Android looks up this static CREATOR field by name to unparcel the class. createFromParcel
     * defers to the Parcel constructor, and newArray only allocates an array of null slots.
     */
    public static final Parcelable.Creator<QADetailsBean> CREATOR = new Parcelable.Creator<QADetailsBean>() {
        @Override
        public QADetailsBean createFromParcel(Parcel source) {
            return new QADetailsBean(source);
        }

        @Override
        public QADetailsBean[] newArray(int size) {
            return new QADetailsBean[size];
        }
    };

    /**
     * Holds one related entry. Counters such as view, up and collection are ints, so fields left
     * unset stay 0, while title, img and subjectaliax stay null.
     */
    public static class RelevantBean {
        /**
         * "id": 2,
         * "platform_id": 2,
         * "subject_id": 1,
         * "view": 1435,
         * "up": 1,
         * "collection": 11,
         * "title": "安徽省质量监督局在上海设立了一个(  )",
         * "selected": 0,
         * "collectioned": 0,
         * "uped": 0
         * "subjectaliax":"sakks"
         */

        private int id;
        private int platform_id;
        private int subject_id;
        private int view;
        private int up;
        private int collection;
        private String title;
        private String img;
        /**
         * selected, collectioned and uped are ints (0 or 1 in the sample), not booleans, so
         * callers compare them against numbers.
         */
        private int selected;
        private int collectioned;
        private int uped;
        private String subjectaliax;

        public String getSubjectaliax() {
            return subjectaliax;
        }

        public void setSubjectaliax(String subjectaliax) {
            this.subjectaliax = subjectaliax;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getPlatform_id() {
            return platform_id;
        }

        public void setPlatform_id(int platform_id) {
            this.platform_id = platform_id;
        }

        public int getSubject_id() {
            return subject_id;
        }

        public void setSubject_id(int subject_id) {
            this.subject_id = subject_id;
        }

        public int getView() {
            return view;
        }

        public void setView(int view) {
            this.view = view;
        }

        public int getUp() {
            return up;
        }

        public void setUp(int up) {
            this.up = up;
        }

        public int getCollection() {
            return collection;
        }

        public void setCollection(int collection) {
            this.collection = collection;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public int getSelected() {
            return selected;
        }

        public void setSelected(int selected) {
            this.selected = selected;
        }

        public int getCollectioned() {
            return collectioned;
        }

        public void setCollectioned(int collectioned) {
            this.collectioned = collectioned;
        }

        public int getUped() {
            return uped;
        }

        public void setUped(int uped) {
            this.uped = uped;
        }
    }

    /**
     * Holds one advertisement entry. price and virtual_price are strings such as "9.99" and
     * "99.99" in the sample, so any arithmetic needs parsing by the caller first. type is an int
     * kept separately from the string label ad_type.
     */
    public static class AdvertisementBean {
        /**
         * "platform_id": 1,
         * "subject_id": 1,
         * "ad_type": "课程",
         * "type": 1,
         * "ad_title": "自考精品班试听课",
         * "ad_introduce": "本学期上课从4月13号开始从4月13号开始从4月13号开始本学期上课从4月13号开始",
         * "price": "9.99",
         * "virtual_price": "99.99",
         * "id": 1
         */

        private int platform_id;
        private int subject_id;
        private String ad_type;
        private int type;
        private String ad_title;
        private String ad_introduce;
        private String price;
        private String virtual_price;
        private String img;
        /**
         * id is declared last here, matching its position at the end of each sample object.
         */
        private int id;

        public int getPlatform_id() {
            return platform_id;
        }

        public void setPlatform_id(int platform_id) {
            this.platform_id = platform_id;
        }

        public int getSubject_id() {
            return subject_id;
        }

        public void setSubject_id(int subject_id) {
            this.subject_id = subject_id;
        }

        public String getAd_type() {
            return ad_type;
        }

        public void setAd_type(String ad_type) {
            this.ad_type = ad_type;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getAd_title() {
            return ad_title;
        }

        public void setAd_title(String ad_title) {
            this.ad_title = ad_title;
        }

        public String getAd_introduce() {
            return ad_introduce;
        }

        public void setAd_introduce(String ad_introduce) {
            this.ad_introduce = ad_introduce;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getVirtual_price() {
            return virtual_price;
        }

        public void setVirtual_price(String virtual_price) {
            this.virtual_price = virtual_price;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }
}
