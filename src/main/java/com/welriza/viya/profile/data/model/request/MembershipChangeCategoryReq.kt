/*
 * Pairs a comments string with a Long timeStamp in a @Keep data class.
 */
package com.welriza.viya.profile.data.model.request

import androidx.annotation.Keep

@Keep
data class MembershipChangeCategoryReq(
    val comments: String,
    val timeStamp: Long,
)
