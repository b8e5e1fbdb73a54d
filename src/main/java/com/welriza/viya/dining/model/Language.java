/*
 * Holds one language record (an id, a description, a direction and a name) as parsed by Gson and
 * parcelled inside DineTransaction's locale list. Only the description can be read from outside
 * the class.
 */
package com.welriza.viya.dining.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Language implements Parcelable {

    @SerializedName("langOid")
    @Expose
    private Integer langOid;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("langDirection")
    @Expose
    private String langDirection;
    @SerializedName("langName")
    @Expose
    private String langName;

    protected Language(Parcel in) {
        // A leading byte flags whether langOid is present: 0 means null with no int after it;
        // otherwise an int follows, mirroring writeToParcel.
        if (in.readByte() == 0) {
            langOid = null;
        } else {
            langOid = in.readInt();
        }
        description = in.readString();
        langDirection = in.readString();
        langName = in.readString();
    }

    public static final Creator<Language> CREATOR = new Creator<Language>() {
        @Override
        public Language createFromParcel(Parcel in) {
            return new Language(in);
        }

        @Override
        public Language[] newArray(int size) {
            return new Language[size];
        }
    };

    public String getDescription() {
        return description;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here must match the constructor: the presence byte and optional int, then
        // description, direction and name.
        if (langOid == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(langOid);
        }
        dest.writeString(description);
        dest.writeString(langDirection);
        dest.writeString(langName);
    }
}
