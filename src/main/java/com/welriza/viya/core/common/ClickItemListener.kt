/*
 * Callback reporting a clicked item, typed as Any, with its position.
 */
package com.welriza.viya.core.common

interface ClickItemListener {
    fun onItemClick(any: Any, position: Int)
}
