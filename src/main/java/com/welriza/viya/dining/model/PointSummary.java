/*
 * Holds the loyalty point figures of an order, earned, redeemed and reversed, each with its worth,
 * as Gson maps them from the pointSummary JSON object inside OrderInfo. Getters return the stored
 * values unchanged.
 */
package com.welriza.viya.dining.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PointSummary {
    /**
     * Every figure is a boxed Double, so any key missing from the JSON leaves its field null and
     * the matching getter returns null; callers unbox only after a null check.
     */
    @SerializedName("earnPoint")
    @Expose
    private Double earnPoint;
    @SerializedName("earnPointPointsWorth")
    @Expose
    private Double earnPointPointsWorth;
    @SerializedName("redeemPoint")
    @Expose
    private Double redeemPoint;
    @SerializedName("redeemPointWorth")
    @Expose
    private Double redeemPointWorth;
    @SerializedName("redeemReversedPoints")
    @Expose
    private Double redeemReversedPoints;
    @SerializedName("redeemReversedPointsWorth")
    @Expose
    private Double redeemReversedPointsWorth;
    @SerializedName("accrudedPointsReversed")
    @Expose
    private Double accrudedPointsReversed;
    @SerializedName("accrudedPointsReversedWorth")
    @Expose
    private Double accrudedPointsReversedWorth;


    /**
     * Returns the field unchanged, with no AppUtils.encrypt step, unlike the amount getters in
     * OrderInfo.
     */
    public Double getAccrudedPointsReversed() {
        return accrudedPointsReversed;
    }


    public Double getAccrudedPointsReversedWorth() {
        return accrudedPointsReversedWorth;
    }

    public Double getEarnPoint() {
        return earnPoint;
    }

    public Double getEarnPointPointsWorth() {
        return earnPointPointsWorth;
    }


    public Double getRedeemPoint() {
        return redeemPoint;
    }


    public Double getRedeemPointWorth() {
        return redeemPointWorth;
    }


    public Double getRedeemReversedPoints() {
        return redeemReversedPoints;
    }


    public Double getRedeemReversedPointsWorth() {
        return redeemReversedPointsWorth;
    }
}
