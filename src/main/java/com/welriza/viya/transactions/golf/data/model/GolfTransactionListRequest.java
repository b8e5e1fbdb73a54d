package com.welriza.viya.transactions.golf.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Request body joining a search filter and a paging bean, serialized by Gson under searchGolfTxn
 * and transactionBean. Both parts are themselves Parcelable and are nested in this object's
 * parcel. A getter is provided only for the paging part; the search part is reachable only through
 * serialization or the parcel.
 */
public class GolfTransactionListRequest implements Parcelable {

    @Expose
    @SerializedName("searchGolfTxn")
    private SearchRequest searchGolfTxnReq;
    /**
     * This field is package-private, unlike searchGolfTxnReq, so other classes in this package can
     * read it directly.
     */
    @Expose
    @SerializedName("transactionBean")
    TransactionPageRequest golfTransactoinListReq;

    public TransactionPageRequest getGolfTransactionListReq() {
        return golfTransactoinListReq;
    }

    public GolfTransactionListRequest(SearchRequest searchGolfTxnReq, TransactionPageRequest golfTransactoinListReq) {
        this.searchGolfTxnReq = searchGolfTxnReq;
        this.golfTransactoinListReq = golfTransactoinListReq;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable stores each object's class name before its contents. The reads must
        // therefore come in the same order: search first, then paging.
        dest.writeParcelable(this.searchGolfTxnReq, flags);
        dest.writeParcelable(this.golfTransactoinListReq, flags);
    }

    protected GolfTransactionListRequest(Parcel in) {
        // Each read uses the class loader of the expected type so the nested object's class can be
        // found.
        this.searchGolfTxnReq = in.readParcelable(SearchRequest.class.getClassLoader());
        this.golfTransactoinListReq = in.readParcelable(TransactionPageRequest.class.getClassLoader());
    }

    public static final Parcelable.Creator<GolfTransactionListRequest> CREATOR = new Parcelable.Creator<GolfTransactionListRequest>() {
        @Override
        public GolfTransactionListRequest createFromParcel(Parcel source) {
            return new GolfTransactionListRequest(source);
        }

        @Override
        public GolfTransactionListRequest[] newArray(int size) {
            return new GolfTransactionListRequest[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
