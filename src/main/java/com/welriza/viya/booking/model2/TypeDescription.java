/*
 * Pairs a type string with a description, read from JSON or a Parcel and exposed through two
 * getters.
 */
package com.welriza.viya.booking.model2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TypeDescription implements Parcelable {

    @Expose
    @SerializedName("type")
    private String type;

    @Expose
    @SerializedName("description")
    private String description;

    /**
     * Reads type, then description, the order writeToParcel writes them. Swapping only one side
     * would swap the two values.
     */
    protected TypeDescription(Parcel in) {
        type = in.readString();
        description = in.readString();
    }

    /**
     * Android calls createFromParcel to rebuild an instance and newArray to size arrays. With no
     * public constructor here, instances come only from the Parcel or from JSON.
     */
    public static final Creator<TypeDescription> CREATOR = new Creator<TypeDescription>() {
        @Override
        public TypeDescription createFromParcel(Parcel in) {
            return new TypeDescription(in);
        }

        @Override
        public TypeDescription[] newArray(int size) {
            return new TypeDescription[size];
        }
    };

    /**
     * getDescription() returns the description and getType() returns the type, the reverse of the field order. The
     * Parcel still writes the type first.
     */
    public String getDescription() {
        return description;
    }

    public String getType() {
        return type;
    }
    @Override
    public int describeContents() {
        return 0;
    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeString(description);
    }
}
