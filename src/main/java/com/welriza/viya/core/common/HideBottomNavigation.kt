/*
 * Callback contract with two no-argument methods, hide and onClose.
 */
package com.welriza.viya.core.common

interface HideBottomNavigation {
    fun hide()
    fun onClose()
}
