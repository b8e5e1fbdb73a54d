/*
 * Carries a course's closure and maintenance window. Gson fills it from the JSON keys named in
 * @SerializedName, and it moves between Android components as a Parcelable. The parcel constructor
 * and writeToParcel must keep the same field order, seven strings then one byte, because fields
 * are read back by position. The three maintenance getters return the output of AppUtils.encrypt
 * rather than the stored string, while the other getters return their fields unchanged.
 */
package com.welriza.viya.booking.model2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.welriza.viya.helpers.AppUtils;

public class CourseClosure implements Parcelable {
    @Expose
    @SerializedName("fromDate")
    private String fromDate;
    @Expose
    @SerializedName("toDate")
    private String toDate;
    @Expose
    @SerializedName("fromTime")
    private String fromTime;
    @Expose
    @SerializedName("toTime")
    private String toTime;
    @Expose
    @SerializedName("maintenanceFromDate")
    private String maintenanceFromDate;
    @Expose
    @SerializedName("maintenanceToDate")
    private String maintenanceToDate;
    @Expose
    @SerializedName("maintenanceMessage")
    private String maintenanceMessage;
    @Expose
    @SerializedName("isCourseClosed")
    private boolean isCourseClosed;


    /**
     * Reads fields in exactly the order writeToParcel wrote them; reordering either side shifts
     * every later value into the wrong field. The flag comes back true for any nonzero byte.
     */
    protected CourseClosure(Parcel in) {
        fromDate = in.readString();
        toDate = in.readString();
        fromTime = in.readString();
        toTime = in.readString();
        maintenanceFromDate = in.readString();
        maintenanceToDate = in.readString();
        maintenanceMessage = in.readString();
        isCourseClosed = in.readByte() != 0;
    }

    /**
     * Rebuilds instances from a parcel through the protected constructor; newArray only allocates
     * an array of nulls for the framework to fill.
     */
    public static final Creator<CourseClosure> CREATOR = new Creator<CourseClosure>() {
        @Override
        public CourseClosure createFromParcel(Parcel in) {
            return new CourseClosure(in);
        }

        @Override
        public CourseClosure[] newArray(int size) {
            return new CourseClosure[size];
        }
    };

    public String getFromDate() {
        return fromDate;
    }

    public String getFromTime() {
        return fromTime;
    }

    /**
     * Returns the field passed through AppUtils.encrypt, as the maintenance message and to-date
     * getters also do; writeToParcel writes the raw fields, not these results.
     */
    public String getMaintenanceFromDate() {
        return AppUtils.encrypt(maintenanceFromDate);
    }

    public String getMaintenanceMessage() {
        return AppUtils.encrypt(maintenanceMessage);
    }

    public String getMaintenanceToDate() {
        return AppUtils.encrypt(maintenanceToDate);
    }

    public String getToDate() {
        return toDate;
    }

    public String getToTime() {
        return toTime;
    }

    public boolean isCourseClosed() {
        return isCourseClosed;
    }



    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(fromDate);
        dest.writeString(toDate);
        dest.writeString(fromTime);
        dest.writeString(toTime);
        dest.writeString(maintenanceFromDate);
        dest.writeString(maintenanceToDate);
        dest.writeString(maintenanceMessage);
        // The boolean travels as a byte, 1 for true and 0 for false, and the constructor turns any
        // nonzero byte back into true.
        dest.writeByte((byte) (isCourseClosed ? 1 : 0));
    }
}
