/*
 * Immutable pair of a nullable ResultStatus and an untyped nullable payload.
 */
package com.welriza.viya.core.common

class StatusData(val status: ResultStatus?, val data: Any?)
