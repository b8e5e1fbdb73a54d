/*
 * Bundles a list of LockId objects with an outletId and an orderReferenceId for JSON and Parcel
 * transport. Its setters store their arguments as given, with no AppUtils call, and keep the
 * caller's list reference. The field lockIDs goes to JSON under the key lockIds.
 */
package com.welriza.viya.booking.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SlotLockRequest implements Parcelable {
    @SerializedName("lockIds")
    @Expose
    private List<LockId> lockIDs;
    @SerializedName("outletId")
    @Expose
    private String outletId;

    @SerializedName("orderReferenceId")
    @Expose
    private String orderReferenceId;

    public SlotLockRequest() {
    }

    protected SlotLockRequest(Parcel in) {
        // The list comes first in the parcel, matching writeToParcel. Each LockId is rebuilt
        // through LockId.CREATOR, and a null list comes back as null.
        lockIDs = in.createTypedArrayList(LockId.CREATOR);
        outletId = in.readString();
        orderReferenceId = in.readString();
    }

    public static final Creator<SlotLockRequest> CREATOR = new Creator<SlotLockRequest>() {
        @Override
        public SlotLockRequest createFromParcel(Parcel in) {
            return new SlotLockRequest(in);
        }

        @Override
        public SlotLockRequest[] newArray(int size) {
            return new SlotLockRequest[size];
        }
    };

    public void setLockIDs(List<LockId> lockIDs) {
        this.lockIDs = lockIDs;
    }

    public void setOrderReferenceId(String orderReferenceId) {
        this.orderReferenceId = orderReferenceId;
    }

    public void setOutletId(String outletId) {
        this.outletId = outletId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeTypedList(lockIDs);
        parcel.writeString(outletId);
        parcel.writeString(orderReferenceId);
    }
}
