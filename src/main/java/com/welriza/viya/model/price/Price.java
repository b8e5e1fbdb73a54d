/*
 * Holds a currency code and an amount as strings, filled from JSON through Gson field annotations
 * and passed between Android components as a Parcelable. The setters pass each input through
 * AppUtils.decrypt before storing it. The amount setters first scale the number to hundredths.
 */
package com.welriza.viya.model.price;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.welriza.viya.helpers.AppUtils;
import com.welriza.viya.helpers.FormatUtils;

import java.text.DecimalFormat;

public class Price implements Parcelable {

    @SerializedName("currencyCode")
    @Expose
    private String currencyCode;
    @SerializedName("value")
    @Expose
    private String value;

    /**
     * Reads the fields in the same order writeToParcel writes them; changing one order without the
     * other swaps the two values.
     */
    protected Price(Parcel in) {
        currencyCode = in.readString();
        value = in.readString();
    }

    public static final Creator<Price> CREATOR = new Creator<Price>() {
        @Override
        public Price createFromParcel(Parcel in) {
            return new Price(in);
        }

        @Override
        public Price[] newArray(int size) {
            return new Price[size];
        }
    };

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = AppUtils.decrypt(currencyCode);
    }

    // The amount is stored multiplied by 100 as a whole number.
    public void setValue(String value) {
        // Any exception leaves "0" in place, so bad input stores the result for "0" instead of
        // throwing.
        String val = "0";
        try {
            DecimalFormat format = new DecimalFormat("#.##");
            double doubleAmount = FormatUtils.INSTANCE.parseDouble(value) * 100;
            // Rounding to two decimals removes floating-point error before the int cast truncates.
            // "0.29" gives 28.999999999999996, which formats as "29" and is stored as 29;
            // "12.3456" gives 1234.56, which truncates to 1234.
            doubleAmount = FormatUtils.INSTANCE.parseDouble(format.format(doubleAmount));
            val = (int) doubleAmount + "";
        } catch (Exception e) {

        }
        this.value = AppUtils.decrypt(val);
    }
    /**
     * Runs exactly the same steps as setValue.
     */
    public void setValueFromAmount(String value) {
        String val = "0";
        try {
            DecimalFormat format = new DecimalFormat("#.##");
            double doubleAmount = FormatUtils.INSTANCE.parseDouble(value) * 100;
            doubleAmount = FormatUtils.INSTANCE.parseDouble(format.format(doubleAmount));
            val = (int) doubleAmount + "";
        } catch (Exception e) {

        }
        this.value = AppUtils.decrypt(val);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(currencyCode);
        dest.writeString(value);
    }

    public Price() {}

    @Override
    public int describeContents() {
        return 0;
    }
}
