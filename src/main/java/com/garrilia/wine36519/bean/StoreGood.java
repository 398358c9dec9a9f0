package com.garrilia.wine36519.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A product, as a store lists it, as it sits in the cart and as an order holds it.
 */
public class StoreGood implements Parcelable {
    private int goodsId;
    private int storeGoodsId;
    private int orderGoodsId;
    private int storeId;
    private String name;
    private String imageUrl;
    private String label;
    private String colors;
    private String details;
    private String units;
    private double referencePrice;
    private double activityPrice;
    private int totalStock;
    private int stockNum;
    private int inStock;
    private int number;
    private boolean select;

    protected StoreGood(Parcel in) {
        goodsId = in.readInt();
        storeGoodsId = in.readInt();
        orderGoodsId = in.readInt();
        storeId = in.readInt();
        name = in.readString();
        imageUrl = in.readString();
        label = in.readString();
        colors = in.readString();
        details = in.readString();
        units = in.readString();
        referencePrice = in.readDouble();
        activityPrice = in.readDouble();
        totalStock = in.readInt();
        stockNum = in.readInt();
        inStock = in.readInt();
        number = in.readInt();
        select = in.readByte() != 0;
    }

    public static final Creator<StoreGood> CREATOR = new Creator<StoreGood>() {
        @Override
        public StoreGood createFromParcel(Parcel in) {
            return new StoreGood(in);
        }

        @Override
        public StoreGood[] newArray(int size) {
            return new StoreGood[size];
        }
    };

    public int getGoodsId() {
        return goodsId;
    }

    public int getStoreGoodsId() {
        return storeGoodsId;
    }

    public int getOrderGoodsId() {
        return orderGoodsId;
    }

    public int getStoreId() {
        return storeId;
    }

    public String getName() {
        return name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getLabel() {
        return label;
    }

    public String getColors() {
        return colors;
    }

    public String getDetails() {
        return details;
    }

    public String getUnits() {
        return units;
    }

    public double getReferencePrice() {
        return referencePrice;
    }

    public double getActivityPrice() {
        return activityPrice;
    }

    public int getTotalStock() {
        return totalStock;
    }

    public int getStockNum() {
        return stockNum;
    }

    public int getInStock() {
        return inStock;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(goodsId);
        dest.writeInt(storeGoodsId);
        dest.writeInt(orderGoodsId);
        dest.writeInt(storeId);
        dest.writeString(name);
        dest.writeString(imageUrl);
        dest.writeString(label);
        dest.writeString(colors);
        dest.writeString(details);
        dest.writeString(units);
        dest.writeDouble(referencePrice);
        dest.writeDouble(activityPrice);
        dest.writeInt(totalStock);
        dest.writeInt(stockNum);
        dest.writeInt(inStock);
        dest.writeInt(number);
        dest.writeByte((byte) (select ? 1 : 0));
    }
}
