/*
 * Holds a merchant order reference, an order reference and an outlet, and moves them through Gson
 * and Parcel. Getters pass the stored value through AppUtils.encrypt, and setters pass the
 * incoming value through AppUtils.decrypt before storing, so the fields hold decrypt output.
 * writeToParcel writes the getter results, and the Parcel constructor feeds each read string back
 * through the matching setter. A parcel therefore carries encrypt output, and reading it runs
 * decrypt. Both sides use the order orderReference, outlet, merchantOrderReference, which differs
 * from the field declaration order.
 */
package com.welriza.viya.card.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.welriza.viya.helpers.AppUtils

class OrderReference : Parcelable
{
    @Expose
    @SerializedName("merchantOrderReference")
    private var merchantOrderReference: String? = null

    @Expose
    @SerializedName("orderReference")
    private var orderReference: String? = null

    @Expose
    @SerializedName("outlet")
    private var outlet: String? = null

    fun getMerchantOrderReference(): String?
    {
        return AppUtils.encrypt(merchantOrderReference)
    }

    fun getOrderReference(): String?
    {
        return AppUtils.encrypt(orderReference)
    }

    fun getOutlet(): String?
    {
        return AppUtils.encrypt(outlet)
    }

    public fun setMerchantOrderReference(merchantOrderReference: String?)
    {
        this.merchantOrderReference = AppUtils.decrypt(merchantOrderReference)
    }

    public fun setOrderReference(orderReference: String?)
    {
        this.orderReference = AppUtils.decrypt(orderReference)
    }

    public fun setOutlet(outlet: String?)
    {
        this.outlet = AppUtils.decrypt(outlet)
    }

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    )
    {
        // The order here must match the Parcel constructor: orderReference, outlet,
        // merchantOrderReference.
        dest.writeString(getOrderReference())
        dest.writeString(getOutlet())
        dest.writeString(getMerchantOrderReference())
    }

    override fun describeContents(): Int
    {
        return 0
    }

    // The public no-argument constructor leaves all three fields null until the setters are
    // called.
    constructor()

    protected constructor(parcel: Parcel)
    {
        // Reads go through the setters, so each parcelled value is decrypted before it is stored.
        setOrderReference(parcel.readString())
        setOutlet(parcel.readString())
        setMerchantOrderReference(parcel.readString())
    }

    class OrderReferenceCreator : Parcelable.Creator<OrderReference>
    {
        override fun createFromParcel(parcel: Parcel): OrderReference
        {
            return OrderReference(parcel)
        }

        override fun newArray(size: Int): Array<OrderReference?>
        {
            return arrayOfNulls(size)
        }
    }

    companion object
    {
        @JvmField
        val CREATOR = OrderReferenceCreator()
    }
}
