/*
 * Carries a single requestData string, and @Keep protects it from code shrinking.
 */
package com.welriza.viya.profile.data.model.request

import androidx.annotation.Keep

@Keep
data class ChangeCategoryReq (
    val requestData: String
)
