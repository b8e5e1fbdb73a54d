/*
 * Callbacks that report a clicked position as a boxed Integer, or a selected item as an untyped
 * Object.
 */
package com.welriza.viya.transactions.golf.presentation.view.click_interfaces;

public interface TxnNonMemberClickInterface {
    void onPositionClick(Integer position);

    void onItemSelected(Object item);
}
