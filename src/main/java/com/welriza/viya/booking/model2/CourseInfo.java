/*
 * Holds one course's data and related state. Gson fills the annotated fields from JSON, the
 * setters store values directly, and the Parcelable code copies the object between components.
 * Thirteen String getters, and getShotgunDays, read the session from PreferenceStore.INSTANCE on
 * every call. When isEncryptionEnabled is true they return the value passed through
 * AppUtils.encrypt; otherwise they return the stored value, so this gate applies only on the way
 * out. writeToParcel and the Parcel constructor must follow one shared field order, and a few JSON
 * fields are not part of that order at all.
 */
package com.welriza.viya.booking.model2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.welriza.viya.core.database.PreferenceStore;
import com.welriza.viya.helpers.AppUtils;
import com.welriza.viya.outlet.model.CourseGalleryImage;
import com.welriza.viya.outlet.model.ContactPerson;
import com.welriza.viya.outlet.model.GolfCourse;

import java.util.ArrayList;
import java.util.List;

public class CourseInfo implements Parcelable {

    /**
     * serverCurrentTime, contactPerson, holes and courseGalleryimages come only from JSON or
     * setters. writeToParcel leaves them out, so an instance rebuilt from a Parcel has them null.
     */
    @Expose
    @SerializedName("serverCurrentTime")
    private String serverCurrentTime;
    @Expose
    @SerializedName("courseContactPerson")
    private ContactPerson contactPerson;
    /**
     * Parceled as a plain string list, unlike courseGalleryimages below, which holds
     * CourseGalleryImage objects and is not parceled.
     */
    @Expose
    @SerializedName("galleryImages")
    private List<String> galleryImages = null;

    @Expose
    @SerializedName("holes")
    private List<GolfCourse> holes = null;

    /**
     * Parceled with CourseClosure.CREATOR; a null list is written as null and read back as null.
     */
    @Expose
    @SerializedName("maintenanceDays")
    private List<CourseClosure> maintenanceDays = null;

    @Expose
    @SerializedName("courseGalleryimages")
    private List<CourseGalleryImage> courseGalleryimages = null;

    @Expose
    @SerializedName("playerTypeList")
    private List<PlayerType> playerTypeList = null;

    /**
     * Parceled near the end as a string list, right after playerTypeList.
     */
    @Expose
    @SerializedName("availableDates")
    private List<String> availableDates = null;

    /**
     * Has no Gson annotations, so it is set through setLastUpdated. It is the first value in the
     * parcel and is read back with readLong.
     */
    private long lastUpdated;
    @Expose
    @SerializedName("locale")
    private String locale;
    /**
     * Because it is a primitive, it holds 0 rather than null when JSON omits it. setDistance
     * overwrites it, and the parcel carries it as a float.
     */
    @Expose
    @SerializedName("distance")
    private float distance;
    @Expose
    @SerializedName("courseID")
    private String courseID;
    /**
     * A primitive int set by setViewType; it stays 0 when neither JSON nor a setter supplies it.
     */
    @Expose
    @SerializedName("viewType")
    private int viewType;
    @Expose
    @SerializedName("courseName")
    private String courseName;
    @Expose
    @SerializedName("courseStartTime")
    private String courseStartTime;
    @Expose
    @SerializedName("courseEndTime")
    private String courseEndTime;
    @Expose
    @SerializedName("courseIntervalTime")
    private String courseIntervalTime;
    @Expose
    @SerializedName("bookingDays")
    private String bookingDays;
    @Expose
    @SerializedName("isRedemptionAllowed")
    private String isRedemptionAllowed;
    /**
     * Stored as received. getShotgunDays returns either this list or a per-call copy with each
     * element passed through AppUtils.encrypt.
     */
    @Expose
    @SerializedName("shotgunDays")
    private List<String> shotgunDays;
    @Expose
    @SerializedName("clubID")
    private String clubID;

    public List<GolfCourse> getHoles() {
        return holes;
    }

    @Expose
    @SerializedName("clubName")
    private String clubName;

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }



    @Expose
    @SerializedName("content")
    private String content;
    @Expose
    @SerializedName("courseImage")
    private String courseImage;
    @Expose
    @SerializedName("courseListingImg")
    private String courseListingImg;
    @Expose
    @SerializedName("courseOid")
    private String courseOid;
    /**
     * Maps the JSON key course360ImagePath, while courseGolfImage360 further down maps the key
     * image360. getImage360 and setImage360 use this field, so the getter name follows the field,
     * not the key.
     */
    @Expose
    @SerializedName("course360ImagePath")
    private String image360;

    public String getImage360() {
        return image360;
    }

    /**
     * The session flag is read on every call, not cached, so two calls can return different forms
     * if the flag changes between them. With the flag on, even a null field is handed to
     * AppUtils.encrypt.
     */
    public String getIsRedemptionAllowed() {
        if (PreferenceStore.INSTANCE.getSession().isEncryptionEnabled()) {
            return AppUtils.encrypt(isRedemptionAllowed);
        } else {
            return isRedemptionAllowed;
        }

    }

    public void setCourseOid(String courseOid) {
        this.courseOid = courseOid;
    }

    public String getLanguage() {
        return language;
    }

    public void setCourseStartTime(String courseStartTime) {
        this.courseStartTime = courseStartTime;
    }

    /**
     * Latitude and longitude are held as Strings and pass through the same gate, so with the flag
     * on the caller receives the AppUtils.encrypt result instead of the raw coordinate.
     */
    public String getLatitude() {
        if (PreferenceStore.INSTANCE.getSession().isEncryptionEnabled()) {
            return AppUtils.encrypt(latitude);
        } else {
            return latitude;
        }

    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    public String getLocale() {
        return locale;
    }

    public void setGalleryImages(List<String> galleryImages) {
        this.galleryImages = galleryImages;
    }

    public String getLongitude() {
        if (PreferenceStore.INSTANCE.getSession().isEncryptionEnabled()) {
            return AppUtils.encrypt(longitude);
        } else {
            return longitude;
        }

    }

    public void setHoles(List<GolfCourse> holes) {
        this.holes = holes;
    }

    public List<CourseClosure> getMaintenanceDays() {
        return maintenanceDays;
    }

    public void setImage360(String image360) {
        this.image360 = image360;
    }

    /**
     * numHoles and numPlayers are ints and stay 0 until JSON, a setter or the parcel provides a
     * value.
     */
    public int getNumHoles() {
        return numHoles;
    }

    public int getNumPlayers() {
        return numPlayers;
    }

    public void setIsRedemptionAllowed(String isRedemptionAllowed) {
        this.isRedemptionAllowed = isRedemptionAllowed;
    }

    public String getPhoneNumber() {
        if (PreferenceStore.INSTANCE.getSession().isEncryptionEnabled()) {
            return AppUtils.encrypt(phoneNumber);
        } else {
            return phoneNumber;
        }

    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public List<PlayerType> getPlayerTypeList() {
        return playerTypeList;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public List<String> getAvailableDates() {
        return availableDates;
    }

    public long getLastUpdated() {
        return lastUpdated;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public String getScreenView() {
        if (PreferenceStore.INSTANCE.getSession().isEncryptionEnabled()) {
            return AppUtils.encrypt(screenView);
        } else {
            return screenView;
        }

    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getSelectedDate() {
        return selectedDate;
    }

    public void setMaintenanceDays(List<CourseClosure> maintenanceDays) {
        this.maintenanceDays = maintenanceDays;
    }

    public String getSelectedTime() {
        return selectedTime;
    }

    public void setNumHoles(int numHoles) {
        this.numHoles = numHoles;
    }

    public String getServerCurrentTime() {
        if (PreferenceStore.INSTANCE.getSession().isEncryptionEnabled()) {
            return AppUtils.encrypt(serverCurrentTime);
        } else {
            return serverCurrentTime;
        }

    }

    public void setNumPlayers(int numPlayers) {
        this.numPlayers = numPlayers;
    }

    /**
     * Returns null when shotgunDays is null. Otherwise, with the flag on, it returns a new list of
     * AppUtils.encrypt results in the original order; with the flag off, it returns the stored
     * list itself.
     */
    public List<String> getShotgunDays() {


        // Stays null when shotgunDays is null, so both branches below then return null.
        List<String> shotgunDaysArray = null;

        if (shotgunDays != null) {
            shotgunDaysArray = new ArrayList<>();

            // Example: shotgunDays of ["Fri", "Sat"] gives a new two-element list holding
            // AppUtils.encrypt("Fri") then AppUtils.encrypt("Sat"); the stored list is left
            // unchanged.
            for (String days : shotgunDays) {
                shotgunDaysArray.add(AppUtils.encrypt(days));

            }
        }

        // The copy is built before this check. With the flag off it is dropped and the caller gets
        // the stored list, so any later changes the caller makes to it also change this object.
        if (PreferenceStore.INSTANCE.getSession().isEncryptionEnabled()) {
            return shotgunDaysArray;
        } else {
            return shotgunDays;
        }

    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setPlayerTypeList(List<PlayerType> playerTypeList) {
        this.playerTypeList = playerTypeList;
    }

    public int getViewType() {
        return viewType;
    }

    public void setLastUpdated(long lastUpdated) {
        this.lastUpdated = lastUpdated;
    }

    public void setScreenView(String screenView) {
        this.screenView = screenView;
    }

    public String getWebsiteUrl() {
        return websiteUrl;
    }

    public void setIsSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public void setSelectedDate(String selectedDate) {
        this.selectedDate = selectedDate;
    }

    public boolean getIsBookNowClick() {
        return isBookNowClick;
    }

    public void setSelectedTime(String selectedTime) {
        this.selectedTime = selectedTime;
    }

    public boolean getCourseGetupdates() {
        return courseGetupdates;
    }

    public void setServerCurrentTime(String serverCurrentTime) {
        this.serverCurrentTime = serverCurrentTime;
    }

    public void setShotgunDays(List<String> shotgunDays) {
        this.shotgunDays = shotgunDays;
    }

    @Expose
    @SerializedName("latitude")
    private String latitude;
    @Expose
    @SerializedName("longitude")
    private String longitude;

    @Expose
    @SerializedName("courseImagepath")
    private String courseImagepath;
    @SerializedName("address")
    private String address;

    public String getAddress() {
        return address;
    }

    public boolean getIsSelected() {
        return isSelected;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    @Expose
    @SerializedName("courseConent")
    private String courseConent;
    @Expose
    @SerializedName("courseCode")
    private String courseCode;

    /**
     * Leaves every field at its default (null references, 0 numbers and false flags) until Gson or
     * the setters fill them.
     */
    public CourseInfo() {
    }

    public String getBookingDays() {
        if (PreferenceStore.INSTANCE.getSession().isEncryptionEnabled()) {
            return AppUtils.encrypt(bookingDays);
        } else {
            return bookingDays;
        }

    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setWebsiteUrl(String websiteUrl) {
        this.websiteUrl = websiteUrl;
    }

    @Expose
    @SerializedName("brandName")
    private String brandName;
    @Expose
    @SerializedName("language")
    private String language;
    @Expose
    @SerializedName("courseGetupdates")
    private boolean courseGetupdates;

    @Expose
    @SerializedName("cityName")
    private String cityName;
    @Expose
    @SerializedName("countryName")
    private String countryName;

    public void setIsBookNowClick(boolean bookNowClick) {
        isBookNowClick = bookNowClick;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCityOid() {
        return cityOid;
    }

    public void setBookingDays(String bookingDays) {
        this.bookingDays = bookingDays;
    }

    public String getClubID() {
        // clubID goes through the session gate, while getClubName returns clubName as stored.
        if (PreferenceStore.INSTANCE.getSession().isEncryptionEnabled()) {
            return AppUtils.encrypt(clubID);
        } else {
            return clubID;
        }

    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getClubName() {
        return clubName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    @Expose
    @SerializedName("cityOid")
    private String cityOid;
    @Expose
    @SerializedName("countryOid")
    private String countryOid;
    @Expose
    @SerializedName("screenView")
    private String screenView;
    @Expose
    @SerializedName("phoneNumber")
    private String phoneNumber;
    @Expose
    @SerializedName("websiteUrl")
    private String websiteUrl;
    @Expose
    @SerializedName("videoUrl")
    private String videoUrl;

    public ContactPerson getContactPerson() {
        return contactPerson;
    }

    public void setCityOid(String cityOid) {
        this.cityOid = cityOid;
    }

    public String getContent() {
        return content;
    }

    public void setClubID(String clubID) {
        this.clubID = clubID;
    }

    public String getCountryName() {
        return countryName;
    }

    public void setClubName(String clubName) {
        this.clubName = clubName;
    }

    public String getCountryOid() {
        return countryOid;
    }

    public void setContactPerson(ContactPerson contactPerson) {
        this.contactPerson = contactPerson;
    }

    public String getCourseCode() {
        return courseCode;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCourseConent() {
        return courseConent;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public String getCourseEndTime() {
        if (PreferenceStore.INSTANCE.getSession().isEncryptionEnabled()) {
            return AppUtils.encrypt(courseEndTime);
        } else {
            return courseEndTime;
        }

    }

    public List<CourseGalleryImage> getCourseGalleryimages() {
        return courseGalleryimages;
    }

    public void setCountryOid(String countryOid) {
        this.countryOid = countryOid;
    }

    public String getCourseGolfImage360() {
        return courseGolfImage360;
    }

    public void setCourseCode(String courseCode) {
        this.courseCode = courseCode;
    }

    /**
     * setCourseID stores the raw value, but with the flag on this getter returns the
     * AppUtils.encrypt result, so a set-then-get round trip can hand back a different string.
     */
    public String getCourseID() {
        if (PreferenceStore.INSTANCE.getSession().isEncryptionEnabled()) {
            return AppUtils.encrypt(courseID);
        } else {
            return courseID;
        }

    }

    public void setCourseConent(String courseConent) {
        this.courseConent = courseConent;
    }

    public String getCourseImage() {
        return courseImage;
    }

    public void setCourseEndTime(String courseEndTime) {
        this.courseEndTime = courseEndTime;
    }

    public String getCourseImagepath() {
        return courseImagepath;
    }

    public void setCourseGalleryimages(List<CourseGalleryImage> courseGalleryimages) {
        this.courseGalleryimages = courseGalleryimages;
    }

    public String getCourseIntervalTime() {
        if (PreferenceStore.INSTANCE.getSession().isEncryptionEnabled()) {
            return AppUtils.encrypt(courseIntervalTime);
        } else {
            return courseIntervalTime;
        }

    }

    public void setCourseGetupdates(boolean courseGetupdates) {
        this.courseGetupdates = courseGetupdates;
    }

    public String getCourseListingImg() {
        return courseListingImg;
    }

    public void setCourseGolfImage360(String courseGolfImage360) {
        this.courseGolfImage360 = courseGolfImage360;
    }

    /**
     * Not gated, unlike getCourseID, so the name always comes back as stored.
     */
    public String getCourseName() {
        return courseName;
    }

    public void setCourseID(String courseID) {
        this.courseID = courseID;
    }

    public String getCourseOid() {
        if (PreferenceStore.INSTANCE.getSession().isEncryptionEnabled()) {
            return AppUtils.encrypt(courseOid);
        } else {
            return courseOid;
        }

    }

    public void setCourseImage(String courseImage) {
        this.courseImage = courseImage;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. A Parcel carries no field
     * names, so any change in position or type shifts every later read. A new field needs its read
     * and its write at matching positions in both methods.
     */
    protected CourseInfo(Parcel in) {
        lastUpdated = in.readLong();
        locale = in.readString();
        distance = in.readFloat();
        courseID = in.readString();
        viewType = in.readInt();
        courseName = in.readString();
        courseStartTime = in.readString();
        courseEndTime = in.readString();
        courseIntervalTime = in.readString();
        bookingDays = in.readString();
        isRedemptionAllowed = in.readString();
        // createStringArrayList pairs with writeStringList and returns null when null was written.
        shotgunDays = in.createStringArrayList();
        clubID = in.readString();
        clubName = in.readString();
        content = in.readString();
        courseImage = in.readString();
        courseListingImg = in.readString();
        courseOid = in.readString();
        image360 = in.readString();
        videoUrl = in.readString();
        websiteUrl = in.readString();
        phoneNumber = in.readString();
        latitude = in.readString();
        longitude = in.readString();
        galleryImages = in.createStringArrayList();
        maintenanceDays = in.createTypedArrayList(CourseClosure.CREATOR);
        courseImagepath = in.readString();
        address = in.readString();
        courseConent = in.readString();
        courseCode = in.readString();
        brandName = in.readString();
        language = in.readString();
        // Booleans travel as one byte each, and any nonzero byte reads as true.
        courseGetupdates = in.readByte() != 0;
        cityName = in.readString();
        countryName = in.readString();
        cityOid = in.readString();
        countryOid = in.readString();
        screenView = in.readString();
        courseGolfImage360 = in.readString();
        numPlayers = in.readInt();
        numHoles = in.readInt();
        selectedDate = in.readString();
        selectedTime = in.readString();
        isSelected = in.readByte() != 0;
        isBookNowClick = in.readByte() != 0;
        playerTypeList = in.createTypedArrayList(PlayerType.CREATOR);
        availableDates = in.createStringArrayList();
        startTime = in.readString();
        session = in.readString();
    }

    /**
     * Android's Parcelable contract requires this static CREATOR field. It rebuilds instances
     * through the Parcel constructor and creates typed arrays of the requested size.
     */
    public static final Creator<CourseInfo> CREATOR = new Creator<CourseInfo>() {
        @Override
        public CourseInfo createFromParcel(Parcel in) {
            return new CourseInfo(in);
        }

        @Override
        public CourseInfo[] newArray(int size) {
            return new CourseInfo[size];
        }
    };

    public String getCourseStartTime() {
        if (PreferenceStore.INSTANCE.getSession().isEncryptionEnabled()) {
            return AppUtils.encrypt(courseStartTime);
        } else {
            return courseStartTime;
        }
    }

    public void setCourseImagepath(String courseImagepath) {
        this.courseImagepath = courseImagepath;
    }

    public float getDistance() {
        return distance;
    }

    public void setCourseIntervalTime(String courseIntervalTime) {
        this.courseIntervalTime = courseIntervalTime;
    }

    public List<String> getGalleryImages() {
        return galleryImages;
    }

    public void setCourseListingImg(String courseListingImg) {
        this.courseListingImg = courseListingImg;
    }

    /**
     * startTime and session, the last two parcel values, are returned and stored without the
     * session gate.
     */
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

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads the JSON key image360 and is returned by getCourseGolfImage360, separately from the
     * image360 field.
     */
    @Expose
    @SerializedName("image360")
    private String courseGolfImage360;

    @Expose
    @SerializedName("numPlayers")
    private int numPlayers;

    @Expose
    @SerializedName("numHoles")
    private int numHoles;

    @Expose
    @SerializedName("selectedDate")
    private String selectedDate;

    @Expose
    @SerializedName("selectedTime")
    private String selectedTime;

    /**
     * isSelected and isBookNowClick default to false and are parceled as single bytes right after
     * selectedTime.
     */
    @Expose
    @SerializedName("isSelected")
    private boolean isSelected;

    @Expose
    @SerializedName("isBookNowClick")
    private boolean isBookNowClick;

    @Expose
    @SerializedName("startTime")
    private String startTime;

    @Expose
    @SerializedName("session")
    private String session;


    /**
     * Writes the raw fields rather than the getter results, so the session gate never affects
     * parceled data. The sequence here sets the order that the Parcel constructor must follow.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(lastUpdated);
        dest.writeString(locale);
        dest.writeFloat(distance);
        dest.writeString(courseID);
        dest.writeInt(viewType);
        dest.writeString(courseName);
        dest.writeString(courseStartTime);
        dest.writeString(courseEndTime);
        dest.writeString(courseIntervalTime);
        dest.writeString(bookingDays);
        dest.writeString(isRedemptionAllowed);
        // A null shotgunDays is written as a null list and comes back as null, not as an empty
        // list.
        dest.writeStringList(shotgunDays);
        dest.writeString(clubID);
        dest.writeString(clubName);
        dest.writeString(content);
        dest.writeString(courseImage);
        dest.writeString(courseListingImg);
        dest.writeString(courseOid);
        dest.writeString(image360);
        dest.writeString(videoUrl);
        dest.writeString(websiteUrl);
        dest.writeString(phoneNumber);
        dest.writeString(latitude);
        dest.writeString(longitude);
        dest.writeStringList(galleryImages);
        dest.writeTypedList(maintenanceDays);
        dest.writeString(courseImagepath);
        dest.writeString(address);
        dest.writeString(courseConent);
        dest.writeString(courseCode);
        dest.writeString(brandName);
        dest.writeString(language);
        // Each boolean is written as a byte of 1 or 0, matching the nonzero test on read.
        dest.writeByte((byte) (courseGetupdates ? 1 : 0));
        dest.writeString(cityName);
        dest.writeString(countryName);
        dest.writeString(cityOid);
        dest.writeString(countryOid);
        dest.writeString(screenView);
        dest.writeString(courseGolfImage360);
        dest.writeInt(numPlayers);
        dest.writeInt(numHoles);
        dest.writeString(selectedDate);
        dest.writeString(selectedTime);
        dest.writeByte((byte) (isSelected ? 1 : 0));
        dest.writeByte((byte) (isBookNowClick ? 1 : 0));
        // Each PlayerType element is written through its own writeToParcel, and the matching read
        // uses PlayerType.CREATOR.
        dest.writeTypedList(playerTypeList);
        dest.writeStringList(availableDates);
        dest.writeString(startTime);
        dest.writeString(session);
    }
}
