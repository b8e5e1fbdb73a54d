/*
 * Holds one tip option, a percentage and an amount, plus a count and an enabled flag that the app
 * sets itself, and parcels all four. Only tipsPercentage and amount carry JSON annotations, so
 * Gson fills those, while enabled and count change through their setters.
 */
package com.welriza.viya.dining.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TipDetail implements Parcelable {
    private boolean enabled;
    @SerializedName("tipsPercentage")
    @Expose
    private Double tipsPercentage;
    @SerializedName("amount")
    @Expose
    private Double amount;
    private int count;

    public TipDetail(){

    }

    /**
     * Each Double is preceded by a presence byte: 0 means null, any other value means a double
     * follows.
     */
    protected TipDetail(Parcel in) {
        if (in.readByte() == 0) {
            tipsPercentage = null;
        } else {
            tipsPercentage = in.readDouble();
        }
        if (in.readByte() == 0) {
            amount = null;
        } else {
            amount = in.readDouble();
        }
        count = in.readInt();
        // Any non-zero byte reads as true; writeToParcel writes 1 for true and 0 for false.
        enabled = in.readByte() != 0;
    }

    public static final Creator<TipDetail> CREATOR = new Creator<TipDetail>() {
        @Override
        public TipDetail createFromParcel(Parcel in) {
            return new TipDetail(in);
        }

        @Override
        public TipDetail[] newArray(int size) {
            return new TipDetail[size];
        }
    };

    public Double getAmount() {
        return amount;
    }

    public Double getTipsPercentage() {
        return tipsPercentage;
    }

    public int getCount() {
        return count;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public void setEnabled(boolean select) {
        this.enabled = select;
    }

    public void setTipsPercentage(Double tipsPercentage) {
        this.tipsPercentage = tipsPercentage;
    }

    public void setCount(int count) {
        this.count = count;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes tipsPercentage, amount, count and enabled in the order the Parcel constructor
        // reads them; for amount = 5.0 the parcel holds byte 1 then 5.0, and for a null amount
        // only byte 0.
        if (tipsPercentage == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeDouble(tipsPercentage);
        }
        if (amount == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeDouble(amount);
        }
        dest.writeInt(count);
        dest.writeByte((byte) (enabled ? 1 : 0));
    }
}
