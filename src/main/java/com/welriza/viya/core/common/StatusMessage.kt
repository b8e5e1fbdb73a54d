package com.welriza.viya.core.common

/**
 * Util class for status of a resource.
 */
class StatusMessage(success: Boolean, val message: String, val status: ResultStatus) {
    /**
     * success can only be set through the constructor and is read through isSuccess, so it never
     * changes after creation.
     */
    private val success: Boolean
    val isSuccess: Boolean
        get() = success

    init {
        this.success = success
    }
}
