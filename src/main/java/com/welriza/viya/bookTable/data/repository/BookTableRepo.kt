/*
 * Declares the two table-booking data sources. The remote side returns each call as an RxJava
 * Single of a raw Retrofit Response wrapping a Gson JsonObject, so callers check the status
 * themselves. The local side looks up a booking by order id.
 */
package com.welriza.viya.bookTable.data.repository

import com.google.gson.JsonObject
import com.welriza.viya.bookTable.model.BookTableRequest
import com.welriza.viya.bookTable.model.BookingDetails
import com.welriza.viya.bookTable.model.ReservationVisit
import com.welriza.viya.core.network.Resource

import io.reactivex.Single

import retrofit2.Response

interface BookTableRepo {

    interface BookTableRemoteData {
        fun getBookTable(): Single<Response<JsonObject>>
        fun postBookTable(bookingDetails: BookingDetails): Single<Response<JsonObject>>
        fun searchBookTable(visit: ReservationVisit): Single<Response<JsonObject>>
        fun updateBookTable(bookTableRequest: BookTableRequest): Single<Response<JsonObject>>
    }

    interface BookTableDbData {
        fun findBookTable(orderId: String): Single<Resource>
    }

}
