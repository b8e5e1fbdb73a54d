/*
 * Single-method callback that hands the implementer a member id, a list position and a membership
 * name.
 */
package com.welriza.viya.transactions.golf.presentation.view.click_interfaces;

public interface PlayerTypeClickListner {
    void onPlayerTypeSelected(int memberId, int position, String memberShipName);
}
