package com.welriza.viya.reserveout.data.model

import com.google.gson.annotations.SerializedName

/**
 * Answer of customer/v1/reserveOut/login: the table-booking partner's access token, sent as AUTH-TOKEN.
 */
class ReserveoutLoginResModel {
    @SerializedName("data")
    var data: Token? = null

    class Token {
        @SerializedName("token")
        var token: String? = null
    }
}
