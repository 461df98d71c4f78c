/*
 * Holds six price strings, a market and a shop price for each of one, two and three years, and
 * moves them across an Android Parcel. writeToParcel writes the six strings in a fixed order, and
 * the Parcel constructor, reached through CREATOR, reads them back in that same order. The values
 * stay strings; nothing here parses or compares them.
 */
package com.ralrovio.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ClazzPriceBean implements Parcelable {

    private String oneYear_market_price;
    private String oneYear_shop_price;
    private String twoYear_market_price;
    private String twoYear_shop_price;
    private String threeYear_market_price;
    private String threeYear_shop_price;

    /**
     * Reads fields in exactly the order writeToParcel writes them; adding, removing or reordering
     * a field on one side only would shift every later value into the wrong field. Being protected
     * and the only constructor, it means code outside this package and its subclasses gets
     * instances from CREATOR.
     */
    protected ClazzPriceBean(Parcel in) {
        oneYear_market_price = in.readString();
        oneYear_shop_price = in.readString();
        twoYear_market_price = in.readString();
        twoYear_shop_price = in.readString();
        threeYear_market_price = in.readString();
        threeYear_shop_price = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(oneYear_market_price);
        dest.writeString(oneYear_shop_price);
        dest.writeString(twoYear_market_price);
        dest.writeString(twoYear_shop_price);
        dest.writeString(threeYear_market_price);
        dest.writeString(threeYear_shop_price);
    }

    @Override
    public int describeContents() {
        // Zero reports that the parcel holds no special objects such as file descriptors, which
        // fits six plain strings.
        return 0;
    }

    /**
     * createFromParcel delegates to the Parcel constructor, and newArray returns an array of nulls
     * of the requested size.
     */
    public static final Creator<ClazzPriceBean> CREATOR = new Creator<ClazzPriceBean>() {
        @Override
        public ClazzPriceBean createFromParcel(Parcel in) {
            return new ClazzPriceBean(in);
        }

        @Override
        public ClazzPriceBean[] newArray(int size) {
            return new ClazzPriceBean[size];
        }
    };

    public String getOneYear_market_price() {
        return oneYear_market_price;
    }

    public void setOneYear_market_price(String oneYear_market_price) {
        this.oneYear_market_price = oneYear_market_price;
    }

    public String getOneYear_shop_price() {
        return oneYear_shop_price;
    }

    public void setOneYear_shop_price(String oneYear_shop_price) {
        this.oneYear_shop_price = oneYear_shop_price;
    }

    public String getTwoYear_market_price() {
        return twoYear_market_price;
    }

    public void setTwoYear_market_price(String twoYear_market_price) {
        this.twoYear_market_price = twoYear_market_price;
    }

    public String getTwoYear_shop_price() {
        return twoYear_shop_price;
    }

    public void setTwoYear_shop_price(String twoYear_shop_price) {
        this.twoYear_shop_price = twoYear_shop_price;
    }

    public String getThreeYear_market_price() {
        return threeYear_market_price;
    }

    public void setThreeYear_market_price(String threeYear_market_price) {
        this.threeYear_market_price = threeYear_market_price;
    }

    public String getThreeYear_shop_price() {
        return threeYear_shop_price;
    }

    public void setThreeYear_shop_price(String threeYear_shop_price) {
        this.threeYear_shop_price = threeYear_shop_price;
    }
}
