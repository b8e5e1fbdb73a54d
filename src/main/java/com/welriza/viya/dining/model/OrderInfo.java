/*
 * Holds an order summary as Gson maps it from JSON, together with a nested PointSummary and a list
 * of Coupon objects, and has no Parcel support. Its fields are filled only by Gson through their
 * JSON keys and read through getters. Some getters pass the value through AppUtils.encrypt and
 * others return it as is.
 */
package com.welriza.viya.dining.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.welriza.viya.helpers.AppUtils;

import java.util.List;

public class OrderInfo {

    @SerializedName("currencyCode")
    @Expose
    private String currencyCode;
    @SerializedName("discountAmount")
    @Expose
    private String discountAmount;
    @SerializedName("comments")
    @Expose
    private String comments;
    @SerializedName("orderDate")
    @Expose
    private String orderDate;
    @SerializedName("orderId")
    @Expose
    private String orderId;
    @SerializedName("orderStatus")
    @Expose
    private String orderStatus;
    @SerializedName("outletDetailImage")
    @Expose
    private String outletDetailImage;
    @SerializedName("netAmount")
    @Expose
    private String netAmount;
    @SerializedName("outletName")
    @Expose
    private String outletName;
    @SerializedName("paidAmount")
    @Expose
    private String paidAmount;
    /**
     * Returned through AppUtils.encrypt by getPaidAtPos, like the amount fields.
     */
    @SerializedName("paidAtPos")
    @Expose
    private String paidAtPos;

    @SerializedName("reasonToVoid")
    @Expose
    private String reasonToVoid;
    /**
     * Boxed Float, so it is null when the JSON leaves it out, unlike the primitive double in
     * OrderDetails.
     */
    @SerializedName("serviceCharge")
    @Expose
    private Float serviceCharge;
    @SerializedName("serviceChargeMessage")
    @Expose
    private String serviceChargeMessage;
    @SerializedName("totalBillAmount")
    @Expose
    private String totalBillAmount;
    @SerializedName("voidStatus")
    @Expose
    private String voidStatus;
    /**
     * Nested object built by Gson from the pointSummary JSON object; null when the key is absent,
     * so callers check before reading points.
     */
    @SerializedName("pointSummary")
    @Expose
    private PointSummary pointSummary;

    /**
     * Initialised to null and replaced only when the JSON carries the key, so an order without
     * coupons gives null rather than an empty list.
     */
    @SerializedName("couponList")
    @Expose
    private List<Coupon> couponList = null;
    @SerializedName("businessType")
    @Expose
    private String businessType;
    @SerializedName("outletId")
    @Expose
    private String outletId;
    @SerializedName("outletOid")
    @Expose
    private String outletOid;
    @SerializedName("categoryType")
    @Expose
    private String categoryType;
    @SerializedName("txnOid")
    @Expose
    private String txnOid;
    @SerializedName("integrationType")
    @Expose
    private String integrationType;
    @SerializedName("merchantId")
    @Expose
    private String merchantId;

    public PointSummary getPointSummary() {
        return pointSummary;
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

    /**
     * Returns discountAmount after AppUtils.encrypt, not the raw value Gson stored.
     */
    public String getDiscountAmount() {
        return AppUtils.encrypt(discountAmount);
    }

    public String getNetAmount() {
        return AppUtils.encrypt(netAmount);
    }

    public String getOrderDate() {
        return orderDate;
    }

    public String getOrderId() {
        return AppUtils.encrypt(orderId);
    }

    /**
     * Returns the raw status, whereas OrderDetails.getOrderStatus passes the status through
     * AppUtils.encrypt, so values from the two classes are not compared directly.
     */
    public String getOrderStatus() {
        return orderStatus;
    }

    public String getOutletDetailImage() {
        return outletDetailImage;
    }

    public String getOutletName() {
        return outletName;
    }

    public String getPaidAmount() {
        return AppUtils.encrypt(paidAmount);
    }

    public String getPaidAtPos() {
        return AppUtils.encrypt(paidAtPos);
    }

    public String getReasonToVoid() {
        return reasonToVoid;
    }

    public Float getServiceCharge() {
        return serviceCharge;
    }

    public String getServiceChargeMessage() {
        return serviceChargeMessage;
    }

    /**
     * Passed through AppUtils.encrypt like the other amount getters.
     */
    public String getTotalBillAmount() {
        return AppUtils.encrypt(totalBillAmount);
    }

    public String getVoidStatus() {
        return voidStatus;
    }

    /**
     * Passed through AppUtils.encrypt like getOrderId.
     */
    public String getTxnOid() {
        return AppUtils.encrypt(txnOid);
    }




}
