/*
 * Carries one course's details as plain fields and makes them Parcelable so an instance can be
 * passed between Android components. writeToParcel and the Parcel constructor handle all eighteen
 * fields in one fixed order. CREATOR is the entry point the framework calls to rebuild an instance
 * from that stream. Prices are floats, flags and counts are ints, and the rest are strings.
 */
package com.ralrovio.data.bean.course;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CourseDetailBean implements Parcelable {

    private int id;
    private String name;
    /**
     * The JSON key for this field is content_phone, so annotation-aware deserializers such as Gson
     * fill it from that key and ignore any key named content.
     */
    @SerializedName("content_phone")
    private String content;
    private int learners_number;
    private float market_price;
    private float shop_price;
    private String exhibition_start;
    private String exhibition_end;
    private int common;
    private int purchase;
    /**
     * Starts at 1 for objects made with the no-argument constructor, so it stays 1 when nothing
     * sets it; the Parcel constructor always overwrites it with the parcelled value.
     */
    private int entity = 1;//实物
    private int handout;//是否允许讲义下载
    private String thumb;
    private int distribution;
    private int distribution_back;
    private int video_type;//视频类型
    private int live_id;
    private String live_data_type;


    public CourseDetailBean() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; adding, removing or reordering
     * a field on only one side makes every later read pick up a value meant for a different field.
     */
    protected CourseDetailBean(Parcel in) {
        id = in.readInt();
        name = in.readString();
        content = in.readString();
        learners_number = in.readInt();
        market_price = in.readFloat();
        shop_price = in.readFloat();
        exhibition_start = in.readString();
        exhibition_end = in.readString();
        common = in.readInt();
        purchase = in.readInt();
        entity = in.readInt();
        handout = in.readInt();
        thumb = in.readString();
        distribution = in.readInt();
        distribution_back = in.readInt();
        video_type = in.readInt();
        live_id = in.readInt();
        live_data_type = in.readString();
    }

    public int getLive_id() {
        return live_id;
    }

    public void setLive_id(int live_id) {
        this.live_id = live_id;
    }

    public String getLive_data_type() {
        return live_data_type;
    }

    public void setLive_data_type(String live_data_type) {
        this.live_data_type = live_data_type;
    }

    public int getVideo_type() {
        return video_type;
    }

    public void setVideo_type(int video_type) {
        this.video_type = video_type;
    }

    public int getDistribution_back() {
        return distribution_back;
    }

    public void setDistribution_back(int distribution_back) {
        this.distribution_back = distribution_back;
    }

    public int getDistribution() {
        return distribution;
    }

    public void setDistribution(int distribution) {
        this.distribution = distribution;
    }

    public int getCommon() {
        return common;
    }

    public void setCommon(int common) {
        this.common = common;
    }

    /**
     * Returns 0 because no field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(content);
        dest.writeInt(learners_number);
        dest.writeFloat(market_price);
        dest.writeFloat(shop_price);
        dest.writeString(exhibition_start);
        dest.writeString(exhibition_end);
        dest.writeInt(common);
        dest.writeInt(purchase);
        dest.writeInt(entity);
        dest.writeInt(handout);
        dest.writeString(thumb);
        dest.writeInt(distribution);
        dest.writeInt(distribution_back);
        dest.writeInt(video_type);
        dest.writeInt(live_id);
        dest.writeString(live_data_type);
    }

    /**
     * Parcel and Intent extras use this to rebuild instances; newArray only allocates an array of
     * nulls of the requested size.
     */
    public static final Creator<CourseDetailBean> CREATOR = new Creator<CourseDetailBean>() {
        @Override
        public CourseDetailBean createFromParcel(Parcel in) {
            return new CourseDetailBean(in);
        }

        @Override
        public CourseDetailBean[] newArray(int size) {
            return new CourseDetailBean[size];
        }
    };

    public int getHandout() {
        return handout;
    }

    public void setHandout(int handout) {
        this.handout = handout;
    }

    public int getEntity() {
        return entity;
    }

    public void setEntity(int entity) {
        this.entity = entity;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getLearners_number() {
        return learners_number;
    }

    public void setLearners_number(int learners_number) {
        this.learners_number = learners_number;
    }

    /**
     * Int overload of the market price setter: the argument is widened to float, so
     * setMarket_price(99) stores 99.0f. Java picks this overload for int arguments and the float
     * overload below for float arguments.
     */
    public void setMarket_price(int market_price) {
        this.market_price = market_price;
    }

    /**
     * Works like the int market price setter: setShop_price(5) stores 5.0f in the float field.
     */
    public void setShop_price(int shop_price) {
        this.shop_price = shop_price;
    }

    public String getExhibition_start() {
        return exhibition_start;
    }

    public void setExhibition_start(String exhibition_start) {
        this.exhibition_start = exhibition_start;
    }

    public String getExhibition_end() {
        return exhibition_end;
    }

    public void setExhibition_end(String exhibition_end) {
        this.exhibition_end = exhibition_end;
    }

    public float getMarket_price() {
        return market_price;
    }

    public void setMarket_price(float market_price) {
        this.market_price = market_price;
    }

    public float getShop_price() {
        return shop_price;
    }

    public void setShop_price(float shop_price) {
        this.shop_price = shop_price;
    }

    public int getPurchase() {
        return purchase;
    }

    public void setPurchase(int purchase) {
        this.purchase = purchase;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }
}
