/*
 * Implements BookTableRepo.BookTableRemoteData on top of BookTableRemoteApi. Calls to the app's
 * own API take the access token from PreferenceStore's session and throw NullPointerException
 * synchronously when it is null. Partner calls instead use the reserveoutAccessToken carried
 * inside the request model. updateBookTable chooses between the reserve and modify variants of the
 * partner call, and searchBookTable queries availability.
 */
package com.welriza.viya.bookTable.data.datasource.remote

import com.google.gson.JsonObject
import com.welriza.viya.bookTable.data.repository.BookTableRepo
import com.welriza.viya.core.common.ResultStatus
import com.welriza.viya.core.database.PreferenceStore
import com.welriza.viya.bookTable.model.BookTableRequest
import com.welriza.viya.bookTable.model.BookingDetails
import com.welriza.viya.bookTable.model.ReservationVisit
import io.reactivex.Single
import retrofit2.Response

class BookTableRemoteDataSource(private var bookTableRemoteApi: BookTableRemoteApi) :
    BookTableRepo.BookTableRemoteData {
    override fun postBookTable(model: BookingDetails): Single<Response<JsonObject>> {
        return bookTableRemoteApi.bookingDetail(PreferenceStore.getSession().accessToken!!, model)
    }

    /**
     * Issues the GET reserveOut login call with the session token; no booking data is sent.
     */
    override fun getBookTable(): Single<Response<JsonObject>> {
        return bookTableRemoteApi.getReserveoutAccessToken(PreferenceStore.getSession().accessToken!!)
    }

    /**
     * Only an apiType equal to ResultStatus.BOOK_TABLE_RESERVE_API takes the reserve branch, which
     * sends remoteIdentifier; any other value, null included, takes the modify branch, which sends
     * visitId. Both API methods take mostly String? parameters positionally, so a reordered
     * argument still compiles but sends the wrong query value.
     */
    override fun updateBookTable(updateBookTable: BookTableRequest): Single<Response<JsonObject>> {
        return if (updateBookTable!!.apiType == ResultStatus.BOOK_TABLE_RESERVE_API) {
            bookTableRemoteApi.getBookTableReserveApi(
                updateBookTable.reserveoutAccessToken,
                "application/json",
                updateBookTable.placeId,
                updateBookTable.covers,
                updateBookTable.date,
                updateBookTable.time,
                updateBookTable.smoking,
                updateBookTable.waitingList,
                updateBookTable.comment,
                updateBookTable.name,
                updateBookTable.phone,
                updateBookTable.countryId,
                updateBookTable.email,
                updateBookTable.partnerId,
                updateBookTable.areaId,
                updateBookTable.remoteIdentifier
            )
        } else {
            bookTableRemoteApi.getBookTableReserveModifyApi(
                updateBookTable.reserveoutAccessToken,
                "application/json",
                updateBookTable.visitId,
                updateBookTable.email,
                updateBookTable.name,
                updateBookTable.countryId,
                updateBookTable.phone,
                updateBookTable.placeId,
                updateBookTable.areaId,
                updateBookTable.date,
                updateBookTable.time,
                updateBookTable.covers,
                updateBookTable.smoking,
                updateBookTable.waitingList,
                updateBookTable.comment,
                updateBookTable.partnerId
            )
        }
    }

    /**
     * The partner token, visit, promotion, place, guest count, date and time all come from the
     * request model, and the Content-Type is fixed to application/json.
     */
    override fun searchBookTable(reservationVisitRequest: ReservationVisit): Single<Response<JsonObject>> {
        return bookTableRemoteApi.getBookTableavailability(
            reservationVisitRequest!!.reserveoutAccessToken,
            "application/json",
            reservationVisitRequest.visitId,
            reservationVisitRequest.promotionId,
            reservationVisitRequest.placeId,
            reservationVisitRequest.covers,
            reservationVisitRequest.date,
            reservationVisitRequest.time
        )
    }
}
