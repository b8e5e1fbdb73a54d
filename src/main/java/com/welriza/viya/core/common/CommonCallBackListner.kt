/*
 * Callback that hands a possibly null ApiResponse back to its caller.
 */
package com.welriza.viya.core.common

interface CommonCallBackListner {
    fun onResult(response: ApiResponse?)
}
