package com.welriza.viya.utils.helpers;

/**
 * Whether a member's golf booking is under way (set from the golf member list once courses or the
 * member-as-non-member list come back).
 */
public class BookingState {

    private static boolean memberBookingActive;

    public static void setMemberBookingActive(boolean active) {
        memberBookingActive = active;
    }
}
