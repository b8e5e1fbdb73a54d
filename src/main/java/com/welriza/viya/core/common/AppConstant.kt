/*
 * Groups empty nested interfaces under AppConstant, one per area such as profile, payments,
 * notifications or date formats. None declares members, so each serves only as a named namespace
 * or marker type.
 */
package com.welriza.viya.core.common

interface AppConstant {
    interface MoreConstant

    interface ProfileConstant

    interface MenuConstant

    interface ReferalConstant

    interface HomeConstant

    interface PreLoginConstant

    interface TournamentConstant

    interface GolfConstant

    interface CouponsConstant

    interface OutletConstant

    interface BookTableConstant

    interface PaymentConstant

    interface VersionCheckConstant

    interface TransactionConstant

    interface NotificationConstant

    interface RewardConstant

    interface AccessPassConstant

    interface DateFormatConstant

    interface PermissionCodeConstant

    interface SliderConstant

    interface YoutubeConstant

    interface ResponseConstant

    interface FragmentTransitionConstant

    interface DineFilterConstant
}
