/*
 * Gathers what can be bought for one live lesson: one LbBean, one CgBean and a list of AtBean
 * rows. Only AtBean is Parcelable, so the rows can be put into an Intent or Bundle, but the LbBean
 * and CgBean objects cannot. The outer beans have only getters. AtBean can also be built with its
 * nine-argument constructor, so rows can be made in code.
 */
package com.ralrovio.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * What can be bought for a live lesson: the lesson itself (lb), a course (cg) and classes (at).
 */
public class LiveBroadcastPurchaseBean {
    private LbBean lb;
    private CgBean cg;
    private List<AtBean> at;

    public LbBean getLb() {
        return lb;
    }

    public CgBean getCg() {
        return cg;
    }

    public List<AtBean> getAt() {
        return at;
    }

    /**
     * Prices and times are strings here, as in the other two beans, so numeric or date work on
     * them needs parsing.
     */
    public static class LbBean {
        private int id;
        private String title;
        private String payment_price;
        private String effective_start;
        private String effective_end;
        private int category_id;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getPayment_price() {
            return payment_price;
        }

        public String getEffective_start() {
            return effective_start;
        }

        public String getEffective_end() {
            return effective_end;
        }

        public int getCategory_id() {
            return category_id;
        }
    }

    /**
     * CgBean keeps its price as shop_price and its window as exhibition_start and exhibition_end.
     * AtBean has price, start_time and end_time instead, so filling an AtBean from a CgBean means
     * choosing those fields by name.
     */
    public static class CgBean {
        private int id;
        private String name;
        private String shop_price;
        /**
         * entity and delay are ints that AtBean also carries under the same names.
         */
        private int entity;
        private int delay;
        private String exhibition_start;
        private String exhibition_end;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getShop_price() {
            return shop_price;
        }

        public int getEntity() {
            return entity;
        }

        public int getDelay() {
            return delay;
        }

        public String getExhibition_start() {
            return exhibition_start;
        }

        public String getExhibition_end() {
            return exhibition_end;
        }
    }

    /**
     * A row of the purchase list; type 1 is the lesson, 2 a course, 3 a class.
     */
    public static class AtBean implements Parcelable {
        private int id;
        private String name;
        private String price;
        private int entity;
        private int delay;
        private String start_time;
        private String end_time;
        private int type;
        private int category_id;

        /**
         * Takes all nine values in field order and stores them as given. Besides CREATOR, it is
         * the only way to make an AtBean, since there is no no-argument constructor.
         */
        public AtBean(int id, String name, String price, int entity, int delay, String start_time, String end_time, int type, int category_id) {
            this.id = id;
            this.name = name;
            this.price = price;
            this.entity = entity;
            this.delay = delay;
            this.start_time = start_time;
            this.end_time = end_time;
            this.type = type;
            this.category_id = category_id;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPrice() {
            return price;
        }

        public int getEntity() {
            return entity;
        }

        public int getDelay() {
            return delay;
        }

        public String getStart_time() {
            return start_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public int getType() {
            return type;
        }

        public int getCategory_id() {
            return category_id;
        }

        /**
         * Reads the nine values in writeToParcel's order: an int, two strings, two ints, two
         * strings, then two ints. Shifting any read mixes up every later field.
         */
        protected AtBean(Parcel in) {
            this.id = in.readInt();
            this.name = in.readString();
            this.price = in.readString();
            this.entity = in.readInt();
            this.delay = in.readInt();
            this.start_time = in.readString();
            this.end_time = in.readString();
            this.type = in.readInt();
            this.category_id = in.readInt();
        }

        @Override
        public int describeContents() {
            // No file descriptors are written, so no content flags are reported.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.id);
            dest.writeString(this.name);
            dest.writeString(this.price);
            dest.writeInt(this.entity);
            dest.writeInt(this.delay);
            dest.writeString(this.start_time);
            dest.writeString(this.end_time);
            dest.writeInt(this.type);
            dest.writeInt(this.category_id);
        }

        /**
         * Lets Parcel and Bundle rebuild AtBean objects, including whole lists through
         * createTypedArrayList or getParcelableArrayList.
         */
        public static final Creator<AtBean> CREATOR = new Creator<AtBean>() {
            @Override
            public AtBean createFromParcel(Parcel source) {
                return new AtBean(source);
            }

            @Override
            public AtBean[] newArray(int size) {
                return new AtBean[size];
            }
        };
    }
}
