package com.welriza.viya.bookTable.data.repository

import com.google.gson.i
import com.welriza.viya.bookTable.model.BookTableRequest
import com.welriza.viya.bookTable.model.BookingDetails
import com.welriza.viya.bookTable.model.ReservationVisit
import com.welriza.viya.core.network.Resource

import io.reactivex.g

import retrofit2.o

/**
 * Groups the remote and local data contracts for table booking under one repository name.
 */
interface BookTableRepo {

    interface BookTableRemoteData {
        fun getBookTable(): g<o<i>>
        fun postBookTable(bookingDetails: BookingDetails): g<o<i>>
        fun searchBookTable(visit: ReservationVisit): g<o<i>>
        fun updateBookTable(bookTableRequest: BookTableRequest): g<o<i>>
    }

    interface BookTableDbData {
        /**
         * Looks up a stored booking by its order id.
         */
        fun findBookTable(orderId: String): g<Resource>
    }

}
