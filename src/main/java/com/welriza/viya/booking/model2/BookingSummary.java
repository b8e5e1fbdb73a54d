/*
 * Groups what a booking summary shows: club and course identity, tee time, date, player counts,
 * price, and nested slot and course objects. These are filled by Gson from JSON or by the setters.
 * As a Parcelable, the Parcel constructor and writeToParcel walk the same twenty-one fields in the
 * same order. CourseInfo and TeeTimeSlot are nested as Parcelables and the details as a typed
 * list. Only getScreenView passes its value through AppUtils.encrypt; every other getter returns
 * its field as stored.
 */
package com.welriza.viya.booking.model2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.welriza.viya.helpers.AppUtils;

import java.util.List;

public class BookingSummary implements Parcelable {

    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("screenView")
    private String screenView;
    @Expose
    @SerializedName("teeTimeDetailsList")
    private List<TeeTimeDetails> teeTimeDetailsList = null;
    /**
     * The JSON key is "Pax" with a capital P, unlike the other keys. Gson matches keys
     * case-sensitively, so a reply sending "pax" would leave this field at 0.
     */
    @Expose
    @SerializedName("Pax")
    private int pax;
    /**
     * Gson fills this field from the key golfRes, not from a key named after the field.
     */
    @Expose
    @SerializedName("golfRes")
    private CourseInfo courseGolfRes;
    /**
     * The number of holes is kept here as text, not as the integer list AvailabilityResponse2
     * produces.
     */
    @Expose
    @SerializedName("numberOfHoles")
    private String numHoles;
    @Expose
    @SerializedName("courseID")
    private String courseID;
    /**
     * clubID is a primitive int while courseID is a string, so a club missing from the JSON reads
     * as 0 rather than null.
     */
    @Expose
    @SerializedName("clubID")
    private int clubID;
    @Expose
    @SerializedName("courseName")
    private String courseName;

    @Expose
    @SerializedName("courseImage")
    private String courseImage;

    @Expose
    @SerializedName("clubName")
    private String clubName;
    @Expose
    @SerializedName("totalPrice")
    private String totalPrice;

    @Expose
    @SerializedName("selectedDate")
    private String selectedDate;

    /**
     * Holds the chosen slot as a nested object and may be null. writeParcelable and readParcelable
     * carry a null through the parcel and back.
     */
    @Expose
    @SerializedName("confirmTimeMemberRes")
    private TeeTimeSlot confirmTimeMemberRes;

    @Expose
    @SerializedName("teeTime")
    private String teeTime;

    @Expose
    @SerializedName("startTime")
    private String startTime;

    @Expose
    @SerializedName("session")
    private String session;

    /**
     * Member, guest and total counts are separate strings, each set on its own. Callers that
     * change one count must set the others to keep them in step.
     */
    @Expose
    @SerializedName("memberCount")
    private String memberCount;

    @Expose
    @SerializedName("guestCount")
    private String guestCount;

    @Expose
    @SerializedName("totalCount")
    private String totalCount;

    @Expose
    @SerializedName("courseCode")
    private String courseCode;

    /**
     * Each read must line up with the matching write in writeToParcel. readParcelable needs a
     * class loader that can find the nested type, so one is taken from CourseInfo and from
     * TeeTimeSlot.
     */
    protected BookingSummary(Parcel in) {
        message = in.readString();
        screenView = in.readString();
        teeTimeDetailsList = in.createTypedArrayList(TeeTimeDetails.CREATOR);
        pax = in.readInt();
        courseGolfRes = in.readParcelable(CourseInfo.class.getClassLoader());
        numHoles = in.readString();
        courseID = in.readString();
        clubID = in.readInt();
        courseName = in.readString();
        courseImage = in.readString();
        clubName = in.readString();
        totalPrice = in.readString();
        selectedDate = in.readString();
        confirmTimeMemberRes = in.readParcelable(TeeTimeSlot.class.getClassLoader());
        teeTime = in.readString();
        startTime = in.readString();
        session = in.readString();
        memberCount = in.readString();
        guestCount = in.readString();
        totalCount = in.readString();
        courseCode = in.readString();
    }

    public static final Creator<BookingSummary> CREATOR = new Creator<BookingSummary>() {
        @Override
        public BookingSummary createFromParcel(Parcel in) {
            return new BookingSummary(in);
        }

        @Override
        public BookingSummary[] newArray(int size) {
            return new BookingSummary[size];
        }
    };

    public int getClubID() {
        return clubID;
    }

    public String getClubName() {
        return clubName;
    }

    public TeeTimeSlot getConfirmTimeMemberRes() {
        return confirmTimeMemberRes;
    }

    public CourseInfo getCourseGolfRes() {
        return courseGolfRes;
    }

    public String getCourseID() {
        return courseID;
    }

    public String getCourseImage() {
        return courseImage;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getNumHoles() {
        return numHoles;
    }

    public int getPax() {
        return pax;
    }

    /**
     * Passes screenView through AppUtils.encrypt on each call. There is no setter, so the value
     * comes only from JSON or from a parcel.
     */
    public String getScreenView() {
        return AppUtils.encrypt(screenView);
    }

    public String getSelectedDate() {
        return selectedDate;
    }

    public List<TeeTimeDetails> getTeeTimeDetailsList() {
        return teeTimeDetailsList;
    }


    public void setClubID(int clubID) {
        this.clubID = clubID;
    }

    public void setClubName(String clubName) {
        this.clubName = clubName;
    }

    public void setConfirmTimeMemberRes(TeeTimeSlot confirmTimeMemberRes) {
        this.confirmTimeMemberRes = confirmTimeMemberRes;
    }

    public void setCourseGolfRes(CourseInfo courseGolfRes) {
        this.courseGolfRes = courseGolfRes;
    }

    public void setCourseID(String courseID) {
        this.courseID = courseID;
    }

    public void setCourseImage(String courseImage) {
        this.courseImage = courseImage;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setNumHoles(String numHoles) {
        this.numHoles = numHoles;
    }

    public void setPax(int pax) {
        this.pax = pax;
    }

    public void setSelectedDate(String selectedDate) {
        this.selectedDate = selectedDate;
    }

    public String getTeeTime() {
        return teeTime;
    }

    public void setTeeTime(String teeTime) {
        this.teeTime = teeTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getSession() {
        return session;
    }

    public void setSession(String session) {
        this.session = session;
    }

    public String getMemberCount() {
        return memberCount;
    }

    public void setMemberCount(String memberCount) {
        this.memberCount = memberCount;
    }

    public String getGuestCount() {
        return guestCount;
    }

    public void setGuestCount(String guestCount) {
        this.guestCount = guestCount;
    }

    public String getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }

    public String getCourseCode() {
        return courseCode;
    }

    public void setCourseCode(String courseCode) {
        this.courseCode = courseCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes in the order the Parcel constructor reads. A new field must be added at the same
     * point in both, or every later field is read from the wrong bytes.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(message);
        dest.writeString(screenView);
        dest.writeTypedList(teeTimeDetailsList);
        dest.writeInt(pax);
        dest.writeParcelable(courseGolfRes, flags);
        dest.writeString(numHoles);
        dest.writeString(courseID);
        dest.writeInt(clubID);
        dest.writeString(courseName);
        dest.writeString(courseImage);
        dest.writeString(clubName);
        dest.writeString(totalPrice);
        dest.writeString(selectedDate);
        dest.writeParcelable(confirmTimeMemberRes, flags);
        dest.writeString(teeTime);
        dest.writeString(startTime);
        dest.writeString(session);
        dest.writeString(memberCount);
        dest.writeString(guestCount);
        dest.writeString(totalCount);
        dest.writeString(courseCode);
    }
}
