/*
 * Holds one dining order or table booking as Gson maps it from JSON, and lets Android pass it
 * between components as a Parcelable. Gson fills each annotated field by its JSON key.
 * writeToParcel and the Parcel constructor copy every field in one fixed order, and CREATOR hands
 * that constructor to the Parcelable framework. Nested OrderLine, TenderDetail, CardDetails and
 * Coupon lists travel as typed lists through their own CREATORs. Several String getters return the
 * field passed through AppUtils.encrypt, while the parcel carries the raw field values.
 */
package com.welriza.viya.dining.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.welriza.viya.card.model.CardDetails;
import com.welriza.viya.helpers.AppUtils;
import com.welriza.viya.notification.model.OrderLine;

import java.util.List;

/**
 * Holds no logic beyond field access and parcel copying, so the JSON keys in the annotations and
 * the parcel order are the two contracts to keep in step when adding a field.
 */
public class OrderDetails implements Parcelable {


    @SerializedName("txnOid")
    @Expose
    private String txnOid;
    @SerializedName("businessType")
    @Expose
    private String businessType;
    @SerializedName("outletName")
    @Expose
    private String outletName;
    @SerializedName("outletImage")
    @Expose
    private String outletImage;

    @SerializedName("outletDetailImage")
    @Expose
    private String outletDetailImage;
    @SerializedName("orderId")
    @Expose
    private String orderId;
    @SerializedName("discountAmount")
    @Expose
    private String discountAmount;
    /**
     * Boxed so that a missing JSON key stays null rather than false; the parcel code keeps all
     * three states apart.
     */
    @SerializedName("bookingFlag")
    @Expose
    private Boolean bookingFlag;
    @SerializedName("promotionCode")
    @Expose
    private String promotionCode;
    @SerializedName("orderDate")
    @Expose
    private String orderDate;
    @SerializedName("orderStatus")
    @Expose
    private String orderStatus;
    @SerializedName("orderAmount")
    @Expose
    private String orderAmount;
    @SerializedName("netAmount")
    @Expose
    private String netAmount;
    @SerializedName("pointBalance")
    @Expose
    private String pointBalance;
    /**
     * Primitive doubles, so a JSON reply without these keys leaves them at 0.0 and a caller cannot
     * tell missing from zero.
     */
    @SerializedName("tax")
    @Expose
    private double tax;
    @SerializedName("serviceCharge")
    @Expose
    private double serviceCharge;
    @SerializedName("mfee")
    @Expose
    private double mfee;
    @SerializedName("currencyCode")
    @Expose
    private String currencyCode;
    /**
     * Starts null and stays null when the JSON omits the key; writeTypedList records a null list
     * and createTypedArrayList reads it back as null, so null survives a parcel round trip.
     */
    @SerializedName("itemDetails")
    @Expose
    private List<OrderLine> itemDetails = null;
    @SerializedName("tenderDetails")
    @Expose
    private List<TenderDetail> tenderDetails = null;
    @SerializedName("bookingName")
    @Expose
    private String bookingName;
    @SerializedName("phoneNumber")
    @Expose
    private String phoneNumber;
    @SerializedName("emailId")
    @Expose
    private String emailId;
    /**
     * Boxed so an absent head count stays null; the parcel code writes a presence byte before the
     * int for this reason.
     */
    @SerializedName("noOfPeople")
    @Expose
    private Integer noOfPeople;
    @SerializedName("preferredDate")
    @Expose
    private String preferredDate;
    @SerializedName("preferredTimeSlot")
    @Expose
    private String preferredTimeSlot;
    @SerializedName("smoking")
    @Expose
    private String smoking;
    @SerializedName("comments")
    @Expose
    private String comments;
    @SerializedName("bookingId")
    @Expose
    private String bookingId;

    @SerializedName("redeemPoint")
    @Expose
    private String redeemPoint;
    @SerializedName("earnPoint")
    @Expose
    private String earnPoint;
    @SerializedName("worth")
    @Expose
    private String worth;
    @SerializedName("payableAmount")
    @Expose
    private String payableAmount;
    @SerializedName("pointBalanceWorth")
    @Expose
    private String pointBalanceWorth;
    @SerializedName("redeemPointWorth")
    @Expose
    private String redeemPointWorth;
    @SerializedName("outletOid")
    @Expose
    private String outletOid;
    @SerializedName("outletId")
    @Expose
    private String outletId;


    @SerializedName("cardDetails")
    @Expose
    private List<CardDetails> cardDetails = null;


    @SerializedName("appChannel")
    @Expose
    private String appChannel;

    @SerializedName("profileCompleted")
    @Expose
    private String profileCompleted;

    @SerializedName("redeemableStore")
    @Expose
    private String redeemableStore;

    /**
     * Kept as a String, not a Boolean, so callers compare its text themselves.
     */
    @SerializedName("isCancelModify")
    @Expose
    private String isCancelModify;


    public String getEmailId() {
        return emailId;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getProfileCompleted() {
        return profileCompleted;

    }

    @SerializedName("couponList")
    @Expose
    private List<Coupon> couponList = null;
    @SerializedName("integrationType")
    @Expose
    private String integrationType;
    @SerializedName("categoryType")
    @Expose
    private String categoryType;

    @SerializedName("paidAmount")
    @Expose
    private String paidAmount;
    @SerializedName("serviceChargeMessage")
    @Expose
    private String serviceChargeMessage;

    /**
     * Primitive like tax, so it defaults to 0.0 when the key is missing.
     */
    @SerializedName("scAndDmfee")
    @Expose
    private double scAndDmfee;

    /**
     * tips may be null while tipsValues holds a list of Double amounts; both are parcelled with
     * their own null handling further down.
     */
    @SerializedName("tips")
    @Expose
    private Double tips;
    @SerializedName("tipsValues")
    @Expose
    private List<Double> tipsValues;

    @SerializedName("voucherPrepaidAmount")
    @Expose
    private String voucherPrepaidAmount;




    /**
     * Returns outletOid passed through AppUtils.encrypt, whereas setOutletOid stores its argument
     * as given, so feeding this getter's result back into the setter and reading again would apply
     * AppUtils.encrypt twice.
     */
    public String getOutletOid() {
        return AppUtils.encrypt(outletOid);
    }

    public String getPaidAmount() {
        return AppUtils.encrypt(paidAmount);
    }

    public String getPointBalanceWorth() {
        return AppUtils.encrypt(pointBalanceWorth);
    }

    public String getPreferredDate() {
        return preferredDate;
    }

    public String getPreferredTimeSlot() {
        return preferredTimeSlot;
    }

    public String getRedeemPoint() {
        return AppUtils.encrypt(redeemPoint);
    }

    public String getRedeemableStore() {
        return redeemableStore;
    }

    public double getScAndDmfee() {
        return scAndDmfee;
    }

    public double getServiceCharge() {
        return serviceCharge;
    }

    public String getServiceChargeMessage() {
        return serviceChargeMessage;
    }

    public String getSmoking() {
        return smoking;
    }

    public double getTax() {
        return tax;
    }

    public List<TenderDetail> getTenderDetails() {
        return tenderDetails;
    }

    public Double getTips() {
        return tips;
    }

    public List<Double> getTipsValues() {
        return tipsValues;
    }

    public String getTxnOid() {
        return AppUtils.encrypt(txnOid);
    }

    public String getWorth() {
        return AppUtils.encrypt(worth);
    }

    /**
     * The only setter in the class; every other field is set by Gson or by the Parcel constructor.
     */
    public void setOutletOid(String outletOid) {
        this.outletOid = outletOid;
    }

    public String getAppChannel() {
        return AppUtils.encrypt(appChannel);
    }

    public Boolean getBookingFlag() {
        return bookingFlag;
    }

    public String getBookingId() {
        return bookingId;
    }

    public String getBookingName() {
        return bookingName;
    }

    public String getBusinessType() {
        return AppUtils.encrypt(businessType);
    }

    public List<CardDetails> getCardDetails() {
        return cardDetails;
    }

    public String getCategoryType() {
        return categoryType;
    }

    public String getComments() {
        return comments;
    }

    public List<Coupon> getCouponList() {
        return couponList;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public String getDiscountAmount() {
        return AppUtils.encrypt(discountAmount);
    }

    public String getEarnPoint() {
        return AppUtils.encrypt(earnPoint);
    }

    public String getIntegrationType() {
        return integrationType;
    }

    public String getIsCancelModify() {
        return isCancelModify;
    }

    public List<OrderLine> getItemDetails() {
        return itemDetails;
    }

    public double getMfee() {
        return mfee;
    }

    public String getNetAmount() {
        return AppUtils.encrypt(netAmount);
    }

    public Integer getNoOfPeople() {
        return noOfPeople;
    }

    public String getOrderAmount() {
        return AppUtils.encrypt(orderAmount);
    }

    public String getOrderDate() {
        return orderDate;
    }

    public String getOrderId() {
        return AppUtils.encrypt(orderId);
    }

    public String getOrderStatus() {
        return AppUtils.encrypt(orderStatus);
    }

    /**
     * Returns the raw field, unlike getNetAmount and getOrderAmount, which pass their values
     * through AppUtils.encrypt.
     */
    public String getPayableAmount() {
        return payableAmount;
    }

    /**
     * Lets the framework rebuild instances; createFromParcel delegates to the protected Parcel
     * constructor, which must read what writeToParcel wrote.
     */
    public static final Creator<OrderDetails> CREATOR = new Creator<OrderDetails>() {
        @Override
        public OrderDetails createFromParcel(Parcel in) {
            return new OrderDetails(in);
        }

        @Override
        public OrderDetails[] newArray(int size) {
            return new OrderDetails[size];
        }
    };

    public String getOutletDetailImage() {
        return outletDetailImage;
    }

    public String getOutletId() {
        return AppUtils.encrypt(outletId);
    }

    public String getOutletName() {
        return outletName;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so 0 is the right flag set.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Every write here has a matching read in the Parcel constructor at the same position;
        // inserting, removing or reordering a field on only one side shifts every later read onto
        // the wrong bytes.
        dest.writeString(txnOid);
        dest.writeString(businessType);
        dest.writeString(outletName);
        dest.writeString(outletImage);
        dest.writeString(outletDetailImage);
        dest.writeString(orderId);
        dest.writeString(discountAmount);
        // Packs the three states of the Boolean into one byte: null becomes 0, true becomes 1 and
        // false becomes 2, so for bookingFlag = false the byte is 2.
        dest.writeByte((byte) (bookingFlag == null ? 0 : bookingFlag ? 1 : 2));
        dest.writeString(promotionCode);
        dest.writeString(orderDate);
        dest.writeString(orderStatus);
        dest.writeString(orderAmount);
        dest.writeString(netAmount);
        dest.writeString(pointBalance);
        dest.writeDouble(tax);
        dest.writeDouble(serviceCharge);
        dest.writeDouble(mfee);
        dest.writeString(currencyCode);
        // Writes each list as a count followed by the elements through their own writeToParcel; a
        // null list is written as a marker that reads back as null.
        dest.writeTypedList(itemDetails);
        dest.writeTypedList(tenderDetails);
        dest.writeString(bookingName);
        dest.writeString(phoneNumber);
        dest.writeString(emailId);
        // A presence byte comes first because a null Integer cannot be written with writeInt; 0x00
        // means null and 0x01 means an int follows.
        if (noOfPeople == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeInt(noOfPeople);
        }
        dest.writeString(preferredDate);
        dest.writeString(preferredTimeSlot);
        dest.writeString(smoking);
        dest.writeString(comments);
        dest.writeString(bookingId);
        dest.writeString(redeemPoint);
        dest.writeString(earnPoint);
        dest.writeString(worth);
        dest.writeString(payableAmount);
        dest.writeString(pointBalanceWorth);
        dest.writeString(redeemPointWorth);
        dest.writeString(outletOid);
        dest.writeString(outletId);
        dest.writeTypedList(cardDetails);
        dest.writeString(appChannel);
        dest.writeString(profileCompleted);
        dest.writeString(redeemableStore);
        dest.writeString(isCancelModify);
        dest.writeTypedList(couponList);
        dest.writeString(integrationType);
        dest.writeString(categoryType);
        dest.writeString(paidAmount);
        dest.writeString(serviceChargeMessage);
        dest.writeDouble(scAndDmfee);
        // Same presence-byte scheme as noOfPeople, applied to the nullable tips value.
        if (tips == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeDouble(tips);
        }
        // writeList writes each element with a type tag, which readArrayList decodes using the
        // Double class loader.
        dest.writeList(tipsValues);
        dest.writeString(voucherPrepaidAmount);
    }


    /**
     * Reads fields in exactly the order writeToParcel wrote them.
     */
    protected OrderDetails(Parcel in) {
        txnOid = in.readString();
        businessType = in.readString();
        outletName = in.readString();
        outletImage = in.readString();
        outletDetailImage = in.readString();
        orderId = in.readString();
        discountAmount = in.readString();
        byte tmpBookingFlag = in.readByte();
        // Reverses the byte packing: 0 gives null, 1 gives true, and any other value, such as the
        // 2 written for false, gives false.
        bookingFlag = tmpBookingFlag == 0 ? null : tmpBookingFlag == 1;
        promotionCode = in.readString();
        orderDate = in.readString();
        orderStatus = in.readString();
        orderAmount = in.readString();
        netAmount = in.readString();
        pointBalance = in.readString();
        tax = in.readDouble();
        serviceCharge = in.readDouble();
        mfee = in.readDouble();
        currencyCode = in.readString();
        // Each typed list is rebuilt through the element class's CREATOR, so OrderLine,
        // TenderDetail, CardDetails and Coupon must each provide one.
        itemDetails = in.createTypedArrayList(OrderLine.CREATOR);
        tenderDetails = in.createTypedArrayList(TenderDetail.CREATOR);
        bookingName = in.readString();
        phoneNumber = in.readString();
        emailId = in.readString();
        // Reads the presence byte first; only when it is non-zero does an int follow in the
        // parcel.
        if (in.readByte() == 0x00) {
            noOfPeople = null;
        } else {
            noOfPeople = in.readInt();
        }
        preferredDate = in.readString();
        preferredTimeSlot = in.readString();
        smoking = in.readString();
        comments = in.readString();
        bookingId = in.readString();
        redeemPoint = in.readString();
        earnPoint = in.readString();
        worth = in.readString();
        payableAmount = in.readString();
        pointBalanceWorth = in.readString();
        redeemPointWorth = in.readString();
        outletOid = in.readString();
        outletId = in.readString();
        cardDetails = in.createTypedArrayList(CardDetails.CREATOR);
        appChannel = in.readString();
        profileCompleted = in.readString();
        redeemableStore = in.readString();
        isCancelModify = in.readString();
        couponList = in.createTypedArrayList(Coupon.CREATOR);
        integrationType = in.readString();
        categoryType = in.readString();
        paidAmount = in.readString();
        serviceChargeMessage = in.readString();
        scAndDmfee = in.readDouble();
        if (in.readByte() == 0x00) {
            tips = null;
        } else {
            tips = in.readDouble();
        }
        // Returns an untyped ArrayList built from the type tags written by writeList.
        tipsValues = in.readArrayList(Double.class.getClassLoader());
        voucherPrepaidAmount = in.readString();
    }

    /**
     * No-argument constructor for Gson and for callers that build an instance directly; field
     * initializers such as the null lists still apply.
     */
    public OrderDetails() {
    }
}
