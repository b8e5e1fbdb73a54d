/*
 * Single callback, onEmailMobileUpdated, taking no arguments and returning nothing.
 */
package com.welriza.viya.profile.presentation.view.Interface

interface UpdateEmailMobileListener {
    fun onEmailMobileUpdated()
}
