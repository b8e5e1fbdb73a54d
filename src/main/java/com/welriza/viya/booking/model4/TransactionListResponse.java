/*
 * Models a page of booking transactions returned as JSON, with paging data, a currency code, a
 * status and a message, and moves the whole tree through an Android Parcel. Gson fills
 * TransactionListResponse, its TransactionBooking list and each booking's BookingCourse list from
 * the keyed fields. When parceling, the outer object writes its bookings with writeList, and each
 * TransactionBooking writes its courses with writeTypedList. Every constructor reads back in the
 * order its matching writeToParcel writes. Several getters pass their values through
 * AppUtils.encrypt, while the others return the stored values directly.
 */
package com.welriza.viya.booking.model4;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.welriza.viya.helpers.AppUtils;

import java.util.List;

public class TransactionListResponse implements Parcelable {

    /**
     * Parsed from JSON and kept through parceling, but no getter returns it; only toString shows
     * it.
     */
    @SerializedName("timeStamp")
    @Expose
    private int timeStamp;
    @SerializedName("pageNo")
    @Expose
    private int pageNo;
    /**
     * Null when the JSON has no "bookings" key; writeList then writes a null marker and
     * readArrayList gives null back, so getBookings can return null in both cases.
     */
    @SerializedName("bookings")
    @Expose
    private List<TransactionBooking> bookings = null;
    @SerializedName("currencyCode")
    @Expose
    private String currencyCode;
    @SerializedName("conceptStatus")
    @Expose
    private String conceptStatus;
    @SerializedName("message")
    @Expose
    private String message;

    /**
     * Reads timeStamp, pageNo, currencyCode, bookings, then conceptStatus and message. This is the order writeToParcel uses,
     * and the two must change together.
     */
    protected TransactionListResponse(Parcel in) {
        // writeValue stored the int boxed as an Integer, so the cast unboxes it; int.class has no
        // class loader, so null is passed and Parcel falls back to its default loader.
        this.timeStamp = (int) in.readValue(int.class.getClassLoader());
        this.pageNo = (int) in.readValue(int.class.getClassLoader());
        this.currencyCode = (String) in.readValue(String.class.getClassLoader());
        // Each element is rebuilt by reading its class name and finding that class's CREATOR, so
        // TransactionBooking.CREATOR must stay public and static.
        this.bookings = in.readArrayList(TransactionBooking.class.getClassLoader());
        this.conceptStatus = (String) in.readValue(String.class.getClassLoader());
        this.message = (String) in.readValue(String.class.getClassLoader());
    }

    public static final Creator<TransactionListResponse> CREATOR = new Creator<TransactionListResponse>() {
        @Override
        public TransactionListResponse createFromParcel(Parcel in) {
            return new TransactionListResponse(in);
        }

        @Override
        public TransactionListResponse[] newArray(int size) {
            return new TransactionListResponse[size];
        }
    };

    public List<TransactionBooking> getBookings() {
        return bookings;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public String getConceptStatus() {
        return conceptStatus;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Returns the page number the server sent; because the field is an int, a missing "pageNo" key
     * leaves it at 0.
     */
    public int getPageNo() {
        return pageNo;
    }

    /**
     * Shows only timeStamp, currencyCode and bookings; pageNo, conceptStatus and message are left
     * out.
     */
    @Override
    public String toString() {
        return "TransactionListResponse{" +
                "timeStamp=" + timeStamp +
                ", currencyCode='" + currencyCode + '\'' +
                ", bookings=" + bookings +
                '}';
    }

    public TransactionListResponse() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Each call fills one slot. A new field must be written and read at the same position here
        // and in the Parcel constructor, or every later read shifts.
        parcel.writeValue(timeStamp);
        parcel.writeValue(pageNo);
        parcel.writeValue(currencyCode);
        parcel.writeList(bookings);
        parcel.writeValue(conceptStatus);
        parcel.writeValue(message);
    }

    /**
     * One transaction in the response, with its own list of booked courses; it is parceled inside
     * the outer list and writes its courses as a typed list.
     */
    public static class TransactionBooking implements Parcelable {
        @SerializedName("courseList")
        @Expose
        private List<BookingCourse> courseList;
        @SerializedName("customerType")
        @Expose
        private String customerType;
        /**
         * The JSON key is spelled "referrenceId" and must match the server's key exactly, or Gson
         * leaves the field null.
         */
        @SerializedName("referrenceId")
        @Expose
        private String referrenceId;
        @SerializedName("bookingCategory")
        @Expose
        private String bookingCategory;
        @SerializedName("status")
        @Expose
        private String status;
        @SerializedName("amount")
        @Expose
        private String amount;

        @SerializedName("appChannel")
        @Expose
        private String appChannel;

        @SerializedName("clubSpendDescription")
        @Expose
        private String clubSpendDescription;

        @SerializedName("txnOid")
        @Expose
        private String txnOid;

        public Creator<TransactionBooking> parcelCreator;

        public TransactionBooking() {
        }

        protected TransactionBooking(Parcel in) {
            // createTypedArrayList pairs with writeTypedList and builds each BookingCourse through
            // its CREATOR without reading class names; a list written as null reads back as null.
            courseList = in.createTypedArrayList(BookingCourse.CREATOR);
            // The strings follow in the same order writeToParcel writes them, ending with txnOid;
            // readString gives null back for a null written by writeString.
            customerType = in.readString();
            referrenceId = in.readString();
            bookingCategory = in.readString();
            status = in.readString();
            amount = in.readString();
            appChannel = in.readString();
            clubSpendDescription = in.readString();
            txnOid = in.readString();
        }

        public static final Creator<TransactionBooking> CREATOR = new Creator<TransactionBooking>() {
            @Override
            public TransactionBooking createFromParcel(Parcel in) {
                return new TransactionBooking(in);
            }

            @Override
            public TransactionBooking[] newArray(int size) {
                return new TransactionBooking[size];
            }
        };

        public List<BookingCourse> getCourseList() {
            return courseList;
        }

        /**
         * customerType, amount and referrenceId are returned only through AppUtils.encrypt;
         * bookingCategory, appChannel and clubSpendDescription come back as stored.
         */
        public String getCustomerType() {
            return AppUtils.encrypt(customerType);
        }

        public String getAmount() {
            return AppUtils.encrypt(amount);
        }

        public String getReferrenceId() {
            return AppUtils.encrypt(referrenceId);
        }

        public String getBookingCategory() {
            return bookingCategory;
        }

        public String getAppChannel() {
            return appChannel;
        }

        public String getClubSpendDescription() {
            return clubSpendDescription;
        }

        /**
         * Prints the stored strings, not the AppUtils.encrypt forms the getters return, and leaves
         * out appChannel, clubSpendDescription and txnOid.
         */
        @Override
        public String toString() {
            return "Booking{" +
                    "courseList=" + courseList +
                    ", customerType='" + customerType + '\'' +
                    ", referrenceId='" + referrenceId + '\'' +
                    ", bookingCategory='" + bookingCategory + '\'' +
                    ", status='" + status + '\'' +
                    ", amount=" + amount +
                    ", CREATOR=" + parcelCreator +
                    '}';
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeTypedList(courseList);
            parcel.writeString(customerType);
            parcel.writeString(referrenceId);
            parcel.writeString(bookingCategory);
            parcel.writeString(status);
            parcel.writeString(amount);
            parcel.writeString(appChannel);
            parcel.writeString(clubSpendDescription);
            parcel.writeString(txnOid);
        }
    }

    /**
     * One booked course within a transaction; its fields come from JSON and move through the
     * parcel as ten strings in a fixed order.
     */
    public static class BookingCourse implements Parcelable {
        @SerializedName("courseName")
        @Expose
        private String courseName;
        @SerializedName("brandName")
        @Expose
        private String brandName;
        @SerializedName("courseId")
        @Expose
        private String courseId;
        @SerializedName("bookingId")
        @Expose
        private String bookingId;

        public Creator<BookingCourse> parcelCreator;

        @SerializedName("bookingDate")
        @Expose
        private String bookingDate;
        @SerializedName("bookTime")
        @Expose
        private String bookTime;
        @SerializedName("tournamentName")
        @Expose
        private String tournamentName;

        /**
         * Mapped from the JSON key "bookingStatus", not "status".
         */
        @SerializedName("bookingStatus")
        @Expose
        private String status;

        private @Expose
        @SerializedName("earnPoint")
        String earnPoint;

        private @Expose
        @SerializedName("pgOutletRefId")
        String pgOutletRefId;

        public BookingCourse() {
        }

        /**
         * Reads ten strings in writeToParcel's order; courseId, bookingId and pgOutletRefId have
         * no getters and travel only through Gson and the parcel.
         */
        protected BookingCourse(Parcel in) {
            courseName = in.readString();
            brandName = in.readString();
            courseId = in.readString();
            bookingId = in.readString();
            bookingDate = in.readString();
            bookTime = in.readString();
            tournamentName = in.readString();
            status = in.readString();
            earnPoint = in.readString();
            pgOutletRefId = in.readString();
        }

        public static final Creator<BookingCourse> CREATOR = new Creator<BookingCourse>() {
            @Override
            public BookingCourse createFromParcel(Parcel in) {
                return new BookingCourse(in);
            }

            @Override
            public BookingCourse[] newArray(int size) {
                return new BookingCourse[size];
            }
        };

        public String getCourseName() {
            return courseName;
        }

        public String getBrandName() {
            return brandName;
        }

        /**
         * bookingDate, bookTime and earnPoint are returned through AppUtils.encrypt; courseName,
         * brandName, tournamentName and status are returned as stored.
         */
        public String getBookingDate() {
            return AppUtils.encrypt(bookingDate);
        }

        public String getBookTime() {
            return AppUtils.encrypt(bookTime);
        }

        public String getTournamentName() {
            return tournamentName;
        }

        public String getStatus() {
            return status;
        }

        public String getEarnPoint() {
            return AppUtils.encrypt(earnPoint);
        }

        /**
         * Uses the stored values rather than the getter forms and omits status and pgOutletRefId.
         */
        @Override
        public String toString() {
            return "CourseList{" +
                    "courseName='" + courseName + '\'' +
                    ", brandName='" + brandName + '\'' +
                    ", courseId=" + courseId +
                    ", bookingId=" + bookingId +
                    ", bookingDate='" + bookingDate + '\'' +
                    ", bookTime='" + bookTime + '\'' +
                    ", tournamentName='" + tournamentName + '\'' +
                    ", CREATOR=" + parcelCreator +
                    ",earnPoint=" + earnPoint +
                    '}';
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes one writeString slot per field, matching the constructor that reads them back; a
         * null string stays null after the round trip.
         */
        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(courseName);
            parcel.writeString(brandName);
            parcel.writeString(courseId);
            parcel.writeString(bookingId);
            parcel.writeString(bookingDate);
            parcel.writeString(bookTime);
            parcel.writeString(tournamentName);
            parcel.writeString(status);
            parcel.writeString(earnPoint);
            parcel.writeString(pgOutletRefId);
        }
    }
}
