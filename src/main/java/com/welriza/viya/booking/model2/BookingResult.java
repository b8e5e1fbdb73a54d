/*
 * Carries the outcome of a booking request as Gson maps it from JSON, and moves between Android
 * components as a Parcelable. The reference id, remaining point worth and transaction id are
 * stored as received and passed through AppUtils.encrypt on every get. The message, error type,
 * failure flag and both lists are returned as stored. The Parcel constructor and writeToParcel
 * handle all eight fields in one shared order.
 */
package com.welriza.viya.booking.model2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.welriza.viya.booking.model.LockId;
import com.welriza.viya.helpers.AppUtils;

import java.util.List;

public class BookingResult implements Parcelable {

    @Expose
    @SerializedName("message")
    private String message;

    @Expose
    @SerializedName("referenceId")
    private String referenceId;

    @Expose
    @SerializedName("errorType")
    private String errorType;

    @Expose
    @SerializedName("remainingPointWorth")
    private String remainingPointWorth;

    @Expose
    @SerializedName("teetimeFailed")
    private boolean teetimeFailed;

    @Expose
    @SerializedName("couponList")
    private List<CouponDetail2> couponList = null;

    @Expose
    @SerializedName("txnOid")
    private String txnOid;

    @Expose
    @SerializedName("lockIds")
    private List<LockId> lockIds = null;

    protected BookingResult(Parcel in) {
        message = in.readString();
        referenceId = in.readString();
        errorType = in.readString();
        remainingPointWorth = in.readString();
        // The boolean travels as one byte. writeToParcel writes 1 for true and 0 for false, and
        // any non-zero byte reads back as true.
        teetimeFailed = in.readByte() != 0;
        couponList = in.createTypedArrayList(CouponDetail2.CREATOR);
        txnOid = in.readString();
        lockIds = in.createTypedArrayList(LockId.CREATOR);
    }

    public static final Creator<BookingResult> CREATOR = new Creator<BookingResult>() {
        @Override
        public BookingResult createFromParcel(Parcel in) {
            return new BookingResult(in);
        }

        @Override
        public BookingResult[] newArray(int size) {
            return new BookingResult[size];
        }
    };

    public List<CouponDetail2> getCouponList() {
        return couponList;
    }

    public String getErrorType() {
        return errorType;
    }

    public List<LockId> getLockIds() {
        return lockIds;
    }

    public String getMessage() {
        return message;
    }

    /**
     * writeToParcel stores the raw field rather than this result, so a copy rebuilt from a parcel
     * gives the same value here as the original.
     */
    public String getReferenceId() {
        return AppUtils.encrypt(referenceId);
    }

    public String getRemainingPointWorth() {
        return AppUtils.encrypt(remainingPointWorth);
    }

    public String getTxnOid() {
        return AppUtils.encrypt(txnOid);
    }

    public boolean isTeetimeFailed() {
        return teetimeFailed;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(message);
        dest.writeString(referenceId);
        dest.writeString(errorType);
        dest.writeString(remainingPointWorth);
        dest.writeByte((byte) (teetimeFailed ? 1 : 0));
        dest.writeTypedList(couponList);
        dest.writeString(txnOid);
        dest.writeTypedList(lockIds);
    }
}
