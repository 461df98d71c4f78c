/*
 * Models a viewed item as a ThingBean plus an EvaluateBean rating summary, and lets the item part
 * travel through Android Parcels. Marshalling is nested: writeToParcel here hands thing to
 * ThingBean.writeToParcel, which writes its list of SingleBean entries through
 * SingleBean.writeToParcel. Each CREATOR rebuilds its own level by reading the same fields in the
 * same order. EvaluateBean does not implement Parcelable and is never written, so a copy rebuilt
 * from a Parcel has evaluate null.
 */
package com.ralrovio.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The only constructor declared here takes a Parcel and is protected, so new instances come from
 * CREATOR or from code in this package or a subclass.
 */
public class ViewThingsBean implements Parcelable {

    private ThingBean thing;
    /**
     * Held only in memory: neither writeToParcel nor the Parcel constructor touches it.
     */
    private EvaluateBean evaluate;

    protected ViewThingsBean(Parcel in) {
        // readParcelable needs ThingBean's class loader to find its CREATOR, and a null thing
        // written by writeParcelable comes back as null.
        thing = in.readParcelable(ThingBean.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records the class name ahead of the fields, and readParcelable uses that
        // name on the other side to pick the CREATOR.
        dest.writeParcelable(thing, flags);
    }

    public ThingBean getThing() {
        return thing;
    }

    public void setThing(ThingBean thing) {
        this.thing = thing;
    }

    public EvaluateBean getEvaluate() {
        return evaluate;
    }

    public void setEvaluate(EvaluateBean evaluate) {
        this.evaluate = evaluate;
    }

    /**
     * Zero means no file descriptors are among the parceled contents; the nested Parcelable
     * classes return the same.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Flat record of an item's scalar fields plus its SingleBean list. Its 23 parceled values are
     * declared in scattered places in the class, so the sequence that matters is the one in the
     * Parcel constructor and writeToParcel, not the declaration order.
     */
    public static class ThingBean implements Parcelable {

        protected ThingBean(Parcel in) {
            // Reads back in write order, with ints and strings interleaved. A new field needs its
            // read and its write inserted at the same position in both methods, or every later
            // value shifts into the wrong field.
            id = in.readInt();
            name = in.readString();
            thumb = in.readString();
            video_type = in.readInt();
            content_phone = in.readString();
            learners_number = in.readInt();
            market_price = in.readString();
            shop_price = in.readString();
            distribution_back = in.readInt();
            distribution = in.readInt();
            delay = in.readInt();
            hot = in.readInt();
            entity = in.readInt();
            handout = in.readInt();
            purchase = in.readInt();
            start_time = in.readString();
            end_time = in.readString();
            introduce = in.readString();
            price = in.readString();
            price_type = in.readInt();
            // createTypedArrayList pairs with writeTypedList below: it reads the element count and
            // then calls SingleBean.CREATOR once per item. A null list, written as count -1, comes
            // back as null rather than empty.
            single = in.createTypedArrayList(SingleBean.CREATOR);
            live_id = in.readInt();
            live_data_type = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Mirror of the Parcel constructor, field for field; for example, the 21st value is
            // the single list and the 22nd is live_id.
            dest.writeInt(id);
            dest.writeString(name);
            dest.writeString(thumb);
            dest.writeInt(video_type);
            dest.writeString(content_phone);
            dest.writeInt(learners_number);
            dest.writeString(market_price);
            dest.writeString(shop_price);
            dest.writeInt(distribution_back);
            dest.writeInt(distribution);
            dest.writeInt(delay);
            dest.writeInt(hot);
            dest.writeInt(entity);
            dest.writeInt(handout);
            dest.writeInt(purchase);
            dest.writeString(start_time);
            dest.writeString(end_time);
            dest.writeString(introduce);
            dest.writeString(price);
            dest.writeInt(price_type);
            // Writes the element count and then each element through its own writeToParcel; a null
            // list writes only a count of -1.
            dest.writeTypedList(single);
            dest.writeInt(live_id);
            dest.writeString(live_data_type);
        }


        private int price_type;


        /**
         * List of SingleBean entries; getSingle returns this same list object, so edits made
         * through it change the bean.
         */
        private List<SingleBean> single;


        private int live_id;
        private String live_data_type;

        public int getPrice_type() {
            return price_type;
        }

        public void setPrice_type(int price_type) {
            this.price_type = price_type;
        }

        public List<SingleBean> getSingle() {
            return single;
        }

        public void setSingle(List<SingleBean> single) {
            this.single = single;
        }

        public String getLive_data_type() {
            return live_data_type;
        }

        public void setLive_data_type(String live_data_type) {
            this.live_data_type = live_data_type;
        }

        public int getLive_id() {
            return live_id;
        }

        public void setLive_id(int live_id) {
            this.live_id = live_id;
        }

        /**
         * Like market_price and shop_price, price is kept as a string, so no numeric parsing or
         * validation happens in this class.
         */
        private String price;

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        private String start_time;
        private String end_time;
        private String introduce;

        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public String getIntroduce() {
            return introduce;
        }

        public void setIntroduce(String introduce) {
            this.introduce = introduce;
        }


        private int id;
        private String name;
        private String thumb;
        private int video_type;
        private String content_phone;
        private int learners_number;
        private String market_price;
        private String shop_price;
        private int distribution_back;
        private int distribution;
        private int delay;
        private int hot;
        private int entity;

        public int getHandout() {
            return handout;
        }

        public void setHandout(int handout) {
            this.handout = handout;
        }

        private int handout;
        private int purchase;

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

        public String getThumb() {
            return thumb;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        public int getVideo_type() {
            return video_type;
        }

        public void setVideo_type(int video_type) {
            this.video_type = video_type;
        }

        public String getContent_phone() {
            return content_phone;
        }

        public void setContent_phone(String content_phone) {
            this.content_phone = content_phone;
        }

        public int getLearners_number() {
            return learners_number;
        }

        public void setLearners_number(int learners_number) {
            this.learners_number = learners_number;
        }

        public String getMarket_price() {
            return market_price;
        }

        public void setMarket_price(String market_price) {
            this.market_price = market_price;
        }

        public String getShop_price() {
            return shop_price;
        }

        public void setShop_price(String shop_price) {
            this.shop_price = shop_price;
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

        public int getDelay() {
            return delay;
        }

        public void setDelay(int delay) {
            this.delay = delay;
        }

        public int getHot() {
            return hot;
        }

        public void setHot(int hot) {
            this.hot = hot;
        }

        public int getEntity() {
            return entity;
        }

        public void setEntity(int entity) {
            this.entity = entity;
        }

        public int getPurchase() {
            return purchase;
        }

        public void setPurchase(int purchase) {
            this.purchase = purchase;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Android locates this static field by the exact name CREATOR. createFromParcel delegates
         * to the protected constructor, and newArray sizes arrays for typed array reads.
         */
        public static final Parcelable.Creator<ThingBean> CREATOR = new Parcelable.Creator<ThingBean>() {
            @Override
            public ThingBean createFromParcel(Parcel source) {
                return new ThingBean(source);
            }

            @Override
            public ThingBean[] newArray(int size) {
                return new ThingBean[size];
            }
        };
    }

    /**
     * Plain holder of a float average and an int count. Unlike the other nested classes it is not
     * Parcelable, and ViewThingsBean does not parcel it.
     */
    public static class EvaluateBean {

        private float avg;
        private int score_count;

        public float getAvg() {
            return avg;
        }

        public void setAvg(float avg) {
            this.avg = avg;
        }

        public int getScore_count() {
            return score_count;
        }

        public void setScore_count(int score_count) {
            this.score_count = score_count;
        }
    }

    /**
     * Entry held in ThingBean.single, with three strings and a selection flag; setSelect changes
     * the flag, and the flag is parceled with the rest.
     */
    public static class SingleBean implements Parcelable {
        protected SingleBean(Parcel in) {
            name = in.readString();
            price = in.readString();
            gift = in.readString();
            // The boolean travels as one byte, 1 for true and 0 for false; on read, any non-zero
            // byte counts as true.
            isSelect = in.readByte() != 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(name);
            dest.writeString(price);
            dest.writeString(gift);
            dest.writeByte((byte) (isSelect ? 1 : 0));
        }


        private String name;
        private String price;
        private String gift;
        private boolean isSelect;

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getGift() {
            return gift;
        }

        public void setGift(String gift) {
            this.gift = gift;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Parcelable.Creator<SingleBean> CREATOR = new Parcelable.Creator<SingleBean>() {
            @Override
            public SingleBean createFromParcel(Parcel source) {
                return new SingleBean(source);
            }

            @Override
            public SingleBean[] newArray(int size) {
                return new SingleBean[size];
            }
        };
    }

    /**
     * Entry point for unmarshalling this class: it calls the Parcel constructor, which restores
     * thing and leaves evaluate null.
     */
    public static final Parcelable.Creator<ViewThingsBean> CREATOR = new Parcelable.Creator<ViewThingsBean>() {
        @Override
        public ViewThingsBean createFromParcel(Parcel source) {
            return new ViewThingsBean(source);
        }

        @Override
        public ViewThingsBean[] newArray(int size) {
            return new ViewThingsBean[size];
        }
    };

}
