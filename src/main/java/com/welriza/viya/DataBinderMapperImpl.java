/*
 * Turns a layout resource id and an inflated root view into a new binding object, and turns a
 * root-view tag string back into a layout id. A getDataBinder call translates the resource id
 * through layoutCodes into a dense code from 1 to 242, reads the root view's tag, picks one of
 * five block methods by which range of fifty the code falls in, and there checks the tag against
 * one fixed literal before calling one binding constructor. The View[] overload uses the same
 * codes but keeps its four cases inline. getLayoutId answers from a separate map keyed by tag
 * strings. Both tables are filled once by static initializers, and nothing here writes them
 * afterwards.
 */
package com.welriza.viya;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapper;

import com.welriza.viya.databinding.AccessPassBinding;
import com.welriza.viya.databinding.ActivityHomeBinding;
import com.welriza.viya.databinding.AddPlayersBinding;
import com.welriza.viya.databinding.ApplicableTimeBinding;
import com.welriza.viya.databinding.ApplicableTimeBindingImpl;
import com.welriza.viya.databinding.AvailableSlotsBindingImpl;
import com.welriza.viya.databinding.BackBarBinding;
import com.welriza.viya.databinding.BannerItemBinding;
import com.welriza.viya.databinding.BannerRedeemBinding;
import com.welriza.viya.databinding.BigQrcodeLayoutBinding;
import com.welriza.viya.databinding.BookTableBinding;
import com.welriza.viya.databinding.BookingDetailsBinding;
import com.welriza.viya.databinding.BookingDetailsBinding2;
import com.welriza.viya.databinding.BookingDetailsBinding3;
import com.welriza.viya.databinding.BookingDetailsBindingImpl;
import com.welriza.viya.databinding.BookingItemBinding;
import com.welriza.viya.databinding.BookingItemBinding2;
import com.welriza.viya.databinding.BookingItemBindingImpl;
import com.welriza.viya.databinding.BookingOptionsBinding;
import com.welriza.viya.databinding.BookingSummaryBinding;
import com.welriza.viya.databinding.BookingsListBinding;
import com.welriza.viya.databinding.BottomSheetBinding;
import com.welriza.viya.databinding.CancelFeedbackBinding;
import com.welriza.viya.databinding.CarPlateBinding;
import com.welriza.viya.databinding.CardItemBinding;
import com.welriza.viya.databinding.CartBadgeBinding;
import com.welriza.viya.databinding.CartItemBinding;
import com.welriza.viya.databinding.ChangeEmailBinding;
import com.welriza.viya.databinding.ChangeMobileBindingImpl;
import com.welriza.viya.databinding.ChangePasswordBinding;
import com.welriza.viya.databinding.ChangePinBinding;
import com.welriza.viya.databinding.CheckoutBillBinding;
import com.welriza.viya.databinding.CheckoutPlayersBinding;
import com.welriza.viya.databinding.CheckoutUserBinding;
import com.welriza.viya.databinding.ChildListBinding;
import com.welriza.viya.databinding.ChipBinding;
import com.welriza.viya.databinding.ClubBookingItemBinding;
import com.welriza.viya.databinding.ClubBottomSheetBindingImpl;
import com.welriza.viya.databinding.ClubItemBinding;
import com.welriza.viya.databinding.ClubNamesBindingImpl;
import com.welriza.viya.databinding.ConfirmBookingBindingImpl;
import com.welriza.viya.databinding.ConfirmDialogBindingImpl;
import com.welriza.viya.databinding.ConfirmationDialogBinding2;
import com.welriza.viya.databinding.ConfirmationDialogBindingImpl;
import com.welriza.viya.databinding.CongratsBottomSheetBinding;
import com.welriza.viya.databinding.ContactFormBindingImpl;
import com.welriza.viya.databinding.ContractDetailRenewBinding;
import com.welriza.viya.databinding.ContractTableBinding;
import com.welriza.viya.databinding.CountBinding;
import com.welriza.viya.databinding.CouponDaysBindingImpl;
import com.welriza.viya.databinding.CouponDetailBinding2;
import com.welriza.viya.databinding.CouponItemBinding;
import com.welriza.viya.databinding.CouponOfferDetailBinding;
import com.welriza.viya.databinding.CouponTermsBinding;
import com.welriza.viya.databinding.CourseBannerBinding;
import com.welriza.viya.databinding.CourseDetailBinding;
import com.welriza.viya.databinding.CourseItemBinding;
import com.welriza.viya.databinding.CoursePlayersBinding;
import com.welriza.viya.databinding.CoursesBinding;
import com.welriza.viya.databinding.CreditCardBinding;
import com.welriza.viya.databinding.DayImageBinding;
import com.welriza.viya.databinding.DialogNonMemMaintenanceBinding;
import com.welriza.viya.databinding.DineHomeBinding;
import com.welriza.viya.databinding.DineListBinding;
import com.welriza.viya.databinding.DineListBindingImpl;
import com.welriza.viya.databinding.EnterPinDialogBinding;
import com.welriza.viya.databinding.ExploreBinding;
import com.welriza.viya.databinding.ExploreCoursesBinding;
import com.welriza.viya.databinding.FilterItemBinding;
import com.welriza.viya.databinding.FilterItemBinding2;
import com.welriza.viya.databinding.FindAvailabilityMemberLayoutBinding;
import com.welriza.viya.databinding.FragmentAboutusBinding;
import com.welriza.viya.databinding.FragmentBannerBinding;
import com.welriza.viya.databinding.FragmentConfirmationMemberBinding;
import com.welriza.viya.databinding.FragmentDineFilterBinding;
import com.welriza.viya.databinding.FragmentEditProfileBindingImpl;
import com.welriza.viya.databinding.FragmentGalleryFullviewBinding;
import com.welriza.viya.databinding.FragmentNMBookTournamentBinding;
import com.welriza.viya.databinding.FragmentQuestionFaqBinding;
import com.welriza.viya.databinding.FragmentRenewNowBinding;
import com.welriza.viya.databinding.FragmentTransactionEditBookingBinding;
import com.welriza.viya.databinding.FragmentTransactionEditPlayerBinding;
import com.welriza.viya.databinding.FragmentTransactionGolfBinding;
import com.welriza.viya.databinding.GolfBookingDetailBinding;
import com.welriza.viya.databinding.GolfBookingItemBinding;
import com.welriza.viya.databinding.GolfCartBinding;
import com.welriza.viya.databinding.GolfClubSummaryBinding;
import com.welriza.viya.databinding.GolfCourseListBinding;
import com.welriza.viya.databinding.GolfFragmentBinding;
import com.welriza.viya.databinding.GolfMemberBindingImpl;
import com.welriza.viya.databinding.GolfTitleBinding;
import com.welriza.viya.databinding.GolfTransactionDetailBinding;
import com.welriza.viya.databinding.HomeBinding;
import com.welriza.viya.databinding.Image360ItemBinding;
import com.welriza.viya.databinding.ImageInfoItemBinding;
import com.welriza.viya.databinding.ImageSliderBinding;
import com.welriza.viya.databinding.InstallmentItemBinding;
import com.welriza.viya.databinding.ItemAddPlayerBinding;
import com.welriza.viya.databinding.ItemAmenityBinding;
import com.welriza.viya.databinding.ItemApplicableDayBinding;
import com.welriza.viya.databinding.ItemCarRowLayoutBinding;
import com.welriza.viya.databinding.ItemChildGolfNonMemberTransactionBinding;
import com.welriza.viya.databinding.ItemChildPastTransactionBinding;
import com.welriza.viya.databinding.ItemChildPlayerMemberBinding;
import com.welriza.viya.databinding.ItemConfirmTimeMemberBinding;
import com.welriza.viya.databinding.ItemCreditCardBinding;
import com.welriza.viya.databinding.ItemCreditDebitBonusDineTransactionsBinding;
import com.welriza.viya.databinding.ItemCusineTypeBinding;
import com.welriza.viya.databinding.ItemFaqAboutusBinding;
import com.welriza.viya.databinding.ItemGalleryFullviewBinding;
import com.welriza.viya.databinding.ItemGalleryImageBinding;
import com.welriza.viya.databinding.ItemHeadingFilterBottomsheetLayoutBinding;
import com.welriza.viya.databinding.ItemNewCardBinding;
import com.welriza.viya.databinding.ItemNmTournamentBinding;
import com.welriza.viya.databinding.ItemOutletTimeBinding;
import com.welriza.viya.databinding.ItemPlayerTypeBinding;
import com.welriza.viya.databinding.ItemPlayerTypeMemberBinding;
import com.welriza.viya.databinding.ItemSliderBinding;
import com.welriza.viya.databinding.ItemTermConditionBinding;
import com.welriza.viya.databinding.ItemThumbnailBinding;
import com.welriza.viya.databinding.ItemThumbnailBinding2;
import com.welriza.viya.databinding.ItemTransactionEditPlayerBinding;
import com.welriza.viya.databinding.ItemUpdatesBinding;
import com.welriza.viya.databinding.LocationsTransactionsBinding;
import com.welriza.viya.databinding.LoginBinding2;
import com.welriza.viya.databinding.MapBinding;
import com.welriza.viya.databinding.MemberCourseBinding;
import com.welriza.viya.databinding.MembershipCardBinding;
import com.welriza.viya.databinding.MembershipCategoryChangeBinding;
import com.welriza.viya.databinding.MembershipProfileBinding;
import com.welriza.viya.databinding.MembershipRenewalDialogLayoutBinding;
import com.welriza.viya.databinding.MilestoneDotsBinding;
import com.welriza.viya.databinding.MobileShareBindingImpl;
import com.welriza.viya.databinding.MonthSelectorBindingImpl;
import com.welriza.viya.databinding.NameBinding;
import com.welriza.viya.databinding.NameDotsBinding;
import com.welriza.viya.databinding.NonMemberBannerBinding;
import com.welriza.viya.databinding.NotificationItemBindingImpl;
import com.welriza.viya.databinding.NotificationListBinding;
import com.welriza.viya.databinding.OfferAmountBinding;
import com.welriza.viya.databinding.OfferFragmentBinding;
import com.welriza.viya.databinding.OfferHeaderBinding;
import com.welriza.viya.databinding.OfferSlotBinding;
import com.welriza.viya.databinding.OnboardingBinding;
import com.welriza.viya.databinding.OnboardingBindingImpl;
import com.welriza.viya.databinding.OptionsCheckItemBinding;
import com.welriza.viya.databinding.OrderItemBinding;
import com.welriza.viya.databinding.OrderSummaryBinding2;
import com.welriza.viya.databinding.OtherDetailsBinding;
import com.welriza.viya.databinding.OtpBinding;
import com.welriza.viya.databinding.OtpVerificationBindingImpl;
import com.welriza.viya.databinding.OtpViewBinding;
import com.welriza.viya.databinding.OutletDetailBinding;
import com.welriza.viya.databinding.PassItemBinding;
import com.welriza.viya.databinding.PassShareBindingImpl;
import com.welriza.viya.databinding.PaymentBinding;
import com.welriza.viya.databinding.PaymentBinding3;
import com.welriza.viya.databinding.PaymentBinding4;
import com.welriza.viya.databinding.PaymentDetailBinding;
import com.welriza.viya.databinding.PaymentItemBinding;
import com.welriza.viya.databinding.PaymentOptionsBinding;
import com.welriza.viya.databinding.PaymentStatusItemBinding;
import com.welriza.viya.databinding.PaymentStatusItemBinding2;
import com.welriza.viya.databinding.PeriodToggleBinding;
import com.welriza.viya.databinding.PhoneLoginBinding;
import com.welriza.viya.databinding.PlayerCountBinding;
import com.welriza.viya.databinding.PlayerDetailsBinding;
import com.welriza.viya.databinding.PlayerDetailsBindingImpl;
import com.welriza.viya.databinding.PlayerFeeBinding;
import com.welriza.viya.databinding.PlayerHandicapBinding;
import com.welriza.viya.databinding.PlayerItemBinding;
import com.welriza.viya.databinding.PlayerItemBinding2;
import com.welriza.viya.databinding.PlayerItemBinding3;
import com.welriza.viya.databinding.PlayerListBinding;
import com.welriza.viya.databinding.PlayerPositionBinding;
import com.welriza.viya.databinding.PlayerPriceItemBinding;
import com.welriza.viya.databinding.PlayerRowBinding;
import com.welriza.viya.databinding.PointsHistoryBinding;
import com.welriza.viya.databinding.PriceBreakdownBinding;
import com.welriza.viya.databinding.ProfileBinding2;
import com.welriza.viya.databinding.ProfileBinding3;
import com.welriza.viya.databinding.ProfileFormBinding;
import com.welriza.viya.databinding.ProfileImageBinding;
import com.welriza.viya.databinding.ProfileMenuBinding;
import com.welriza.viya.databinding.ProfilePhotoDialogBindingImpl;
import com.welriza.viya.databinding.ProgressVisibilityBinding;
import com.welriza.viya.databinding.PurchaseItemBinding;
import com.welriza.viya.databinding.PurchaseSelectionBinding;
import com.welriza.viya.databinding.PurchaseTypeBinding;
import com.welriza.viya.databinding.PurchaseTypeBinding2;
import com.welriza.viya.databinding.PurchaseTypeBinding3;
import com.welriza.viya.databinding.QrCodeBinding;
import com.welriza.viya.databinding.QuestionAnswerBinding;
import com.welriza.viya.databinding.ReceiptDetailBindingImpl;
import com.welriza.viya.databinding.RedeemOfferBinding;
import com.welriza.viya.databinding.RedeemOutletBinding;
import com.welriza.viya.databinding.RegisterBinding;
import com.welriza.viya.databinding.RenewItemBinding;
import com.welriza.viya.databinding.RenewalBinding;
import com.welriza.viya.databinding.RenewalBinding2;
import com.welriza.viya.databinding.ReorderItemBinding;
import com.welriza.viya.databinding.RewardsBinding;
import com.welriza.viya.databinding.RoomItemBinding;
import com.welriza.viya.databinding.SearchBindingImpl;
import com.welriza.viya.databinding.SelectProfileItemBinding;
import com.welriza.viya.databinding.SettingsBinding4;
import com.welriza.viya.databinding.ShareOptionsBinding;
import com.welriza.viya.databinding.ShimmerListBinding4;
import com.welriza.viya.databinding.SimpleBinding;
import com.welriza.viya.databinding.SingleTextBinding4;
import com.welriza.viya.databinding.SingleTextBindingImpl;
import com.welriza.viya.databinding.SlotTextBinding;
import com.welriza.viya.databinding.SubHeadingBinding;
import com.welriza.viya.databinding.StoreSheetBinding;
import com.welriza.viya.databinding.TabLayoutBinding;
import com.welriza.viya.databinding.TeeTimeDetailBinding;
import com.welriza.viya.databinding.TeeTimeSelectionBinding;
import com.welriza.viya.databinding.TermsConditionBinding;
import com.welriza.viya.databinding.TextItemBinding;
import com.welriza.viya.databinding.TimeSlotBinding;
import com.welriza.viya.databinding.TimerBinding;
import com.welriza.viya.databinding.TipBinding;
import com.welriza.viya.databinding.ToolbarSearchBinding;
import com.welriza.viya.databinding.TournamentBinding;
import com.welriza.viya.databinding.TournamentDetailBinding;
import com.welriza.viya.databinding.TournamentDetailsBinding;
import com.welriza.viya.databinding.TournamentItemBinding;
import com.welriza.viya.databinding.TournamentItemBindingImpl;
import com.welriza.viya.databinding.TournamentSearchBinding;
import com.welriza.viya.databinding.TournamentStepsBinding;
import com.welriza.viya.databinding.TransactionDetailBinding;
import com.welriza.viya.databinding.TransactionItemBinding;
import com.welriza.viya.databinding.TransactionItemBinding2;
import com.welriza.viya.databinding.TransactionItemBinding3;
import com.welriza.viya.databinding.TransactionListBinding;
import com.welriza.viya.databinding.TransactionsBinding;
import com.welriza.viya.databinding.TypeSelectionItemBinding;
import com.welriza.viya.databinding.VideoBinding;
import com.welriza.viya.databinding.VideoPlayerBinding;
import com.welriza.viya.databinding.VideoThumbnailBinding2;
import com.welriza.viya.databinding.ViewDotInclusionBinding;
import com.welriza.viya.databinding.VoucherDetailBinding;
import com.welriza.viya.databinding.WebViewBindingImpl;
import com.welriza.viya.databinding.WelcomeDialogBinding;
import com.wasl.viya.app.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * This class maps layout resource ids to binding objects for the module's 242 bound layouts, and
 * maps a view tag back to its layout id. For every layout, four places must agree: the private
 * code constant, its put into layoutCodes, a case in the getBindingForLayouts method for its
 * block, and the tag entry in LayoutIdLookup. The four View[] layouts also need a case in getDataBinder(View[]). A
 * layout missing from one of these gets null or 0 back instead of an error. The binding class
 * chosen for a layout is not derived from the layout's file name. Each case names its class
 * directly, and that case is the only place the pairing is recorded.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Codes begin at 1 because layoutCodes.get returns 0 for an id it lacks, and getDataBinder
     * treats any code not above 0 as not handled here. The codes follow the alphabetical order of
     * the layout names, so accesspass_share_bottomsheet is 1 and welcome_dialog_layout is 242.
     * Inserting a layout in name order means renumbering every later constant, and each renumbered
     * code must still land in the block method that holds its case.
     */
    private static final int LAYOUT_ACCESSPASSSHAREBOTTOMSHEET = 1;
    private static final int LAYOUT_ACCESSPASSSHAREDROWLAYOUT = 2;
    private static final int LAYOUT_ACTIVITYFORGOTPASSWORD = 3;
    private static final int LAYOUT_ACTIVITYHOME = 4;
    private static final int LAYOUT_ACTIVITYLOGIN = 5;
    private static final int LAYOUT_ACTIVITYOTP = 6;
    private static final int LAYOUT_ACTIVITYPASSWORD = 7;
    private static final int LAYOUT_ACTIVITYSELECTPROFILE = 8;
    private static final int LAYOUT_ACTIVITYSETPASSWORD = 9;
    private static final int LAYOUT_ACTIVITYSPLASH = 10;
    private static final int LAYOUT_ACTIVITYWELCOME = 11;
    private static final int LAYOUT_ACTIVITYYOUTUBE = 12;
    private static final int LAYOUT_ADDLAYOUT = 13;
    private static final int LAYOUT_APPLICABLEDAYLAYOUT = 14;
    private static final int LAYOUT_APPLICABLETIMELAYOUT = 15;
    private static final int LAYOUT_BACKBUTTONLAYOUT = 16;
    /**
     * This is one of the four layouts whose binding constructor takes View[]. Its case wraps a
     * single view in getDataBinder(View), and getDataBinder(View[]) handles it directly.
     */
    private static final int LAYOUT_BIGQRCODELAYOUT = 17;
    private static final int LAYOUT_BOOKTABLELAYOUT = 18;
    private static final int LAYOUT_CARTBADGELAYOUT = 19;
    private static final int LAYOUT_CARTLISTITEMLAYOUT = 20;
    private static final int LAYOUT_CHANGEEMAILDIALOG = 21;
    private static final int LAYOUT_CHANGEMOBILENUMDIALOG = 22;
    private static final int LAYOUT_COMMONTABLAYOUT = 23;
    private static final int LAYOUT_CONGRATSDIALOG = 24;
    private static final int LAYOUT_CONTRACTDETAILRENEW = 25;
    private static final int LAYOUT_DIALOGCUSTOM = 26;
    private static final int LAYOUT_DIALOGERRORCUSTOM = 27;
    private static final int LAYOUT_DIALOGLOGOUT = 28;
    private static final int LAYOUT_DIALOGMEMMAINTENANCE = 29;
    private static final int LAYOUT_DIALOGNONMEMMAINTENANCE = 30;
    private static final int LAYOUT_DINEDETAILFRAGMENTLAYOUT = 31;
    private static final int LAYOUT_DINETRANSACTIONFRAGMENTLAYOUT = 32;
    private static final int LAYOUT_DOTSTOOLBARLAYOUT = 33;
    private static final int LAYOUT_EDITPROFILELAYOUT = 34;
    private static final int LAYOUT_ENTEROTPDIALOG = 35;
    private static final int LAYOUT_ENTERPINDIALOG = 36;
    /**
     * Code 37 is the second of the four View[] layouts after 17. Its single-view case lives in
     * block (37 - 1) / 50 = 0, and getDataBinder(View[]) has a second case for it that passes the
     * caller's whole array.
     */
    private static final int LAYOUT_ERRORLAYOUT = 37;
    private static final int LAYOUT_EXPLORETABLAYOUT = 38;
    private static final int LAYOUT_FINDAVAILABILITYMEMBERLAYOUT = 39;
    private static final int LAYOUT_FRAGMENTABOUTUS = 40;
    private static final int LAYOUT_FRAGMENTABOUTUSDETAIL = 41;
    private static final int LAYOUT_FRAGMENTADDPLAYER = 42;
    private static final int LAYOUT_FRAGMENTBANNER = 43;
    private static final int LAYOUT_FRAGMENTBANNERDETAIL = 44;
    private static final int LAYOUT_FRAGMENTBOOKTABLECONFIRM = 45;
    private static final int LAYOUT_FRAGMENTBOOKTOURNAMENT = 46;
    private static final int LAYOUT_FRAGMENTBOOKINGSUMMARY = 47;
    private static final int LAYOUT_FRAGMENTCAR = 48;
    private static final int LAYOUT_FRAGMENTCARD = 49;
    /**
     * Code 50 is the last code routed to getBindingForLayouts1To50, since (50 - 1) / 50 = 0 while
     * (51 - 1) / 50 = 1. A case must sit in the block method that this division picks for its
     * code. Otherwise getDataBinder reaches a switch without that case and returns null.
     */
    private static final int LAYOUT_FRAGMENTCARTSCREEN = 50;
    /**
     * Code 51 opens the second block. Its case is the first one in getBindingForLayouts51To100,
     * and it is the smallest code for which the division gives 1.
     */
    private static final int LAYOUT_FRAGMENTCHANGEPIN = 51;
    private static final int LAYOUT_FRAGMENTCHECKINCHECKOUT = 52;
    private static final int LAYOUT_FRAGMENTCONFIRMATIONMEMBER = 53;
    private static final int LAYOUT_FRAGMENTCOUPON = 54;
    private static final int LAYOUT_FRAGMENTCOURSEDETAIL = 55;
    private static final int LAYOUT_FRAGMENTDINEFILTER = 56;
    private static final int LAYOUT_FRAGMENTDINETRANSACTIONDETAIL = 57;
    private static final int LAYOUT_FRAGMENTFAQ = 58;
    private static final int LAYOUT_FRAGMENTFEEDBACKMEMBERSHIPNOTRENEW = 59;
    private static final int LAYOUT_FRAGMENTGALLERYFULLVIEW = 60;
    private static final int LAYOUT_FRAGMENTGOLFCART = 61;
    private static final int LAYOUT_FRAGMENTGOLFMEMBERTRANSACTIONDETAIL = 62;
    private static final int LAYOUT_FRAGMENTHOME = 63;
    private static final int LAYOUT_FRAGMENTIMAGELAYOUT = 64;
    private static final int LAYOUT_FRAGMENTINFODIALOG = 65;
    private static final int LAYOUT_FRAGMENTMEMBERCONFIRMPLAYER = 66;
    private static final int LAYOUT_FRAGMENTMEMBERCONFIRMTIME = 67;
    private static final int LAYOUT_FRAGMENTMEMBERSHIPCHANGECATEGORY = 68;
    private static final int LAYOUT_FRAGMENTMEMBERSHIPPAYMENT = 69;
    private static final int LAYOUT_FRAGMENTMEMBERSHIPRENEWAL = 70;
    private static final int LAYOUT_FRAGMENTMENUWEBVIEW = 71;
    private static final int LAYOUT_FRAGMENTMORE = 72;
    private static final int LAYOUT_FRAGMENTNMBOOKTOURNAMENT = 73;
    private static final int LAYOUT_FRAGMENTNONMEMBERCONFIRMATION = 74;
    private static final int LAYOUT_FRAGMENTNONMEMBERPAYMENT = 75;
    private static final int LAYOUT_FRAGMENTNONMEMEBERGOLFCOUPONDETAIL = 76;
    private static final int LAYOUT_FRAGMENTNOTIFICATION = 77;
    private static final int LAYOUT_FRAGMENTPAYMENTMEMBER = 78;
    private static final int LAYOUT_FRAGMENTPAYMENTWEBVIEW = 79;
    private static final int LAYOUT_FRAGMENTPROFILE = 80;
    private static final int LAYOUT_FRAGMENTPROFILEIMAGE = 81;
    private static final int LAYOUT_FRAGMENTPURCHASECOUPONDETAILS = 82;
    private static final int LAYOUT_FRAGMENTQUESTIONFAQ = 83;
    private static final int LAYOUT_FRAGMENTRENEWNOW = 84;
    private static final int LAYOUT_FRAGMENTSETTINGS = 85;
    private static final int LAYOUT_FRAGMENTSHAREACCESSPASS = 86;
    private static final int LAYOUT_FRAGMENTTOURNAMENTCONFIRMATION = 87;
    private static final int LAYOUT_FRAGMENTTOURNAMENTDETAILS = 88;
    private static final int LAYOUT_FRAGMENTTOURNAMENTLIST = 89;
    private static final int LAYOUT_FRAGMENTTOURNAMENTPAYMENT = 90;
    private static final int LAYOUT_FRAGMENTTRANSACTINNONMEMBERBOOKINGDETAILS = 91;
    private static final int LAYOUT_FRAGMENTTRANSACTIONADDPLAYERS = 92;
    private static final int LAYOUT_FRAGMENTTRANSACTIONDETAILSACCESSPASS = 93;
    private static final int LAYOUT_FRAGMENTTRANSACTIONDETAILSTOURNAMENT = 94;
    private static final int LAYOUT_FRAGMENTTRANSACTIONEDITBOOKING = 95;
    private static final int LAYOUT_FRAGMENTTRANSACTIONEDITPLAYER = 96;
    private static final int LAYOUT_FRAGMENTTRANSACTIONGOLF = 97;
    private static final int LAYOUT_FRAGMENTVIDEO = 98;
    private static final int LAYOUT_FRAGMENTVOIDTRANSACTIONDETAIL = 99;
    /**
     * Code 100 still gives (100 - 1) / 50 = 1, so its case closes getBindingForLayouts51To100.
     * Code 101 is the first code with block 2.
     */
    private static final int LAYOUT_FRAGMENTWEBTRANSACTIONDETAIL = 100;
    private static final int LAYOUT_FRAGMENTWRITEUS = 101;
    private static final int LAYOUT_GOLFLAYOUT = 102;
    private static final int LAYOUT_GOLFTABLAYOUT = 103;
    private static final int LAYOUT_IMAGEPICKERBOTTOMSHEET = 104;
    private static final int LAYOUT_ITEMACCESSDETAIL = 105;
    private static final int LAYOUT_ITEMACCESSPASSTRANSACTIONS = 106;
    private static final int LAYOUT_ITEMADDON = 107;
    private static final int LAYOUT_ITEMADDPLAYER = 108;
    private static final int LAYOUT_ITEMAMENITY = 109;
    private static final int LAYOUT_ITEMAPPLICABLEDAY = 110;
    private static final int LAYOUT_ITEMAPPLICABLETIME = 111;
    private static final int LAYOUT_ITEMAVAILABLESLOTS = 112;
    private static final int LAYOUT_ITEMBOOKTABLEREWARDSTRANSACTION = 113;
    private static final int LAYOUT_ITEMBOOKTABLETRANSACTION = 114;
    private static final int LAYOUT_ITEMCARADDROWLAYOUT = 115;
    private static final int LAYOUT_ITEMCARROWLAYOUT = 116;
    private static final int LAYOUT_ITEMCARTGOLF = 117;
    private static final int LAYOUT_ITEMCASH = 118;
    private static final int LAYOUT_ITEMCHILDCONFIRMTIME = 119;
    private static final int LAYOUT_ITEMCHILDGOLFMEMBERTRANSACTION = 120;
    private static final int LAYOUT_ITEMCHILDGOLFNONMEMBERTRANSACTION = 121;
    private static final int LAYOUT_ITEMCHILDPASTTRANSACTION = 122;
    private static final int LAYOUT_ITEMCHILDPLAYERMEMBER = 123;
    private static final int LAYOUT_ITEMCHILDPLAYERNONMEMBER = 124;
    private static final int LAYOUT_ITEMCHILDTOURNAMENTTRANSACTION = 125;
    private static final int LAYOUT_ITEMCLUBNAMEROW = 126;
    private static final int LAYOUT_ITEMCLUBSLIDER = 127;
    private static final int LAYOUT_ITEMCONFIRMPLAYER = 128;
    private static final int LAYOUT_ITEMCONFIRMTIMEMEMBER = 129;
    private static final int LAYOUT_ITEMCONFIRMTIMENONMEMBER = 130;
    private static final int LAYOUT_ITEMCONFIRMATIONMEMBER = 131;
    private static final int LAYOUT_ITEMCONTRACTRENEW = 132;
    private static final int LAYOUT_ITEMCOUPON = 133;
    private static final int LAYOUT_ITEMCREDITCARD = 134;
    private static final int LAYOUT_ITEMCREDITDEBITBONUSDINETRANSACTIONS = 135;
    private static final int LAYOUT_ITEMCUSINETYPE = 136;
    private static final int LAYOUT_ITEMDINEFILTEROPTIONSROW = 137;
    private static final int LAYOUT_ITEMDINEFILTERROW = 138;
    private static final int LAYOUT_ITEMDINEOFFERTRANSACTIONS = 139;
    private static final int LAYOUT_ITEMEDITBOOKINGPLAYERS = 140;
    private static final int LAYOUT_ITEMEXPLORELOCATION = 141;
    private static final int LAYOUT_ITEMFAQABOUTUS = 142;
    private static final int LAYOUT_ITEMFAQQUESTION = 143;
    private static final int LAYOUT_ITEMFILTERLAYOUT = 144;
    private static final int LAYOUT_ITEMFILTERSELECTION = 145;
    private static final int LAYOUT_ITEMFIRSTPLAYER = 146;
    private static final int LAYOUT_ITEMGALLERYFULLVIEW = 147;
    private static final int LAYOUT_ITEMGALLERYIMAGE = 148;
    private static final int LAYOUT_ITEMGOLFCOURSE = 149;
    /**
     * Codes 149 and 150 both give block 2 under (n - 1) / 50. Code 150 is the last case in
     * getBindingForLayouts101To150.
     */
    private static final int LAYOUT_ITEMGOLFEXPLOREMEMBER = 150;
    /**
     * Code 151 starts block 3, handled by getBindingForLayouts151To200. (151 - 1) / 50 is exactly
     * 3.
     */
    private static final int LAYOUT_ITEMGOLFMEMBER = 151;
    private static final int LAYOUT_ITEMGOLFOFFER = 152;
    private static final int LAYOUT_ITEMGOLFREWARDSTRANSACTIONS = 153;
    private static final int LAYOUT_ITEMGOLFTEETIMEDETAIL = 154;
    private static final int LAYOUT_ITEMHEADINGFILTERBOTTOMSHEETLAYOUT = 155;
    private static final int LAYOUT_ITEMINCLUSIONDETAIL = 156;
    private static final int LAYOUT_ITEMINSTALLMENTROW = 157;
    private static final int LAYOUT_ITEMLAYOUTSHIMMER = 158;
    private static final int LAYOUT_ITEMMEMBERPAYMENT = 159;
    private static final int LAYOUT_ITEMNEWCARD = 160;
    private static final int LAYOUT_ITEMNMTOURNAMENT = 161;
    private static final int LAYOUT_ITEMNONMEMBERCOURSEINFO = 162;
    private static final int LAYOUT_ITEMNONMEMBERPAYMENT = 163;
    private static final int LAYOUT_ITEMNOTIFICATION = 164;
    private static final int LAYOUT_ITEMNUMBERPEOPLE = 165;
    private static final int LAYOUT_ITEMOFFERS = 166;
    /**
     * The layout name here is item_oultet, and item_outlet_time at 168 is a separate layout. The
     * constant, the put, the case literal and the lookup key must all carry item_oultet exactly as
     * spelled, because the tag compare is a whole-string equals.
     */
    private static final int LAYOUT_ITEMOULTET = 167;
    private static final int LAYOUT_ITEMOUTLETTIME = 168;
    private static final int LAYOUT_ITEMPAYMENT = 169;
    private static final int LAYOUT_ITEMPENDINGDINETRANSACTIONS = 170;
    private static final int LAYOUT_ITEMPENDINGREWARDSDINETRANSACTIONS = 171;
    private static final int LAYOUT_ITEMPLAYERDETAILPRECONFIRM = 172;
    private static final int LAYOUT_ITEMPLAYERTYPE = 173;
    private static final int LAYOUT_ITEMPLAYERTYPEMEMBER = 174;
    private static final int LAYOUT_ITEMPLAYERSLIST = 175;
    private static final int LAYOUT_ITEMPURCHASETYPE = 176;
    private static final int LAYOUT_ITEMREWARDSMONTH = 177;
    private static final int LAYOUT_ITEMROOMDETAIL = 178;
    private static final int LAYOUT_ITEMSAVEDCARD = 179;
    private static final int LAYOUT_ITEMSETTINGS = 180;
    private static final int LAYOUT_ITEMSLIDER = 181;
    private static final int LAYOUT_ITEMSLOTS = 182;
    private static final int LAYOUT_ITEMSUBFILTERSELECTION = 183;
    private static final int LAYOUT_ITEMSUCCESSDINEREWARDSTRANSACTIONS = 184;
    private static final int LAYOUT_ITEMSUCCESSDINETRANSACTIONS = 185;
    private static final int LAYOUT_ITEMTERMCONDITION = 186;
    private static final int LAYOUT_ITEMTOURNAMENTCHILDLIST = 187;
    private static final int LAYOUT_ITEMTOURNAMENTREWARDSTRANSACTION = 188;
    private static final int LAYOUT_ITEMTOURNAMENTTRANSACTIONPLAYER = 189;
    private static final int LAYOUT_ITEMTOURNAMETLIST = 190;
    private static final int LAYOUT_ITEMTRANSACTIONADDPLAYER = 191;
    private static final int LAYOUT_ITEMTRANSACTIONCOURSE = 192;
    private static final int LAYOUT_ITEMTRANSACTIONEDITFIRSTPLAYER = 193;
    private static final int LAYOUT_ITEMTRANSACTIONEDITPLAYER = 194;
    private static final int LAYOUT_ITEMTRANSACTIONGOLF = 195;
    private static final int LAYOUT_ITEMTRANSACTIONMEMBERGOLFBOOKINGDETAILSPLAYER = 196;
    private static final int LAYOUT_ITEMTRANSACTIONNONMEMBERBOOKINGDETAILS = 197;
    private static final int LAYOUT_ITEMTRAVELLERDETAIL = 198;
    private static final int LAYOUT_ITEMUPDATES = 199;
    /**
     * Code 200 gives (200 - 1) / 50 = 3 and closes the fourth block. Code 201 begins the fifth.
     */
    private static final int LAYOUT_ITEMWEBTRANSACTIONS = 200;
    /**
     * Code 201 is the first code handled by getBindingForLayouts201To242.
     */
    private static final int LAYOUT_LAYOUTFILTERDIALOG = 201;
    private static final int LAYOUT_LOCATIONLISTFRAGMENTLAYOUT = 202;
    private static final int LAYOUT_MAINTOOLBAR = 203;
    private static final int LAYOUT_MAPFRAGMENTLAYOUT = 204;
    private static final int LAYOUT_MEMBERTOURNAMENTSTEPS = 205;
    private static final int LAYOUT_MEMBERSHIPRENEWBOTTOMSHEET = 206;
    private static final int LAYOUT_MEMBERSHIPRENEWALDIALOGLAYOUT = 207;
    private static final int LAYOUT_MODIFYLAYOUT = 208;
    private static final int LAYOUT_NAVIGATIONCONTENTLAYOUT = 209;
    private static final int LAYOUT_NONMEMBERTOURNAMENTSTEPS = 210;
    private static final int LAYOUT_NUMBERPEOPLETIMEITEMLAYOUT = 211;
    private static final int LAYOUT_OFFERBOTTOMSHEET = 212;
    private static final int LAYOUT_OTHERDETAILSLAYOUT = 213;
    private static final int LAYOUT_OTPVIEWLAYOUT = 214;
    private static final int LAYOUT_OUTLETDETAILFRAGMENTLAYOUT = 215;
    private static final int LAYOUT_PASTTRANSACTIONSBOOKMATCHITEMLAYOUT = 216;
    private static final int LAYOUT_PASTTRANSACTIONSDINEITEMLAYOUT = 217;
    private static final int LAYOUT_PASTTRANSACTIONSTABLEBOOKITEMLAYOUT = 218;
    private static final int LAYOUT_PAYMENTCONFIRMFRAGMENT = 219;
    private static final int LAYOUT_PAYMENTDETAILFRAGMENT = 220;
    private static final int LAYOUT_PURCHASEDETAILITEM = 221;
    /**
     * Code 222 is purchase_type_item_row_layout, a plain single-view layout. It is not one of the
     * View[] layouts, even though the next code, 223, is purchase_type_layout.
     */
    private static final int LAYOUT_PURCHASETYPEITEMROWLAYOUT = 222;
    /**
     * This is one of the four View[] layouts handled in getDataBinder(View[]) as well as in getDataBinder(View).
     */
    private static final int LAYOUT_PURCHASETYPELAYOUT = 223;
    /**
     * This is one of the four View[] layouts handled in getDataBinder(View[]) as well as in getDataBinder(View).
     */
    private static final int LAYOUT_QRCODELAYOUT = 224;
    private static final int LAYOUT_REMAININGVISITSLAYOUT = 225;
    private static final int LAYOUT_REWARDSEXPIRYPOINTS = 226;
    private static final int LAYOUT_REWARDSFRAGMENTLAYOUT = 227;
    private static final int LAYOUT_SELECTPROFILEITEMLAYOUT = 228;
    private static final int LAYOUT_SHARABLEPASSESITEM = 229;
    private static final int LAYOUT_SHAREACCESSROWLAYOUT = 230;
    private static final int LAYOUT_SHAREREFERRALBOTTOMSHEET = 231;
    private static final int LAYOUT_TABSHIMMERLAYOUT = 232;
    /**
     * Codes 233 and 234 belong to two different layouts with close names,
     * terms_conditions_bottom_sheet and termscondition_bottomsheet. Each has its own resource id,
     * tag literal, lookup key and binding class. Mixing the two spellings in any one of those
     * places breaks that layout alone.
     */
    private static final int LAYOUT_TERMSCONDITIONSBOTTOMSHEET = 233;
    private static final int LAYOUT_TERMSCONDITIONBOTTOMSHEET = 234;
    private static final int LAYOUT_TIPITEMLAYOUT = 235;
    private static final int LAYOUT_TOOLBARLAYOUT = 236;
    private static final int LAYOUT_TOPBRANDSLOGOLAYOUT = 237;
    private static final int LAYOUT_TRANSACTIONTABLAYOUT = 238;
    private static final int LAYOUT_UPDATEDETAILFRAGMENTLAYOUT = 239;
    private static final int LAYOUT_UPDATESFRAGMENTLAYOUT = 240;
    private static final int LAYOUT_VIDEOPRODUCTLAYOUT = 241;
    /**
     * 242 is the highest code and also the size hint for layoutCodes and the lookup map. (242 - 1)
     * / 50 = 4 sends it to the last block method. Codes up to 250 would still give block 4, but
     * code 251 gives 5, and getDataBinder has no branch for block 5, so such a code would return
     * null.
     */
    private static final int LAYOUT_WELCOMEDIALOGLAYOUT = 242;

    /**
     * Keyed by layout resource id, valued by the dense code. SparseIntArray keeps its keys sorted
     * and finds them by binary search without boxing, so with 242 entries a lookup takes at most 8
     * comparisons. The constructor argument is the initial capacity, large enough that the 242
     * puts never grow the arrays.
     */
    private static final SparseIntArray layoutCodes = new SparseIntArray(242);

    static {
        // This runs once, during class initialization, before getDataBinder can read the table. Java
        // completes class initialization before any thread can use the class, and nothing in this
        // class writes layoutCodes afterwards. So every caller sees the full table. Each R.layout
        // id that should bind here must appear exactly once. An id left out makes getDataBinder return
        // null for that layout, with no exception.
        layoutCodes.put(R.layout.accesspass_share_bottomsheet, LAYOUT_ACCESSPASSSHAREBOTTOMSHEET);
        layoutCodes.put(R.layout.accesspass_shared_row_layout, LAYOUT_ACCESSPASSSHAREDROWLAYOUT);
        layoutCodes.put(R.layout.activity_forgot_password, LAYOUT_ACTIVITYFORGOTPASSWORD);
        layoutCodes.put(R.layout.activity_home, LAYOUT_ACTIVITYHOME);
        layoutCodes.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
        layoutCodes.put(R.layout.activity_otp, LAYOUT_ACTIVITYOTP);
        layoutCodes.put(R.layout.activity_password, LAYOUT_ACTIVITYPASSWORD);
        layoutCodes.put(R.layout.activity_select_profile, LAYOUT_ACTIVITYSELECTPROFILE);
        layoutCodes.put(R.layout.activity_set_password, LAYOUT_ACTIVITYSETPASSWORD);
        layoutCodes.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
        layoutCodes.put(R.layout.activity_welcome, LAYOUT_ACTIVITYWELCOME);
        layoutCodes.put(R.layout.activity_youtube, LAYOUT_ACTIVITYYOUTUBE);
        layoutCodes.put(R.layout.add_layout, LAYOUT_ADDLAYOUT);
        layoutCodes.put(R.layout.applicable_day_layout, LAYOUT_APPLICABLEDAYLAYOUT);
        layoutCodes.put(R.layout.applicable_time_layout, LAYOUT_APPLICABLETIMELAYOUT);
        layoutCodes.put(R.layout.back_button_layout, LAYOUT_BACKBUTTONLAYOUT);
        // Code 17 is stored here for both getDataBinder overloads. The View[] overload reads this
        // same table, so removing this put makes both paths return null for big_qrcode_layout.
        layoutCodes.put(R.layout.big_qrcode_layout, LAYOUT_BIGQRCODELAYOUT);
        layoutCodes.put(R.layout.book_table_layout, LAYOUT_BOOKTABLELAYOUT);
        layoutCodes.put(R.layout.cart_badge_layout, LAYOUT_CARTBADGELAYOUT);
        layoutCodes.put(R.layout.cart_list_item_layout, LAYOUT_CARTLISTITEMLAYOUT);
        layoutCodes.put(R.layout.change_email_dialog, LAYOUT_CHANGEEMAILDIALOG);
        layoutCodes.put(R.layout.change_mobilenum_dialog, LAYOUT_CHANGEMOBILENUMDIALOG);
        layoutCodes.put(R.layout.common_tab_layout, LAYOUT_COMMONTABLAYOUT);
        layoutCodes.put(R.layout.congrats_dialog, LAYOUT_CONGRATSDIALOG);
        layoutCodes.put(R.layout.contract_detail_renew, LAYOUT_CONTRACTDETAILRENEW);
        layoutCodes.put(R.layout.dialog_custom, LAYOUT_DIALOGCUSTOM);
        layoutCodes.put(R.layout.dialog_error_custom, LAYOUT_DIALOGERRORCUSTOM);
        layoutCodes.put(R.layout.dialog_logout, LAYOUT_DIALOGLOGOUT);
        layoutCodes.put(R.layout.dialog_mem_maintenance, LAYOUT_DIALOGMEMMAINTENANCE);
        layoutCodes.put(R.layout.dialog_non_mem_maintenance, LAYOUT_DIALOGNONMEMMAINTENANCE);
        layoutCodes.put(R.layout.dine_detail_fragment_layout, LAYOUT_DINEDETAILFRAGMENTLAYOUT);
        layoutCodes.put(R.layout.dine_transaction_fragment_layout, LAYOUT_DINETRANSACTIONFRAGMENTLAYOUT);
        layoutCodes.put(R.layout.dots_toolbar_layout, LAYOUT_DOTSTOOLBARLAYOUT);
        layoutCodes.put(R.layout.edit_profile_layout, LAYOUT_EDITPROFILELAYOUT);
        layoutCodes.put(R.layout.enter_otp_dialog, LAYOUT_ENTEROTPDIALOG);
        layoutCodes.put(R.layout.enter_pin_dialog, LAYOUT_ENTERPINDIALOG);
        // error_layout's entry is also shared by both overloads. Without it, single-view and
        // multi-view calls for this id both return null before any tag is read.
        layoutCodes.put(R.layout.error_layout, LAYOUT_ERRORLAYOUT);
        layoutCodes.put(R.layout.explore_tab_layout, LAYOUT_EXPLORETABLAYOUT);
        layoutCodes.put(R.layout.find_availability_member_layout, LAYOUT_FINDAVAILABILITYMEMBERLAYOUT);
        layoutCodes.put(R.layout.fragment_aboutus, LAYOUT_FRAGMENTABOUTUS);
        layoutCodes.put(R.layout.fragment_aboutus_detail, LAYOUT_FRAGMENTABOUTUSDETAIL);
        layoutCodes.put(R.layout.fragment_add_player, LAYOUT_FRAGMENTADDPLAYER);
        layoutCodes.put(R.layout.fragment_banner, LAYOUT_FRAGMENTBANNER);
        layoutCodes.put(R.layout.fragment_banner_detail, LAYOUT_FRAGMENTBANNERDETAIL);
        layoutCodes.put(R.layout.fragment_book_table_confirm, LAYOUT_FRAGMENTBOOKTABLECONFIRM);
        layoutCodes.put(R.layout.fragment_book_tournament, LAYOUT_FRAGMENTBOOKTOURNAMENT);
        layoutCodes.put(R.layout.fragment_booking_summary, LAYOUT_FRAGMENTBOOKINGSUMMARY);
        layoutCodes.put(R.layout.fragment_car, LAYOUT_FRAGMENTCAR);
        layoutCodes.put(R.layout.fragment_card, LAYOUT_FRAGMENTCARD);
        // Insertion order does not affect lookups, because SparseIntArray keeps keys sorted by
        // resource id whatever order they arrive in. The alphabetical order here only mirrors the
        // constants, which makes the three tables easy to compare.
        layoutCodes.put(R.layout.fragment_cart_screen, LAYOUT_FRAGMENTCARTSCREEN);
        // If the same resource id were put twice, SparseIntArray.put would replace the earlier
        // code with no warning. So each id here must differ from every other one.
        layoutCodes.put(R.layout.fragment_change_pin, LAYOUT_FRAGMENTCHANGEPIN);
        layoutCodes.put(R.layout.fragment_checkin_checkout, LAYOUT_FRAGMENTCHECKINCHECKOUT);
        layoutCodes.put(R.layout.fragment_confirmation_member, LAYOUT_FRAGMENTCONFIRMATIONMEMBER);
        layoutCodes.put(R.layout.fragment_coupon, LAYOUT_FRAGMENTCOUPON);
        layoutCodes.put(R.layout.fragment_course_detail, LAYOUT_FRAGMENTCOURSEDETAIL);
        layoutCodes.put(R.layout.fragment_dine_filter, LAYOUT_FRAGMENTDINEFILTER);
        layoutCodes.put(R.layout.fragment_dine_transaction_detail, LAYOUT_FRAGMENTDINETRANSACTIONDETAIL);
        layoutCodes.put(R.layout.fragment_faq, LAYOUT_FRAGMENTFAQ);
        layoutCodes.put(R.layout.fragment_feedback_membership_not_renew, LAYOUT_FRAGMENTFEEDBACKMEMBERSHIPNOTRENEW);
        layoutCodes.put(R.layout.fragment_gallery_fullview, LAYOUT_FRAGMENTGALLERYFULLVIEW);
        layoutCodes.put(R.layout.fragment_golf_cart, LAYOUT_FRAGMENTGOLFCART);
        layoutCodes.put(R.layout.fragment_golf_member_transaction_detail, LAYOUT_FRAGMENTGOLFMEMBERTRANSACTIONDETAIL);
        // Worked: R.layout.fragment_home is stored with value 63. getDataBinder turns that into
        // block (63 - 1) / 50 = 1 and reaches the fragment_home case in
        // getBindingForLayouts51To100.
        layoutCodes.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
        layoutCodes.put(R.layout.fragment_image_layout, LAYOUT_FRAGMENTIMAGELAYOUT);
        layoutCodes.put(R.layout.fragment_info_dialog, LAYOUT_FRAGMENTINFODIALOG);
        layoutCodes.put(R.layout.fragment_member_confirm_player, LAYOUT_FRAGMENTMEMBERCONFIRMPLAYER);
        layoutCodes.put(R.layout.fragment_member_confirm_time, LAYOUT_FRAGMENTMEMBERCONFIRMTIME);
        layoutCodes.put(R.layout.fragment_membership_change_category, LAYOUT_FRAGMENTMEMBERSHIPCHANGECATEGORY);
        layoutCodes.put(R.layout.fragment_membership_payment, LAYOUT_FRAGMENTMEMBERSHIPPAYMENT);
        layoutCodes.put(R.layout.fragment_membership_renewal, LAYOUT_FRAGMENTMEMBERSHIPRENEWAL);
        layoutCodes.put(R.layout.fragment_menu_webview, LAYOUT_FRAGMENTMENUWEBVIEW);
        layoutCodes.put(R.layout.fragment_more, LAYOUT_FRAGMENTMORE);
        layoutCodes.put(R.layout.fragment_n_m_book_tournament, LAYOUT_FRAGMENTNMBOOKTOURNAMENT);
        layoutCodes.put(R.layout.fragment_non_member_confirmation, LAYOUT_FRAGMENTNONMEMBERCONFIRMATION);
        layoutCodes.put(R.layout.fragment_non_member_payment, LAYOUT_FRAGMENTNONMEMBERPAYMENT);
        layoutCodes.put(R.layout.fragment_non_memeber_golf_coupon_detail, LAYOUT_FRAGMENTNONMEMEBERGOLFCOUPONDETAIL);
        layoutCodes.put(R.layout.fragment_notification, LAYOUT_FRAGMENTNOTIFICATION);
        layoutCodes.put(R.layout.fragment_payment_member, LAYOUT_FRAGMENTPAYMENTMEMBER);
        layoutCodes.put(R.layout.fragment_payment_webview, LAYOUT_FRAGMENTPAYMENTWEBVIEW);
        layoutCodes.put(R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
        layoutCodes.put(R.layout.fragment_profile_image, LAYOUT_FRAGMENTPROFILEIMAGE);
        layoutCodes.put(R.layout.fragment_purchase_coupon_details, LAYOUT_FRAGMENTPURCHASECOUPONDETAILS);
        layoutCodes.put(R.layout.fragment_question_faq, LAYOUT_FRAGMENTQUESTIONFAQ);
        layoutCodes.put(R.layout.fragment_renew_now, LAYOUT_FRAGMENTRENEWNOW);
        layoutCodes.put(R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
        layoutCodes.put(R.layout.fragment_share_access_pass, LAYOUT_FRAGMENTSHAREACCESSPASS);
        layoutCodes.put(R.layout.fragment_tournament_confirmation, LAYOUT_FRAGMENTTOURNAMENTCONFIRMATION);
        layoutCodes.put(R.layout.fragment_tournament_details, LAYOUT_FRAGMENTTOURNAMENTDETAILS);
        layoutCodes.put(R.layout.fragment_tournament_list, LAYOUT_FRAGMENTTOURNAMENTLIST);
        layoutCodes.put(R.layout.fragment_tournament_payment, LAYOUT_FRAGMENTTOURNAMENTPAYMENT);
        layoutCodes.put(R.layout.fragment_transactin_non_member_booking_details, LAYOUT_FRAGMENTTRANSACTINNONMEMBERBOOKINGDETAILS);
        layoutCodes.put(R.layout.fragment_transaction_add_players, LAYOUT_FRAGMENTTRANSACTIONADDPLAYERS);
        layoutCodes.put(R.layout.fragment_transaction_details_access_pass, LAYOUT_FRAGMENTTRANSACTIONDETAILSACCESSPASS);
        layoutCodes.put(R.layout.fragment_transaction_details_tournament, LAYOUT_FRAGMENTTRANSACTIONDETAILSTOURNAMENT);
        layoutCodes.put(R.layout.fragment_transaction_edit_booking, LAYOUT_FRAGMENTTRANSACTIONEDITBOOKING);
        layoutCodes.put(R.layout.fragment_transaction_edit_player, LAYOUT_FRAGMENTTRANSACTIONEDITPLAYER);
        layoutCodes.put(R.layout.fragment_transaction_golf, LAYOUT_FRAGMENTTRANSACTIONGOLF);
        layoutCodes.put(R.layout.fragment_video, LAYOUT_FRAGMENTVIDEO);
        layoutCodes.put(R.layout.fragment_void_transaction_detail, LAYOUT_FRAGMENTVOIDTRANSACTIONDETAIL);
        layoutCodes.put(R.layout.fragment_web_transaction_detail, LAYOUT_FRAGMENTWEBTRANSACTIONDETAIL);
        layoutCodes.put(R.layout.fragment_writeus, LAYOUT_FRAGMENTWRITEUS);
        layoutCodes.put(R.layout.golf_layout, LAYOUT_GOLFLAYOUT);
        layoutCodes.put(R.layout.golf_tab_layout, LAYOUT_GOLFTABLAYOUT);
        layoutCodes.put(R.layout.image_picker_bottom_sheet, LAYOUT_IMAGEPICKERBOTTOMSHEET);
        layoutCodes.put(R.layout.item_access_detail, LAYOUT_ITEMACCESSDETAIL);
        layoutCodes.put(R.layout.item_access_pass_transactions, LAYOUT_ITEMACCESSPASSTRANSACTIONS);
        layoutCodes.put(R.layout.item_add_on, LAYOUT_ITEMADDON);
        layoutCodes.put(R.layout.item_add_player, LAYOUT_ITEMADDPLAYER);
        layoutCodes.put(R.layout.item_amenity, LAYOUT_ITEMAMENITY);
        layoutCodes.put(R.layout.item_applicable_day, LAYOUT_ITEMAPPLICABLEDAY);
        layoutCodes.put(R.layout.item_applicable_time, LAYOUT_ITEMAPPLICABLETIME);
        layoutCodes.put(R.layout.item_available_slots, LAYOUT_ITEMAVAILABLESLOTS);
        layoutCodes.put(R.layout.item_book_table_rewards_transaction, LAYOUT_ITEMBOOKTABLEREWARDSTRANSACTION);
        layoutCodes.put(R.layout.item_book_table_transaction, LAYOUT_ITEMBOOKTABLETRANSACTION);
        layoutCodes.put(R.layout.item_car_add_row_layout, LAYOUT_ITEMCARADDROWLAYOUT);
        layoutCodes.put(R.layout.item_car_row_layout, LAYOUT_ITEMCARROWLAYOUT);
        layoutCodes.put(R.layout.item_cart_golf, LAYOUT_ITEMCARTGOLF);
        layoutCodes.put(R.layout.item_cash, LAYOUT_ITEMCASH);
        layoutCodes.put(R.layout.item_child_confirm_time, LAYOUT_ITEMCHILDCONFIRMTIME);
        layoutCodes.put(R.layout.item_child_golf_member_transaction, LAYOUT_ITEMCHILDGOLFMEMBERTRANSACTION);
        layoutCodes.put(R.layout.item_child_golf_non_member_transaction, LAYOUT_ITEMCHILDGOLFNONMEMBERTRANSACTION);
        layoutCodes.put(R.layout.item_child_past_transaction, LAYOUT_ITEMCHILDPASTTRANSACTION);
        layoutCodes.put(R.layout.item_child_player_member, LAYOUT_ITEMCHILDPLAYERMEMBER);
        layoutCodes.put(R.layout.item_child_player_nonmember, LAYOUT_ITEMCHILDPLAYERNONMEMBER);
        layoutCodes.put(R.layout.item_child_tournament_transaction, LAYOUT_ITEMCHILDTOURNAMENTTRANSACTION);
        layoutCodes.put(R.layout.item_club_name_row, LAYOUT_ITEMCLUBNAMEROW);
        layoutCodes.put(R.layout.item_club_slider, LAYOUT_ITEMCLUBSLIDER);
        layoutCodes.put(R.layout.item_confirm_player, LAYOUT_ITEMCONFIRMPLAYER);
        layoutCodes.put(R.layout.item_confirm_time_member, LAYOUT_ITEMCONFIRMTIMEMEMBER);
        layoutCodes.put(R.layout.item_confirm_time_non_member, LAYOUT_ITEMCONFIRMTIMENONMEMBER);
        layoutCodes.put(R.layout.item_confirmation_member, LAYOUT_ITEMCONFIRMATIONMEMBER);
        layoutCodes.put(R.layout.item_contract_renew, LAYOUT_ITEMCONTRACTRENEW);
        layoutCodes.put(R.layout.item_coupon, LAYOUT_ITEMCOUPON);
        layoutCodes.put(R.layout.item_credit_card, LAYOUT_ITEMCREDITCARD);
        layoutCodes.put(R.layout.item_credit_debit_bonus_dine_transactions, LAYOUT_ITEMCREDITDEBITBONUSDINETRANSACTIONS);
        layoutCodes.put(R.layout.item_cusine_type, LAYOUT_ITEMCUSINETYPE);
        layoutCodes.put(R.layout.item_dine_filter_options_row, LAYOUT_ITEMDINEFILTEROPTIONSROW);
        layoutCodes.put(R.layout.item_dine_filter_row, LAYOUT_ITEMDINEFILTERROW);
        layoutCodes.put(R.layout.item_dine_offer_transactions, LAYOUT_ITEMDINEOFFERTRANSACTIONS);
        layoutCodes.put(R.layout.item_edit_booking_players, LAYOUT_ITEMEDITBOOKINGPLAYERS);
        layoutCodes.put(R.layout.item_explore_location, LAYOUT_ITEMEXPLORELOCATION);
        layoutCodes.put(R.layout.item_faq_aboutus, LAYOUT_ITEMFAQABOUTUS);
        layoutCodes.put(R.layout.item_faq_question, LAYOUT_ITEMFAQQUESTION);
        layoutCodes.put(R.layout.item_filter_layout, LAYOUT_ITEMFILTERLAYOUT);
        layoutCodes.put(R.layout.item_filter_selection, LAYOUT_ITEMFILTERSELECTION);
        layoutCodes.put(R.layout.item_first_player, LAYOUT_ITEMFIRSTPLAYER);
        layoutCodes.put(R.layout.item_gallery_fullview, LAYOUT_ITEMGALLERYFULLVIEW);
        layoutCodes.put(R.layout.item_gallery_image, LAYOUT_ITEMGALLERYIMAGE);
        layoutCodes.put(R.layout.item_golf_course, LAYOUT_ITEMGOLFCOURSE);
        layoutCodes.put(R.layout.item_golf_explore_member, LAYOUT_ITEMGOLFEXPLOREMEMBER);
        layoutCodes.put(R.layout.item_golf_member, LAYOUT_ITEMGOLFMEMBER);
        layoutCodes.put(R.layout.item_golf_offer, LAYOUT_ITEMGOLFOFFER);
        layoutCodes.put(R.layout.item_golf_rewards_transactions, LAYOUT_ITEMGOLFREWARDSTRANSACTIONS);
        layoutCodes.put(R.layout.item_golf_tee_time_detail, LAYOUT_ITEMGOLFTEETIMEDETAIL);
        layoutCodes.put(R.layout.item_heading_filter_bottomsheet_layout, LAYOUT_ITEMHEADINGFILTERBOTTOMSHEETLAYOUT);
        layoutCodes.put(R.layout.item_inclusion_detail, LAYOUT_ITEMINCLUSIONDETAIL);
        layoutCodes.put(R.layout.item_installment_row, LAYOUT_ITEMINSTALLMENTROW);
        layoutCodes.put(R.layout.item_layout_shimmer, LAYOUT_ITEMLAYOUTSHIMMER);
        layoutCodes.put(R.layout.item_member_payment, LAYOUT_ITEMMEMBERPAYMENT);
        layoutCodes.put(R.layout.item_new_card, LAYOUT_ITEMNEWCARD);
        layoutCodes.put(R.layout.item_nm_tournament, LAYOUT_ITEMNMTOURNAMENT);
        layoutCodes.put(R.layout.item_non_member_course_info, LAYOUT_ITEMNONMEMBERCOURSEINFO);
        layoutCodes.put(R.layout.item_non_member_payment, LAYOUT_ITEMNONMEMBERPAYMENT);
        layoutCodes.put(R.layout.item_notification, LAYOUT_ITEMNOTIFICATION);
        layoutCodes.put(R.layout.item_number_people, LAYOUT_ITEMNUMBERPEOPLE);
        layoutCodes.put(R.layout.item_offers, LAYOUT_ITEMOFFERS);
        layoutCodes.put(R.layout.item_oultet, LAYOUT_ITEMOULTET);
        layoutCodes.put(R.layout.item_outlet_time, LAYOUT_ITEMOUTLETTIME);
        layoutCodes.put(R.layout.item_payment, LAYOUT_ITEMPAYMENT);
        layoutCodes.put(R.layout.item_pending_dine_transactions, LAYOUT_ITEMPENDINGDINETRANSACTIONS);
        layoutCodes.put(R.layout.item_pending_rewards_dine_transactions, LAYOUT_ITEMPENDINGREWARDSDINETRANSACTIONS);
        layoutCodes.put(R.layout.item_player_detail_preconfirm, LAYOUT_ITEMPLAYERDETAILPRECONFIRM);
        layoutCodes.put(R.layout.item_player_type, LAYOUT_ITEMPLAYERTYPE);
        layoutCodes.put(R.layout.item_player_type_member, LAYOUT_ITEMPLAYERTYPEMEMBER);
        layoutCodes.put(R.layout.item_players_list, LAYOUT_ITEMPLAYERSLIST);
        layoutCodes.put(R.layout.item_purchase_type, LAYOUT_ITEMPURCHASETYPE);
        layoutCodes.put(R.layout.item_rewards_month, LAYOUT_ITEMREWARDSMONTH);
        layoutCodes.put(R.layout.item_room_detail, LAYOUT_ITEMROOMDETAIL);
        layoutCodes.put(R.layout.item_saved_card, LAYOUT_ITEMSAVEDCARD);
        layoutCodes.put(R.layout.item_settings, LAYOUT_ITEMSETTINGS);
        layoutCodes.put(R.layout.item_slider, LAYOUT_ITEMSLIDER);
        layoutCodes.put(R.layout.item_slots, LAYOUT_ITEMSLOTS);
        layoutCodes.put(R.layout.item_sub_filter_selection, LAYOUT_ITEMSUBFILTERSELECTION);
        layoutCodes.put(R.layout.item_success_dine_rewards_transactions, LAYOUT_ITEMSUCCESSDINEREWARDSTRANSACTIONS);
        layoutCodes.put(R.layout.item_success_dine_transactions, LAYOUT_ITEMSUCCESSDINETRANSACTIONS);
        layoutCodes.put(R.layout.item_term_condition, LAYOUT_ITEMTERMCONDITION);
        layoutCodes.put(R.layout.item_tournament_child_list, LAYOUT_ITEMTOURNAMENTCHILDLIST);
        layoutCodes.put(R.layout.item_tournament_rewards_transaction, LAYOUT_ITEMTOURNAMENTREWARDSTRANSACTION);
        layoutCodes.put(R.layout.item_tournament_transaction_player, LAYOUT_ITEMTOURNAMENTTRANSACTIONPLAYER);
        layoutCodes.put(R.layout.item_tournamet_list, LAYOUT_ITEMTOURNAMETLIST);
        layoutCodes.put(R.layout.item_transaction_add_player, LAYOUT_ITEMTRANSACTIONADDPLAYER);
        layoutCodes.put(R.layout.item_transaction_course, LAYOUT_ITEMTRANSACTIONCOURSE);
        layoutCodes.put(R.layout.item_transaction_edit_first_player, LAYOUT_ITEMTRANSACTIONEDITFIRSTPLAYER);
        layoutCodes.put(R.layout.item_transaction_edit_player, LAYOUT_ITEMTRANSACTIONEDITPLAYER);
        layoutCodes.put(R.layout.item_transaction_golf, LAYOUT_ITEMTRANSACTIONGOLF);
        layoutCodes.put(R.layout.item_transaction_member_golfbooking_details_player, LAYOUT_ITEMTRANSACTIONMEMBERGOLFBOOKINGDETAILSPLAYER);
        layoutCodes.put(R.layout.item_transaction_non_member_booking_details, LAYOUT_ITEMTRANSACTIONNONMEMBERBOOKINGDETAILS);
        layoutCodes.put(R.layout.item_traveller_detail, LAYOUT_ITEMTRAVELLERDETAIL);
        layoutCodes.put(R.layout.item_updates, LAYOUT_ITEMUPDATES);
        layoutCodes.put(R.layout.item_web_transactions, LAYOUT_ITEMWEBTRANSACTIONS);
        layoutCodes.put(R.layout.layout_filter_dialog, LAYOUT_LAYOUTFILTERDIALOG);
        layoutCodes.put(R.layout.location_list_fragment_layout, LAYOUT_LOCATIONLISTFRAGMENTLAYOUT);
        layoutCodes.put(R.layout.main_toolbar, LAYOUT_MAINTOOLBAR);
        layoutCodes.put(R.layout.map_fragment_layout, LAYOUT_MAPFRAGMENTLAYOUT);
        layoutCodes.put(R.layout.member_tournament_steps, LAYOUT_MEMBERTOURNAMENTSTEPS);
        layoutCodes.put(R.layout.membership_renew_bottomsheet, LAYOUT_MEMBERSHIPRENEWBOTTOMSHEET);
        layoutCodes.put(R.layout.membership_renewal_dialog_layout, LAYOUT_MEMBERSHIPRENEWALDIALOGLAYOUT);
        layoutCodes.put(R.layout.modify_layout, LAYOUT_MODIFYLAYOUT);
        layoutCodes.put(R.layout.navigation_content_layout, LAYOUT_NAVIGATIONCONTENTLAYOUT);
        layoutCodes.put(R.layout.non_member_tournament_steps, LAYOUT_NONMEMBERTOURNAMENTSTEPS);
        layoutCodes.put(R.layout.number_people_time_item_layout, LAYOUT_NUMBERPEOPLETIMEITEMLAYOUT);
        layoutCodes.put(R.layout.offer_bottomsheet, LAYOUT_OFFERBOTTOMSHEET);
        layoutCodes.put(R.layout.other_details_layout, LAYOUT_OTHERDETAILSLAYOUT);
        layoutCodes.put(R.layout.otp_view_layout, LAYOUT_OTPVIEWLAYOUT);
        layoutCodes.put(R.layout.outlet_detail_fragment_layout, LAYOUT_OUTLETDETAILFRAGMENTLAYOUT);
        layoutCodes.put(R.layout.past_transactions_book_match_item_layout, LAYOUT_PASTTRANSACTIONSBOOKMATCHITEMLAYOUT);
        layoutCodes.put(R.layout.past_transactions_dine_item_layout, LAYOUT_PASTTRANSACTIONSDINEITEMLAYOUT);
        layoutCodes.put(R.layout.past_transactions_table_book_item_layout, LAYOUT_PASTTRANSACTIONSTABLEBOOKITEMLAYOUT);
        layoutCodes.put(R.layout.payment_confirm_fragment, LAYOUT_PAYMENTCONFIRMFRAGMENT);
        layoutCodes.put(R.layout.payment_detail_fragment, LAYOUT_PAYMENTDETAILFRAGMENT);
        layoutCodes.put(R.layout.purchase_detail_item, LAYOUT_PURCHASEDETAILITEM);
        layoutCodes.put(R.layout.purchase_type_item_row_layout, LAYOUT_PURCHASETYPEITEMROWLAYOUT);
        // Codes 223 and 224 are two of the four View[] layouts. Their entries here serve both
        // getDataBinder overloads.
        layoutCodes.put(R.layout.purchase_type_layout, LAYOUT_PURCHASETYPELAYOUT);
        layoutCodes.put(R.layout.qr_code_layout, LAYOUT_QRCODELAYOUT);
        layoutCodes.put(R.layout.remaining_visits_layout, LAYOUT_REMAININGVISITSLAYOUT);
        layoutCodes.put(R.layout.rewards_expiry_points, LAYOUT_REWARDSEXPIRYPOINTS);
        layoutCodes.put(R.layout.rewards_fragment_layout, LAYOUT_REWARDSFRAGMENTLAYOUT);
        layoutCodes.put(R.layout.select_profile_item_layout, LAYOUT_SELECTPROFILEITEMLAYOUT);
        layoutCodes.put(R.layout.sharable_passes_item, LAYOUT_SHARABLEPASSESITEM);
        layoutCodes.put(R.layout.share_access_row_layout, LAYOUT_SHAREACCESSROWLAYOUT);
        layoutCodes.put(R.layout.share_referral_bottom_sheet, LAYOUT_SHAREREFERRALBOTTOMSHEET);
        layoutCodes.put(R.layout.tab_shimmer_layout, LAYOUT_TABSHIMMERLAYOUT);
        // The two terms-condition bottom sheets are separate ids with codes 233 and 234. Swapping
        // the constants between these two puts would send each layout's view to the other's case.
        // There its tag fails the literal and the call throws IllegalArgumentException.
        layoutCodes.put(R.layout.terms_conditions_bottom_sheet, LAYOUT_TERMSCONDITIONSBOTTOMSHEET);
        layoutCodes.put(R.layout.termscondition_bottomsheet, LAYOUT_TERMSCONDITIONBOTTOMSHEET);
        layoutCodes.put(R.layout.tip_item_layout, LAYOUT_TIPITEMLAYOUT);
        layoutCodes.put(R.layout.toolbar_layout, LAYOUT_TOOLBARLAYOUT);
        layoutCodes.put(R.layout.top_brands_logo_layout, LAYOUT_TOPBRANDSLOGOLAYOUT);
        layoutCodes.put(R.layout.transaction_tab_layout, LAYOUT_TRANSACTIONTABLAYOUT);
        layoutCodes.put(R.layout.update_detail_fragment_layout, LAYOUT_UPDATEDETAILFRAGMENTLAYOUT);
        layoutCodes.put(R.layout.updates_fragment_layout, LAYOUT_UPDATESFRAGMENTLAYOUT);
        layoutCodes.put(R.layout.video_product_layout, LAYOUT_VIDEOPRODUCTLAYOUT);
        // This last put stores code 242 as the 242nd entry, so the table exactly fills the
        // capacity passed to the constructor.
        layoutCodes.put(R.layout.welcome_dialog_layout, LAYOUT_WELCOMEDIALOGLAYOUT);
    }

    /**
     * Reached only from getDataBinder(View), after it has rejected a null tag and computed block
     * 0. So localizedLayoutId is always between 1 and 50 here, and tag is never null. Every case
     * either returns a new binding or throws IllegalArgumentException, so the final return null
     * runs only for a code in this range that has no case.
     */
    private final ViewDataBinding getBindingForLayouts1To50(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
        switch(localizedLayoutId) {
            // Worked: layoutCodes gives 1 for accesspass_share_bottomsheet, and (1 - 1) / 50 = 0
            // routes the call here. A root tag of exactly 'layout/accesspass_share_bottomsheet_0'
            // then yields a MobileShareBindingImpl.
            case  LAYOUT_ACCESSPASSSHAREBOTTOMSHEET: {
                // The string constant is the receiver of equals. A tag that is not a String
                // therefore compares false and ends in the IllegalArgumentException below, not a
                // ClassCastException. Every case in the four block methods and in getDataBinder(View[]) follows this
                // pattern.
                if("layout/accesspass_share_bottomsheet_0".equals(tag)) {
                    // Each call runs the constructor anew, so passing the same root view twice
                    // gives two distinct binding objects. Nothing in this class caches them.
                    return new  MobileShareBindingImpl(component, view);
                }
                // The message is built by string concatenation, which calls toString on the tag,
                // so an Integer tag of 7 reads 'Received: 7'. The exception is not caught anywhere
                // in this class and leaves getDataBinder.
                throw new IllegalArgumentException("The tag for accesspass_share_bottomsheet is invalid. Received: " + tag);
            }
            // Codes 1 and 2 belong to accesspass_share_bottomsheet and
            // accesspass_shared_row_layout. Because equals needs the whole string, the tag of one
            // never passes the other's test. A view of one layout sent with the other's id throws
            // here.
            case  LAYOUT_ACCESSPASSSHAREDROWLAYOUT: {
                if("layout/accesspass_shared_row_layout_0".equals(tag)) {
                    return new  AccessPassBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for accesspass_shared_row_layout is invalid. Received: " + tag);
            }
            // Code 3, activity_forgot_password, gives (3 - 1) / 50 = 0. The root tag must be
            // 'layout/activity_forgot_password_0', and the result is a ChangePinBinding. This case
            // is the only place that pairing is recorded.
            case  LAYOUT_ACTIVITYFORGOTPASSWORD: {
                if("layout/activity_forgot_password_0".equals(tag)) {
                    return new  ChangePinBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_forgot_password is invalid. Received: " + tag);
            }
            // The compare is case sensitive and exact. 'layout/activity_home_0' passes, while
            // 'Layout/activity_home_0' or 'layout/activity_home_1' throws. activity_home at code 4
            // returns ActivityHomeBinding, while fragment_home at code 63 returns a different
            // class.
            case  LAYOUT_ACTIVITYHOME: {
                if("layout/activity_home_0".equals(tag)) {
                    return new  ActivityHomeBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
            }
            // Code 5 returns LoginBinding2. A view from another layout passed with the
            // activity_login id fails here, because its tag names that other layout.
            case  LAYOUT_ACTIVITYLOGIN: {
                if("layout/activity_login_0".equals(tag)) {
                    return new  LoginBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
            }
            // activity_otp at code 6 gets OtpViewBinding, while otp_view_layout at code 214 gets
            // OtpBinding in the last block. The two pairings are independent and must not be
            // swapped.
            case  LAYOUT_ACTIVITYOTP: {
                if("layout/activity_otp_0".equals(tag)) {
                    return new  OtpViewBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_otp is invalid. Received: " + tag);
            }
            // Code 7: activity_password gives (7 - 1) / 50 = 0. When the tag matches, it yields a
            // PhoneLoginBinding.
            case  LAYOUT_ACTIVITYPASSWORD: {
                if("layout/activity_password_0".equals(tag)) {
                    return new  PhoneLoginBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_password is invalid. Received: " + tag);
            }
            // activity_select_profile (code 8) returns ProfileBinding3, and
            // select_profile_item_layout (code 228) returns SelectProfileItemBinding. Each of
            // these two layouts has its own case and its own tag.
            case  LAYOUT_ACTIVITYSELECTPROFILE: {
                if("layout/activity_select_profile_0".equals(tag)) {
                    return new  ProfileBinding3(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_select_profile is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYSETPASSWORD: {
                if("layout/activity_set_password_0".equals(tag)) {
                    return new  RegisterBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_set_password is invalid. Received: " + tag);
            }
            // Code 10, activity_splash, gives block (10 - 1) / 50 = 0. A matching tag yields
            // ProgressVisibilityBinding.
            case  LAYOUT_ACTIVITYSPLASH: {
                if("layout/activity_splash_0".equals(tag)) {
                    return new  ProgressVisibilityBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
            }
            // activity_welcome (code 11) returns OnboardingBinding, while fragment_aboutus_detail
            // (code 41) returns OnboardingBindingImpl. These are two different class names.
            // Swapping them between the two cases would change which class each layout gets.
            case  LAYOUT_ACTIVITYWELCOME: {
                if("layout/activity_welcome_0".equals(tag)) {
                    return new  OnboardingBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_welcome is invalid. Received: " + tag);
            }
            // Code 12, activity_youtube, returns VideoPlayerBinding. fragment_video at code 98 and
            // video_product_layout at 241 each use other classes and have their own cases.
            case  LAYOUT_ACTIVITYYOUTUBE: {
                if("layout/activity_youtube_0".equals(tag)) {
                    return new  VideoPlayerBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_youtube is invalid. Received: " + tag);
            }
            case  LAYOUT_ADDLAYOUT: {
                if("layout/add_layout_0".equals(tag)) {
                    return new  PurchaseSelectionBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for add_layout is invalid. Received: " + tag);
            }
            // applicable_day_layout (code 14) and item_applicable_day (code 110) are separate
            // layouts. The first gives CouponDaysBindingImpl here, and the second gives
            // ItemApplicableDayBinding in block 2.
            case  LAYOUT_APPLICABLEDAYLAYOUT: {
                if("layout/applicable_day_layout_0".equals(tag)) {
                    return new  CouponDaysBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for applicable_day_layout is invalid. Received: " + tag);
            }
            // applicable_time_layout (code 15) gets ApplicableTimeBindingImpl, while
            // item_applicable_time (code 111) gets ApplicableTimeBinding. The two class names
            // differ only by the Impl suffix, so the constructor named in each case must be kept
            // as written.
            case  LAYOUT_APPLICABLETIMELAYOUT: {
                if("layout/applicable_time_layout_0".equals(tag)) {
                    return new  ApplicableTimeBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for applicable_time_layout is invalid. Received: " + tag);
            }
            case  LAYOUT_BACKBUTTONLAYOUT: {
                if("layout/back_button_layout_0".equals(tag)) {
                    return new  BackBarBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for back_button_layout is invalid. Received: " + tag);
            }
            case  LAYOUT_BIGQRCODELAYOUT: {
                if("layout/big_qrcode_layout_0".equals(tag)) {
                    return new  BigQrcodeLayoutBinding(component, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for big_qrcode_layout is invalid. Received: " + tag);
            }
            // book_table_layout at code 18 is a plain single-view layout, unlike big_qrcode_layout
            // just before it. Its constructor therefore takes the view directly, not an array.
            case  LAYOUT_BOOKTABLELAYOUT: {
                if("layout/book_table_layout_0".equals(tag)) {
                    return new  BookTableBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for book_table_layout is invalid. Received: " + tag);
            }
            case  LAYOUT_CARTBADGELAYOUT: {
                if("layout/cart_badge_layout_0".equals(tag)) {
                    return new  CartBadgeBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for cart_badge_layout is invalid. Received: " + tag);
            }
            // Codes 19 and 20, cart_badge_layout and cart_list_item_layout, each need their own
            // exact tag. A tag of 'layout/cart_badge_layout_0' sent with the cart_list_item_layout
            // id throws here.
            case  LAYOUT_CARTLISTITEMLAYOUT: {
                if("layout/cart_list_item_layout_0".equals(tag)) {
                    return new  CartItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for cart_list_item_layout is invalid. Received: " + tag);
            }
            case  LAYOUT_CHANGEEMAILDIALOG: {
                if("layout/change_email_dialog_0".equals(tag)) {
                    return new  ChangeEmailBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for change_email_dialog is invalid. Received: " + tag);
            }
            // change_mobilenum_dialog at code 22 returns ChangeMobileBindingImpl. The tag keeps
            // the layout's name as written, with 'mobilenum' as one word.
            case  LAYOUT_CHANGEMOBILENUMDIALOG: {
                if("layout/change_mobilenum_dialog_0".equals(tag)) {
                    return new  ChangeMobileBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for change_mobilenum_dialog is invalid. Received: " + tag);
            }
            case  LAYOUT_COMMONTABLAYOUT: {
                if("layout/common_tab_layout_0".equals(tag)) {
                    return new  TabLayoutBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for common_tab_layout is invalid. Received: " + tag);
            }
            // congrats_dialog at code 24 gives (24 - 1) / 50 = 0 and returns
            // CongratsBottomSheetBinding when its tag matches.
            case  LAYOUT_CONGRATSDIALOG: {
                if("layout/congrats_dialog_0".equals(tag)) {
                    return new  CongratsBottomSheetBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for congrats_dialog is invalid. Received: " + tag);
            }
            // contract_detail_renew (code 25) returns ContractTableBinding.
            // ContractDetailRenewBinding belongs to fragment_membership_payment at code 69, so the
            // class whose name resembles this layout is used by another case.
            case  LAYOUT_CONTRACTDETAILRENEW: {
                if("layout/contract_detail_renew_0".equals(tag)) {
                    return new  ContractTableBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for contract_detail_renew is invalid. Received: " + tag);
            }
            // Codes 26, 27 and 28 (dialog_custom, dialog_error_custom, dialog_logout) return
            // ConfirmationDialogBinding2, ConfirmationDialogBindingImpl and
            // ConfirmDialogBindingImpl, in that order. The names are close, so check a change to
            // one of these three cases against the other two.
            case  LAYOUT_DIALOGCUSTOM: {
                if("layout/dialog_custom_0".equals(tag)) {
                    return new  ConfirmationDialogBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_custom is invalid. Received: " + tag);
            }
            case  LAYOUT_DIALOGERRORCUSTOM: {
                if("layout/dialog_error_custom_0".equals(tag)) {
                    return new  ConfirmationDialogBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_error_custom is invalid. Received: " + tag);
            }
            case  LAYOUT_DIALOGLOGOUT: {
                if("layout/dialog_logout_0".equals(tag)) {
                    return new  ConfirmDialogBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_logout is invalid. Received: " + tag);
            }
            // Codes 29 and 30, dialog_mem_maintenance and dialog_non_mem_maintenance, return
            // BottomSheetBinding and DialogNonMemMaintenanceBinding. Their tags differ only by the
            // 'non_' part, and exact equals keeps them apart.
            case  LAYOUT_DIALOGMEMMAINTENANCE: {
                if("layout/dialog_mem_maintenance_0".equals(tag)) {
                    return new  BottomSheetBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_mem_maintenance is invalid. Received: " + tag);
            }
            case  LAYOUT_DIALOGNONMEMMAINTENANCE: {
                if("layout/dialog_non_mem_maintenance_0".equals(tag)) {
                    return new  DialogNonMemMaintenanceBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_non_mem_maintenance is invalid. Received: " + tag);
            }
            case  LAYOUT_DINEDETAILFRAGMENTLAYOUT: {
                if("layout/dine_detail_fragment_layout_0".equals(tag)) {
                    return new  VoucherDetailBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for dine_detail_fragment_layout is invalid. Received: " + tag);
            }
            // dine_transaction_fragment_layout (code 32) returns DineListBindingImpl, and
            // fragment_coupon (code 54) returns DineListBinding. The Impl suffix is the only
            // difference between the class names.
            case  LAYOUT_DINETRANSACTIONFRAGMENTLAYOUT: {
                if("layout/dine_transaction_fragment_layout_0".equals(tag)) {
                    return new  DineListBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dine_transaction_fragment_layout is invalid. Received: " + tag);
            }
            // dots_toolbar_layout at code 33 gives block 0 and returns TournamentBinding.
            // TournamentDetailBinding, TournamentDetailsBinding and TournamentSearchBinding belong
            // to other cases.
            case  LAYOUT_DOTSTOOLBARLAYOUT: {
                if("layout/dots_toolbar_layout_0".equals(tag)) {
                    return new  TournamentBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for dots_toolbar_layout is invalid. Received: " + tag);
            }
            case  LAYOUT_EDITPROFILELAYOUT: {
                if("layout/edit_profile_layout_0".equals(tag)) {
                    return new  FragmentEditProfileBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for edit_profile_layout is invalid. Received: " + tag);
            }
            // enter_otp_dialog (code 35) and enter_pin_dialog (code 36) are neighbours. They
            // return OtpVerificationBindingImpl and EnterPinDialogBinding, and their tags differ
            // only in 'otp' versus 'pin'.
            case  LAYOUT_ENTEROTPDIALOG: {
                if("layout/enter_otp_dialog_0".equals(tag)) {
                    return new  OtpVerificationBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for enter_otp_dialog is invalid. Received: " + tag);
            }
            case  LAYOUT_ENTERPINDIALOG: {
                if("layout/enter_pin_dialog_0".equals(tag)) {
                    return new  EnterPinDialogBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for enter_pin_dialog is invalid. Received: " + tag);
            }
            case  LAYOUT_ERRORLAYOUT: {
                if("layout/error_layout_0".equals(tag)) {
                    // error_layout is another View[] layout, so its one view is wrapped in an
                    // array here. getDataBinder(View[]) handles it as well, with the same tag literal.
                    return new  SingleTextBinding4(component, new View[]{view});
                }
                // The same layout name and tag literal appear in the View[] case for error_layout.
                // Renaming the layout means changing this literal, that one and the lookup key
                // together.
                throw new IllegalArgumentException("The tag for error_layout is invalid. Received: " + tag);
            }
            // explore_tab_layout at code 38 returns LocationsTransactionsBinding. The other tab
            // layouts, common_tab_layout at 23 and transaction_tab_layout at 238, each name a
            // different class.
            case  LAYOUT_EXPLORETABLAYOUT: {
                if("layout/explore_tab_layout_0".equals(tag)) {
                    return new  LocationsTransactionsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for explore_tab_layout is invalid. Received: " + tag);
            }
            case  LAYOUT_FINDAVAILABILITYMEMBERLAYOUT: {
                if("layout/find_availability_member_layout_0".equals(tag)) {
                    return new  FindAvailabilityMemberLayoutBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for find_availability_member_layout is invalid. Received: " + tag);
            }
            // Code 40 is fragment_aboutus and code 41 is fragment_aboutus_detail, and the names
            // share a prefix. The '_0' in each literal stops 'layout/fragment_aboutus_0' from
            // matching the longer name, and the reverse.
            case  LAYOUT_FRAGMENTABOUTUS: {
                if("layout/fragment_aboutus_0".equals(tag)) {
                    return new  FragmentAboutusBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_aboutus is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTABOUTUSDETAIL: {
                if("layout/fragment_aboutus_detail_0".equals(tag)) {
                    return new  OnboardingBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_aboutus_detail is invalid. Received: " + tag);
            }
            // fragment_add_player (code 42) returns PlayerListBinding. item_add_player at 108 has
            // its own case in block 2.
            case  LAYOUT_FRAGMENTADDPLAYER: {
                if("layout/fragment_add_player_0".equals(tag)) {
                    return new  PlayerListBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_add_player is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTBANNER: {
                if("layout/fragment_banner_0".equals(tag)) {
                    return new  FragmentBannerBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_banner is invalid. Received: " + tag);
            }
            // fragment_banner_detail at code 44 returns OfferHeaderBinding, while fragment_banner
            // at 43 returns FragmentBannerBinding.
            case  LAYOUT_FRAGMENTBANNERDETAIL: {
                if("layout/fragment_banner_detail_0".equals(tag)) {
                    return new  OfferHeaderBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_banner_detail is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTBOOKTABLECONFIRM: {
                if("layout/fragment_book_table_confirm_0".equals(tag)) {
                    return new  ContactFormBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_book_table_confirm is invalid. Received: " + tag);
            }
            // fragment_book_tournament (code 46) returns PlayerDetailsBindingImpl.
            // item_child_player_nonmember at code 124 returns PlayerDetailsBinding, a different
            // class name.
            case  LAYOUT_FRAGMENTBOOKTOURNAMENT: {
                if("layout/fragment_book_tournament_0".equals(tag)) {
                    return new  PlayerDetailsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_book_tournament is invalid. Received: " + tag);
            }
            // fragment_booking_summary (code 47) returns BookingDetailsBinding. The variants
            // BookingDetailsBinding2, BookingDetailsBinding3 and BookingDetailsBindingImpl belong
            // to codes 100, 219 and 91.
            case  LAYOUT_FRAGMENTBOOKINGSUMMARY: {
                if("layout/fragment_booking_summary_0".equals(tag)) {
                    return new  BookingDetailsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_booking_summary is invalid. Received: " + tag);
            }
            // Codes 48, 49 and 50 are fragment_car, fragment_card and fragment_cart_screen, whose
            // names overlap. Exact equals on the full tag, '_0' included, keeps
            // 'layout/fragment_car_0' from passing as 'layout/fragment_card_0'.
            case  LAYOUT_FRAGMENTCAR: {
                if("layout/fragment_car_0".equals(tag)) {
                    return new  ClubNamesBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_car is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTCARD: {
                if("layout/fragment_card_0".equals(tag)) {
                    return new  MembershipCardBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_card is invalid. Received: " + tag);
            }
            // Code 50 is the last case here, since (50 - 1) / 50 = 0. fragment_cart_screen returns
            // PaymentBinding4. PaymentBinding and PaymentBinding3 belong to codes 79 and 74.
            case  LAYOUT_FRAGMENTCARTSCREEN: {
                if("layout/fragment_cart_screen_0".equals(tag)) {
                    return new  PaymentBinding4(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_cart_screen is invalid. Received: " + tag);
            }
        }
        // getDataBinder only sends block-0 codes here, so this line runs only if one of the codes
        // 1 to 50 has no case above.
        return null;
    }

    /**
     * Reached from getDataBinder(View) only when (code - 1) / 50 = 1, so localizedLayoutId is 51
     * to 100 and tag is non-null. Like the other block methods, it returns a new binding on a tag
     * match and throws IllegalArgumentException otherwise.
     */
    private final ViewDataBinding getBindingForLayouts51To100(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
        switch(localizedLayoutId) {
            // Code 51 is the first in this block. fragment_change_pin returns
            // ChangePasswordBinding, while activity_forgot_password at code 3 returns
            // ChangePinBinding.
            case  LAYOUT_FRAGMENTCHANGEPIN: {
                if("layout/fragment_change_pin_0".equals(tag)) {
                    return new  ChangePasswordBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_change_pin is invalid. Received: " + tag);
            }
            // fragment_checkin_checkout (code 52) gives (52 - 1) / 50 = 1 and returns
            // CouponDetailBinding2 when its tag matches.
            case  LAYOUT_FRAGMENTCHECKINCHECKOUT: {
                if("layout/fragment_checkin_checkout_0".equals(tag)) {
                    return new  CouponDetailBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_checkin_checkout is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTCONFIRMATIONMEMBER: {
                if("layout/fragment_confirmation_member_0".equals(tag)) {
                    return new  FragmentConfirmationMemberBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_confirmation_member is invalid. Received: " + tag);
            }
            // fragment_coupon at code 54 returns DineListBinding. dine_transaction_fragment_layout
            // at 32 returns the Impl variant.
            case  LAYOUT_FRAGMENTCOUPON: {
                if("layout/fragment_coupon_0".equals(tag)) {
                    return new  DineListBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_coupon is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTCOURSEDETAIL: {
                if("layout/fragment_course_detail_0".equals(tag)) {
                    return new  CourseDetailBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_course_detail is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTDINEFILTER: {
                if("layout/fragment_dine_filter_0".equals(tag)) {
                    return new  FragmentDineFilterBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_dine_filter is invalid. Received: " + tag);
            }
            // fragment_dine_transaction_detail (code 57) returns ShimmerListBinding4.
            // fragment_dine_filter at 56 sits just above with FragmentDineFilterBinding.
            case  LAYOUT_FRAGMENTDINETRANSACTIONDETAIL: {
                if("layout/fragment_dine_transaction_detail_0".equals(tag)) {
                    return new  ShimmerListBinding4(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_dine_transaction_detail is invalid. Received: " + tag);
            }
            // fragment_faq (code 58) returns SearchBindingImpl. fragment_question_faq (83) and
            // item_faq_question (143) have their own cases and classes.
            case  LAYOUT_FRAGMENTFAQ: {
                if("layout/fragment_faq_0".equals(tag)) {
                    return new  SearchBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_faq is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTFEEDBACKMEMBERSHIPNOTRENEW: {
                if("layout/fragment_feedback_membership_not_renew_0".equals(tag)) {
                    return new  CancelFeedbackBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_feedback_membership_not_renew is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTGALLERYFULLVIEW: {
                if("layout/fragment_gallery_fullview_0".equals(tag)) {
                    return new  FragmentGalleryFullviewBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_gallery_fullview is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTGOLFCART: {
                if("layout/fragment_golf_cart_0".equals(tag)) {
                    return new  GolfCartBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_golf_cart is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTGOLFMEMBERTRANSACTIONDETAIL: {
                if("layout/fragment_golf_member_transaction_detail_0".equals(tag)) {
                    return new  GolfTransactionDetailBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_golf_member_transaction_detail is invalid. Received: " + tag);
            }
            // Worked trace: getDataBinder gets R.layout.fragment_home, and layoutCodes gives 63.
            // (63 - 1) / 50 = 1 picks this method, the switch lands here, and a root tag of
            // 'layout/fragment_home_0' returns a new DineHomeBinding.
            case  LAYOUT_FRAGMENTHOME: {
                if("layout/fragment_home_0".equals(tag)) {
                    return new  DineHomeBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
            }
            // fragment_image_layout at code 64 gives block 1. A matching tag yields
            // Image360ItemBinding.
            case  LAYOUT_FRAGMENTIMAGELAYOUT: {
                if("layout/fragment_image_layout_0".equals(tag)) {
                    return new  Image360ItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_image_layout is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTINFODIALOG: {
                if("layout/fragment_info_dialog_0".equals(tag)) {
                    return new  ClubBottomSheetBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_info_dialog is invalid. Received: " + tag);
            }
            // fragment_member_confirm_player (66) and fragment_member_confirm_time (67) return
            // BookingSummaryBinding and TimeSlotBinding. Their tags differ only in the last word
            // before '_0'.
            case  LAYOUT_FRAGMENTMEMBERCONFIRMPLAYER: {
                if("layout/fragment_member_confirm_player_0".equals(tag)) {
                    return new  BookingSummaryBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_member_confirm_player is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTMEMBERCONFIRMTIME: {
                if("layout/fragment_member_confirm_time_0".equals(tag)) {
                    return new  TimeSlotBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_member_confirm_time is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTMEMBERSHIPCHANGECATEGORY: {
                if("layout/fragment_membership_change_category_0".equals(tag)) {
                    return new  MembershipCategoryChangeBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_membership_change_category is invalid. Received: " + tag);
            }
            // fragment_membership_payment (code 69) returns ContractDetailRenewBinding, whose name
            // echoes contract_detail_renew at code 25. That layout returns ContractTableBinding.
            case  LAYOUT_FRAGMENTMEMBERSHIPPAYMENT: {
                if("layout/fragment_membership_payment_0".equals(tag)) {
                    return new  ContractDetailRenewBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_membership_payment is invalid. Received: " + tag);
            }
            // fragment_membership_renewal (code 70) returns RenewalBinding, and
            // membership_renew_bottomsheet (code 206) returns RenewalBinding2.
            case  LAYOUT_FRAGMENTMEMBERSHIPRENEWAL: {
                if("layout/fragment_membership_renewal_0".equals(tag)) {
                    return new  RenewalBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_membership_renewal is invalid. Received: " + tag);
            }
            // fragment_menu_webview (71) returns WebViewBindingImpl, and fragment_payment_webview
            // (79) returns PaymentBinding. The two webview layouts do not share a class.
            case  LAYOUT_FRAGMENTMENUWEBVIEW: {
                if("layout/fragment_menu_webview_0".equals(tag)) {
                    return new  WebViewBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_menu_webview is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTMORE: {
                if("layout/fragment_more_0".equals(tag)) {
                    return new  ProfileMenuBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_more is invalid. Received: " + tag);
            }
            // The layout name is fragment_n_m_book_tournament, underscores and all, so the tag
            // must read 'layout/fragment_n_m_book_tournament_0'. Code 73 gives block (73 - 1) / 50
            // = 1.
            case  LAYOUT_FRAGMENTNMBOOKTOURNAMENT: {
                if("layout/fragment_n_m_book_tournament_0".equals(tag)) {
                    return new  FragmentNMBookTournamentBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_n_m_book_tournament is invalid. Received: " + tag);
            }
            // Codes 74 and 75 are fragment_non_member_confirmation and
            // fragment_non_member_payment. They return PaymentBinding3 and PaymentOptionsBinding.
            case  LAYOUT_FRAGMENTNONMEMBERCONFIRMATION: {
                if("layout/fragment_non_member_confirmation_0".equals(tag)) {
                    return new  PaymentBinding3(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_non_member_confirmation is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTNONMEMBERPAYMENT: {
                if("layout/fragment_non_member_payment_0".equals(tag)) {
                    return new  PaymentOptionsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_non_member_payment is invalid. Received: " + tag);
            }
            // The tag keeps the layout's own spelling, 'fragment_non_memeber_golf_coupon_detail'.
            // A tag spelled any other way throws here, even though the id routed the call
            // correctly.
            case  LAYOUT_FRAGMENTNONMEMEBERGOLFCOUPONDETAIL: {
                if("layout/fragment_non_memeber_golf_coupon_detail_0".equals(tag)) {
                    return new  RedeemOfferBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_non_memeber_golf_coupon_detail is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTNOTIFICATION: {
                if("layout/fragment_notification_0".equals(tag)) {
                    return new  NotificationListBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_notification is invalid. Received: " + tag);
            }
            // fragment_payment_member at code 78 returns ConfirmBookingBindingImpl. Code 79,
            // fragment_payment_webview, follows with a different class.
            case  LAYOUT_FRAGMENTPAYMENTMEMBER: {
                if("layout/fragment_payment_member_0".equals(tag)) {
                    return new  ConfirmBookingBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_payment_member is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTPAYMENTWEBVIEW: {
                if("layout/fragment_payment_webview_0".equals(tag)) {
                    return new  PaymentBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_payment_webview is invalid. Received: " + tag);
            }
            // fragment_profile (80) and fragment_profile_image (81) share a prefix. The shorter
            // name's tag ends in '_0' right after 'profile', so neither tag matches the other.
            case  LAYOUT_FRAGMENTPROFILE: {
                if("layout/fragment_profile_0".equals(tag)) {
                    return new  MembershipProfileBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTPROFILEIMAGE: {
                if("layout/fragment_profile_image_0".equals(tag)) {
                    return new  ProfileImageBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_profile_image is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTPURCHASECOUPONDETAILS: {
                if("layout/fragment_purchase_coupon_details_0".equals(tag)) {
                    return new  CouponOfferDetailBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_purchase_coupon_details is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTQUESTIONFAQ: {
                if("layout/fragment_question_faq_0".equals(tag)) {
                    return new  FragmentQuestionFaqBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_question_faq is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTRENEWNOW: {
                if("layout/fragment_renew_now_0".equals(tag)) {
                    return new  FragmentRenewNowBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_renew_now is invalid. Received: " + tag);
            }
            // fragment_settings at code 85 returns SettingsBinding4, while item_settings at 180
            // returns ChipBinding.
            case  LAYOUT_FRAGMENTSETTINGS: {
                if("layout/fragment_settings_0".equals(tag)) {
                    return new  SettingsBinding4(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTSHAREACCESSPASS: {
                if("layout/fragment_share_access_pass_0".equals(tag)) {
                    return new  PassShareBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_share_access_pass is invalid. Received: " + tag);
            }
            // Codes 87 to 90 cover the four fragment_tournament_ layouts. In code order they
            // return CoursePlayersBinding, TournamentDetailsBinding, TournamentSearchBinding and
            // CheckoutPlayersBinding.
            case  LAYOUT_FRAGMENTTOURNAMENTCONFIRMATION: {
                if("layout/fragment_tournament_confirmation_0".equals(tag)) {
                    return new  CoursePlayersBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_tournament_confirmation is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTTOURNAMENTDETAILS: {
                if("layout/fragment_tournament_details_0".equals(tag)) {
                    return new  TournamentDetailsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_tournament_details is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTTOURNAMENTLIST: {
                if("layout/fragment_tournament_list_0".equals(tag)) {
                    return new  TournamentSearchBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_tournament_list is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTTOURNAMENTPAYMENT: {
                if("layout/fragment_tournament_payment_0".equals(tag)) {
                    return new  CheckoutPlayersBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_tournament_payment is invalid. Received: " + tag);
            }
            // Code 91's layout name is fragment_transactin_non_member_booking_details, as written.
            // Its tag must carry that spelling, and the case returns BookingDetailsBindingImpl.
            case  LAYOUT_FRAGMENTTRANSACTINNONMEMBERBOOKINGDETAILS: {
                if("layout/fragment_transactin_non_member_booking_details_0".equals(tag)) {
                    return new  BookingDetailsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_transactin_non_member_booking_details is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTTRANSACTIONADDPLAYERS: {
                if("layout/fragment_transaction_add_players_0".equals(tag)) {
                    return new  AddPlayersBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_transaction_add_players is invalid. Received: " + tag);
            }
            // fragment_transaction_details_access_pass (93) returns TransactionDetailBinding, and
            // fragment_transaction_details_tournament (94) returns TournamentDetailBinding.
            // TournamentDetailsBinding, with an s, belongs to code 88.
            case  LAYOUT_FRAGMENTTRANSACTIONDETAILSACCESSPASS: {
                if("layout/fragment_transaction_details_access_pass_0".equals(tag)) {
                    return new  TransactionDetailBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_transaction_details_access_pass is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTTRANSACTIONDETAILSTOURNAMENT: {
                if("layout/fragment_transaction_details_tournament_0".equals(tag)) {
                    return new  TournamentDetailBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_transaction_details_tournament is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTTRANSACTIONEDITBOOKING: {
                if("layout/fragment_transaction_edit_booking_0".equals(tag)) {
                    return new  FragmentTransactionEditBookingBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_transaction_edit_booking is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTTRANSACTIONEDITPLAYER: {
                if("layout/fragment_transaction_edit_player_0".equals(tag)) {
                    return new  FragmentTransactionEditPlayerBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_transaction_edit_player is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTTRANSACTIONGOLF: {
                if("layout/fragment_transaction_golf_0".equals(tag)) {
                    return new  FragmentTransactionGolfBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_transaction_golf is invalid. Received: " + tag);
            }
            // fragment_video (code 98) returns VideoThumbnailBinding2, which differs from the
            // class used for activity_youtube at 12.
            case  LAYOUT_FRAGMENTVIDEO: {
                if("layout/fragment_video_0".equals(tag)) {
                    return new  VideoThumbnailBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_video is invalid. Received: " + tag);
            }
            // fragment_void_transaction_detail (99) gives (99 - 1) / 50 = 1 and returns
            // ReceiptDetailBindingImpl.
            case  LAYOUT_FRAGMENTVOIDTRANSACTIONDETAIL: {
                if("layout/fragment_void_transaction_detail_0".equals(tag)) {
                    return new  ReceiptDetailBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_void_transaction_detail is invalid. Received: " + tag);
            }
            // Code 100 closes this block, since (100 - 1) / 50 = 1.
            // fragment_web_transaction_detail returns BookingDetailsBinding2.
            case  LAYOUT_FRAGMENTWEBTRANSACTIONDETAIL: {
                if("layout/fragment_web_transaction_detail_0".equals(tag)) {
                    return new  BookingDetailsBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_web_transaction_detail is invalid. Received: " + tag);
            }
        }
        // Runs only for a code from 51 to 100 that has no case above.
        return null;
    }

    /**
     * Handles codes 101 to 150, those with (code - 1) / 50 = 2. getDataBinder has already checked
     * that the tag passed in is non-null.
     */
    private final ViewDataBinding getBindingForLayouts101To150(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
        switch(localizedLayoutId) {
            // Code 101 opens this block. fragment_writeus returns ProfileFormBinding.
            case  LAYOUT_FRAGMENTWRITEUS: {
                if("layout/fragment_writeus_0".equals(tag)) {
                    return new  ProfileFormBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_writeus is invalid. Received: " + tag);
            }
            // golf_layout (102) and golf_tab_layout (103) return BookingOptionsBinding and
            // GolfFragmentBinding.
            case  LAYOUT_GOLFLAYOUT: {
                if("layout/golf_layout_0".equals(tag)) {
                    return new  BookingOptionsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for golf_layout is invalid. Received: " + tag);
            }
            case  LAYOUT_GOLFTABLAYOUT: {
                if("layout/golf_tab_layout_0".equals(tag)) {
                    return new  GolfFragmentBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for golf_tab_layout is invalid. Received: " + tag);
            }
            // image_picker_bottom_sheet at code 104 gives block 2 and returns
            // ProfilePhotoDialogBindingImpl.
            case  LAYOUT_IMAGEPICKERBOTTOMSHEET: {
                if("layout/image_picker_bottom_sheet_0".equals(tag)) {
                    return new  ProfilePhotoDialogBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for image_picker_bottom_sheet is invalid. Received: " + tag);
            }
            // item_access_detail (105) returns OrderSummaryBinding2, and
            // item_access_pass_transactions (106) returns TransactionItemBinding2.
            // TransactionItemBinding and TransactionItemBinding3 belong to codes 170 and 200.
            case  LAYOUT_ITEMACCESSDETAIL: {
                if("layout/item_access_detail_0".equals(tag)) {
                    return new  OrderSummaryBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for item_access_detail is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMACCESSPASSTRANSACTIONS: {
                if("layout/item_access_pass_transactions_0".equals(tag)) {
                    return new  TransactionItemBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for item_access_pass_transactions is invalid. Received: " + tag);
            }
            // item_add_on (code 107) returns TypeSelectionItemBinding. item_add_player at 108
            // follows with its own class.
            case  LAYOUT_ITEMADDON: {
                if("layout/item_add_on_0".equals(tag)) {
                    return new  TypeSelectionItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_add_on is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMADDPLAYER: {
                if("layout/item_add_player_0".equals(tag)) {
                    return new  ItemAddPlayerBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_add_player is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMAMENITY: {
                if("layout/item_amenity_0".equals(tag)) {
                    return new  ItemAmenityBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_amenity is invalid. Received: " + tag);
            }
            // item_applicable_day (110) and item_applicable_time (111) have single-view
            // counterparts, applicable_day_layout and applicable_time_layout, at 14 and 15. Each
            // of the four layouts has its own class.
            case  LAYOUT_ITEMAPPLICABLEDAY: {
                if("layout/item_applicable_day_0".equals(tag)) {
                    return new  ItemApplicableDayBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_applicable_day is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMAPPLICABLETIME: {
                if("layout/item_applicable_time_0".equals(tag)) {
                    return new  ApplicableTimeBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_applicable_time is invalid. Received: " + tag);
            }
            // item_available_slots (code 112) returns AvailableSlotsBindingImpl. item_slots at 182
            // returns SlotTextBinding.
            case  LAYOUT_ITEMAVAILABLESLOTS: {
                if("layout/item_available_slots_0".equals(tag)) {
                    return new  AvailableSlotsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_available_slots is invalid. Received: " + tag);
            }
            // item_book_table_rewards_transaction (113) and item_book_table_transaction (114)
            // return PaymentDetailBinding and PaymentStatusItemBinding2. PaymentStatusItemBinding
            // without the 2 belongs to 171.
            case  LAYOUT_ITEMBOOKTABLEREWARDSTRANSACTION: {
                if("layout/item_book_table_rewards_transaction_0".equals(tag)) {
                    return new  PaymentDetailBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_book_table_rewards_transaction is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMBOOKTABLETRANSACTION: {
                if("layout/item_book_table_transaction_0".equals(tag)) {
                    return new  PaymentStatusItemBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for item_book_table_transaction is invalid. Received: " + tag);
            }
            // item_car_add_row_layout (115) returns CarPlateBinding, and item_car_row_layout (116)
            // returns ItemCarRowLayoutBinding. The 'add_' in the tag is the only thing that tells
            // them apart.
            case  LAYOUT_ITEMCARADDROWLAYOUT: {
                if("layout/item_car_add_row_layout_0".equals(tag)) {
                    return new  CarPlateBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_car_add_row_layout is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMCARROWLAYOUT: {
                if("layout/item_car_row_layout_0".equals(tag)) {
                    return new  ItemCarRowLayoutBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_car_row_layout is invalid. Received: " + tag);
            }
            // item_cart_golf (117) returns BookingItemBindingImpl. BookingItemBinding and
            // BookingItemBinding2 belong to codes 216 and 154.
            case  LAYOUT_ITEMCARTGOLF: {
                if("layout/item_cart_golf_0".equals(tag)) {
                    return new  BookingItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_cart_golf is invalid. Received: " + tag);
            }
            // item_cash at code 118 returns CreditCardBinding, and item_credit_card at 134 returns
            // ItemCreditCardBinding.
            case  LAYOUT_ITEMCASH: {
                if("layout/item_cash_0".equals(tag)) {
                    return new  CreditCardBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_cash is invalid. Received: " + tag);
            }
            // item_child_confirm_time at code 119 gives (119 - 1) / 50 = 2 and returns
            // OfferSlotBinding.
            case  LAYOUT_ITEMCHILDCONFIRMTIME: {
                if("layout/item_child_confirm_time_0".equals(tag)) {
                    return new  OfferSlotBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_child_confirm_time is invalid. Received: " + tag);
            }
            // Codes 120 and 121, item_child_golf_member_transaction and
            // item_child_golf_non_member_transaction, return ClubBookingItemBinding and
            // ItemChildGolfNonMemberTransactionBinding.
            case  LAYOUT_ITEMCHILDGOLFMEMBERTRANSACTION: {
                if("layout/item_child_golf_member_transaction_0".equals(tag)) {
                    return new  ClubBookingItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_child_golf_member_transaction is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMCHILDGOLFNONMEMBERTRANSACTION: {
                if("layout/item_child_golf_non_member_transaction_0".equals(tag)) {
                    return new  ItemChildGolfNonMemberTransactionBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_child_golf_non_member_transaction is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMCHILDPASTTRANSACTION: {
                if("layout/item_child_past_transaction_0".equals(tag)) {
                    return new  ItemChildPastTransactionBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_child_past_transaction is invalid. Received: " + tag);
            }
            // item_child_player_member (123) and item_child_player_nonmember (124). The second tag
            // has 'nonmember' as one word, unlike 'non_member' in the golf transaction layouts at
            // 120 and 121, and the literal must keep that form.
            case  LAYOUT_ITEMCHILDPLAYERMEMBER: {
                if("layout/item_child_player_member_0".equals(tag)) {
                    return new  ItemChildPlayerMemberBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_child_player_member is invalid. Received: " + tag);
            }
            // item_child_player_nonmember returns PlayerDetailsBinding, the name without Impl.
            // fragment_book_tournament at 46 gets PlayerDetailsBindingImpl.
            case  LAYOUT_ITEMCHILDPLAYERNONMEMBER: {
                if("layout/item_child_player_nonmember_0".equals(tag)) {
                    return new  PlayerDetailsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_child_player_nonmember is invalid. Received: " + tag);
            }
            // item_child_tournament_transaction (125) returns TournamentItemBindingImpl, and
            // item_tournament_rewards_transaction (188) returns TournamentItemBinding.
            case  LAYOUT_ITEMCHILDTOURNAMENTTRANSACTION: {
                if("layout/item_child_tournament_transaction_0".equals(tag)) {
                    return new  TournamentItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_child_tournament_transaction is invalid. Received: " + tag);
            }
            // item_club_name_row (126) returns TextItemBinding, and item_club_slider (127) returns
            // ImageInfoItemBinding.
            case  LAYOUT_ITEMCLUBNAMEROW: {
                if("layout/item_club_name_row_0".equals(tag)) {
                    return new  TextItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_club_name_row is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMCLUBSLIDER: {
                if("layout/item_club_slider_0".equals(tag)) {
                    return new  ImageInfoItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_club_slider is invalid. Received: " + tag);
            }
            // item_confirm_player at code 128 returns GolfBookingDetailBinding.
            // GolfBookingItemBinding is a different class, used at 163.
            case  LAYOUT_ITEMCONFIRMPLAYER: {
                if("layout/item_confirm_player_0".equals(tag)) {
                    return new  GolfBookingDetailBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_confirm_player is invalid. Received: " + tag);
            }
            // Codes 129 to 131 (item_confirm_time_member, item_confirm_time_non_member,
            // item_confirmation_member) share long prefixes. 'confirm_' sorts before 'confirma',
            // so 131 comes after 130 in the name order the codes follow.
            case  LAYOUT_ITEMCONFIRMTIMEMEMBER: {
                if("layout/item_confirm_time_member_0".equals(tag)) {
                    return new  ItemConfirmTimeMemberBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_confirm_time_member is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMCONFIRMTIMENONMEMBER: {
                if("layout/item_confirm_time_non_member_0".equals(tag)) {
                    return new  TeeTimeSelectionBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_confirm_time_non_member is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMCONFIRMATIONMEMBER: {
                if("layout/item_confirmation_member_0".equals(tag)) {
                    return new  PlayerItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_confirmation_member is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMCONTRACTRENEW: {
                if("layout/item_contract_renew_0".equals(tag)) {
                    return new  RenewItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_contract_renew is invalid. Received: " + tag);
            }
            // item_coupon (133) returns BannerRedeemBinding, while item_golf_offer at 152 returns
            // CouponItemBinding.
            case  LAYOUT_ITEMCOUPON: {
                if("layout/item_coupon_0".equals(tag)) {
                    return new  BannerRedeemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_coupon is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMCREDITCARD: {
                if("layout/item_credit_card_0".equals(tag)) {
                    return new  ItemCreditCardBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_credit_card is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMCREDITDEBITBONUSDINETRANSACTIONS: {
                if("layout/item_credit_debit_bonus_dine_transactions_0".equals(tag)) {
                    return new  ItemCreditDebitBonusDineTransactionsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_credit_debit_bonus_dine_transactions is invalid. Received: " + tag);
            }
            // item_cusine_type (code 136) keeps that spelling in its tag and returns
            // ItemCusineTypeBinding.
            case  LAYOUT_ITEMCUSINETYPE: {
                if("layout/item_cusine_type_0".equals(tag)) {
                    return new  ItemCusineTypeBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_cusine_type is invalid. Received: " + tag);
            }
            // item_dine_filter_options_row (137) returns OptionsCheckItemBinding, and
            // item_dine_filter_row (138) returns SingleTextBindingImpl. error_layout at 37 uses
            // SingleTextBinding4.
            case  LAYOUT_ITEMDINEFILTEROPTIONSROW: {
                if("layout/item_dine_filter_options_row_0".equals(tag)) {
                    return new  OptionsCheckItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_dine_filter_options_row is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMDINEFILTERROW: {
                if("layout/item_dine_filter_row_0".equals(tag)) {
                    return new  SingleTextBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_dine_filter_row is invalid. Received: " + tag);
            }
            // item_dine_offer_transactions at code 139 gives block 2 and returns
            // OfferAmountBinding.
            case  LAYOUT_ITEMDINEOFFERTRANSACTIONS: {
                if("layout/item_dine_offer_transactions_0".equals(tag)) {
                    return new  OfferAmountBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_dine_offer_transactions is invalid. Received: " + tag);
            }
            // item_edit_booking_players (140) returns PlayerItemBinding3. PlayerItemBinding is at
            // 131 and PlayerItemBinding2 at 191.
            case  LAYOUT_ITEMEDITBOOKINGPLAYERS: {
                if("layout/item_edit_booking_players_0".equals(tag)) {
                    return new  PlayerItemBinding3(component, view);
                }
                throw new IllegalArgumentException("The tag for item_edit_booking_players is invalid. Received: " + tag);
            }
            // item_explore_location (141) returns ExploreBinding, and item_golf_explore_member
            // (150) returns ExploreCoursesBinding.
            case  LAYOUT_ITEMEXPLORELOCATION: {
                if("layout/item_explore_location_0".equals(tag)) {
                    return new  ExploreBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_explore_location is invalid. Received: " + tag);
            }
            // item_faq_aboutus (142) and item_faq_question (143) return ItemFaqAboutusBinding and
            // QuestionAnswerBinding.
            case  LAYOUT_ITEMFAQABOUTUS: {
                if("layout/item_faq_aboutus_0".equals(tag)) {
                    return new  ItemFaqAboutusBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_faq_aboutus is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMFAQQUESTION: {
                if("layout/item_faq_question_0".equals(tag)) {
                    return new  QuestionAnswerBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_faq_question is invalid. Received: " + tag);
            }
            // item_filter_layout (144) and item_filter_selection (145) return FilterItemBinding
            // and FilterItemBinding2. item_sub_filter_selection at 183 is a separate layout.
            case  LAYOUT_ITEMFILTERLAYOUT: {
                if("layout/item_filter_layout_0".equals(tag)) {
                    return new  FilterItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_filter_layout is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMFILTERSELECTION: {
                if("layout/item_filter_selection_0".equals(tag)) {
                    return new  FilterItemBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for item_filter_selection is invalid. Received: " + tag);
            }
            // item_first_player at code 146 returns PlayerHandicapBinding.
            // item_transaction_edit_first_player at 193 is a different layout with its own case.
            case  LAYOUT_ITEMFIRSTPLAYER: {
                if("layout/item_first_player_0".equals(tag)) {
                    return new  PlayerHandicapBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_first_player is invalid. Received: " + tag);
            }
            // item_gallery_fullview (147) returns ItemGalleryFullviewBinding, while
            // fragment_gallery_fullview at 60 returns FragmentGalleryFullviewBinding.
            case  LAYOUT_ITEMGALLERYFULLVIEW: {
                if("layout/item_gallery_fullview_0".equals(tag)) {
                    return new  ItemGalleryFullviewBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_gallery_fullview is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMGALLERYIMAGE: {
                if("layout/item_gallery_image_0".equals(tag)) {
                    return new  ItemGalleryImageBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_gallery_image is invalid. Received: " + tag);
            }
            // item_golf_course at code 149 gives (149 - 1) / 50 = 2 and returns ClubItemBinding.
            case  LAYOUT_ITEMGOLFCOURSE: {
                if("layout/item_golf_course_0".equals(tag)) {
                    return new  ClubItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_golf_course is invalid. Received: " + tag);
            }
            // Code 150 closes this block, since (150 - 1) / 50 = 2.
            case  LAYOUT_ITEMGOLFEXPLOREMEMBER: {
                if("layout/item_golf_explore_member_0".equals(tag)) {
                    return new  ExploreCoursesBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_golf_explore_member is invalid. Received: " + tag);
            }
        }
        // Runs only for a code from 101 to 150 that has no case above.
        return null;
    }

    /**
     * Handles codes 151 to 200, those with (code - 1) / 50 = 3. As in the other blocks, a wrong
     * tag throws rather than returning null.
     */
    private final ViewDataBinding getBindingForLayouts151To200(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
        switch(localizedLayoutId) {
            // Code 151 opens the block. item_golf_member returns GolfMemberBindingImpl.
            case  LAYOUT_ITEMGOLFMEMBER: {
                if("layout/item_golf_member_0".equals(tag)) {
                    return new  GolfMemberBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_golf_member is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMGOLFOFFER: {
                if("layout/item_golf_offer_0".equals(tag)) {
                    return new  CouponItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_golf_offer is invalid. Received: " + tag);
            }
            // item_golf_rewards_transactions at code 153 gives block 3 and returns
            // BookingsListBinding.
            case  LAYOUT_ITEMGOLFREWARDSTRANSACTIONS: {
                if("layout/item_golf_rewards_transactions_0".equals(tag)) {
                    return new  BookingsListBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_golf_rewards_transactions is invalid. Received: " + tag);
            }
            // item_golf_tee_time_detail (154) returns BookingItemBinding2. The base name and the
            // Impl variant belong to 216 and 117.
            case  LAYOUT_ITEMGOLFTEETIMEDETAIL: {
                if("layout/item_golf_tee_time_detail_0".equals(tag)) {
                    return new  BookingItemBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for item_golf_tee_time_detail is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMHEADINGFILTERBOTTOMSHEETLAYOUT: {
                if("layout/item_heading_filter_bottomsheet_layout_0".equals(tag)) {
                    return new  ItemHeadingFilterBottomsheetLayoutBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_heading_filter_bottomsheet_layout is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMINCLUSIONDETAIL: {
                if("layout/item_inclusion_detail_0".equals(tag)) {
                    return new  ViewDotInclusionBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_inclusion_detail is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMINSTALLMENTROW: {
                if("layout/item_installment_row_0".equals(tag)) {
                    return new  InstallmentItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_installment_row is invalid. Received: " + tag);
            }
            // item_layout_shimmer (158) returns CourseBannerBinding, and tab_shimmer_layout (232)
            // returns NonMemberBannerBinding.
            case  LAYOUT_ITEMLAYOUTSHIMMER: {
                if("layout/item_layout_shimmer_0".equals(tag)) {
                    return new  CourseBannerBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_layout_shimmer is invalid. Received: " + tag);
            }
            // item_member_payment (159) returns PlayerCountBinding, and item_non_member_payment
            // (163) returns GolfBookingItemBinding.
            case  LAYOUT_ITEMMEMBERPAYMENT: {
                if("layout/item_member_payment_0".equals(tag)) {
                    return new  PlayerCountBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_member_payment is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMNEWCARD: {
                if("layout/item_new_card_0".equals(tag)) {
                    return new  ItemNewCardBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_new_card is invalid. Received: " + tag);
            }
            // item_nm_tournament (161) returns ItemNmTournamentBinding. Its tag uses 'nm' with no
            // underscore, while the fragment layout at 73 spells 'n_m'.
            case  LAYOUT_ITEMNMTOURNAMENT: {
                if("layout/item_nm_tournament_0".equals(tag)) {
                    return new  ItemNmTournamentBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_nm_tournament is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMNONMEMBERCOURSEINFO: {
                if("layout/item_non_member_course_info_0".equals(tag)) {
                    return new  CourseItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_non_member_course_info is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMNONMEMBERPAYMENT: {
                if("layout/item_non_member_payment_0".equals(tag)) {
                    return new  GolfBookingItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_non_member_payment is invalid. Received: " + tag);
            }
            // item_notification (164) returns NotificationItemBindingImpl, while
            // fragment_notification at 77 returns NotificationListBinding.
            case  LAYOUT_ITEMNOTIFICATION: {
                if("layout/item_notification_0".equals(tag)) {
                    return new  NotificationItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_notification is invalid. Received: " + tag);
            }
            // item_number_people (165) returns CountBinding, and number_people_time_item_layout
            // (211) returns PlayerPositionBinding.
            case  LAYOUT_ITEMNUMBERPEOPLE: {
                if("layout/item_number_people_0".equals(tag)) {
                    return new  CountBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_number_people is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMOFFERS: {
                if("layout/item_offers_0".equals(tag)) {
                    return new  BannerItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_offers is invalid. Received: " + tag);
            }
            // item_oultet (167) returns ReorderItemBinding. item_outlet_time (168) is a separate
            // case returning ItemOutletTimeBinding.
            case  LAYOUT_ITEMOULTET: {
                if("layout/item_oultet_0".equals(tag)) {
                    return new  ReorderItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_oultet is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMOUTLETTIME: {
                if("layout/item_outlet_time_0".equals(tag)) {
                    return new  ItemOutletTimeBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_outlet_time is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMPAYMENT: {
                if("layout/item_payment_0".equals(tag)) {
                    return new  OrderItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_payment is invalid. Received: " + tag);
            }
            // item_pending_dine_transactions (170) and item_pending_rewards_dine_transactions
            // (171) return TransactionItemBinding and PaymentStatusItemBinding.
            case  LAYOUT_ITEMPENDINGDINETRANSACTIONS: {
                if("layout/item_pending_dine_transactions_0".equals(tag)) {
                    return new  TransactionItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_pending_dine_transactions is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMPENDINGREWARDSDINETRANSACTIONS: {
                if("layout/item_pending_rewards_dine_transactions_0".equals(tag)) {
                    return new  PaymentStatusItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_pending_rewards_dine_transactions is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMPLAYERDETAILPRECONFIRM: {
                if("layout/item_player_detail_preconfirm_0".equals(tag)) {
                    return new  PlayerFeeBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_player_detail_preconfirm is invalid. Received: " + tag);
            }
            // item_player_type (173) is a prefix of item_player_type_member (174). The '_0' ending
            // keeps 'layout/item_player_type_0' from matching the longer name.
            case  LAYOUT_ITEMPLAYERTYPE: {
                if("layout/item_player_type_0".equals(tag)) {
                    return new  ItemPlayerTypeBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_player_type is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMPLAYERTYPEMEMBER: {
                if("layout/item_player_type_member_0".equals(tag)) {
                    return new  ItemPlayerTypeMemberBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_player_type_member is invalid. Received: " + tag);
            }
            // item_players_list at code 175 returns PriceBreakdownBinding. 'player_' sorts before
            // 'players', so it follows 174.
            case  LAYOUT_ITEMPLAYERSLIST: {
                if("layout/item_players_list_0".equals(tag)) {
                    return new  PriceBreakdownBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_players_list is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMPURCHASETYPE: {
                if("layout/item_purchase_type_0".equals(tag)) {
                    return new  PurchaseItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_purchase_type is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMREWARDSMONTH: {
                if("layout/item_rewards_month_0".equals(tag)) {
                    return new  MonthSelectorBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_rewards_month is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMROOMDETAIL: {
                if("layout/item_room_detail_0".equals(tag)) {
                    return new  RoomItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_room_detail is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMSAVEDCARD: {
                if("layout/item_saved_card_0".equals(tag)) {
                    return new  CardItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_saved_card is invalid. Received: " + tag);
            }
            // item_settings (180) returns ChipBinding, while fragment_settings at 85 returns
            // SettingsBinding4.
            case  LAYOUT_ITEMSETTINGS: {
                if("layout/item_settings_0".equals(tag)) {
                    return new  ChipBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_settings is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMSLIDER: {
                if("layout/item_slider_0".equals(tag)) {
                    return new  ItemSliderBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_slider is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMSLOTS: {
                if("layout/item_slots_0".equals(tag)) {
                    return new  SlotTextBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_slots is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMSUBFILTERSELECTION: {
                if("layout/item_sub_filter_selection_0".equals(tag)) {
                    return new  SubHeadingBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_sub_filter_selection is invalid. Received: " + tag);
            }
            // item_success_dine_rewards_transactions (184) and item_success_dine_transactions
            // (185) return PaymentItemBinding and PointsHistoryBinding.
            case  LAYOUT_ITEMSUCCESSDINEREWARDSTRANSACTIONS: {
                if("layout/item_success_dine_rewards_transactions_0".equals(tag)) {
                    return new  PaymentItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_success_dine_rewards_transactions is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMSUCCESSDINETRANSACTIONS: {
                if("layout/item_success_dine_transactions_0".equals(tag)) {
                    return new  PointsHistoryBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_success_dine_transactions is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMTERMCONDITION: {
                if("layout/item_term_condition_0".equals(tag)) {
                    return new  ItemTermConditionBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_term_condition is invalid. Received: " + tag);
            }
            // item_tournament_child_list (187) returns DayImageBinding, and item_tournamet_list
            // (190) returns ChildListBinding.
            case  LAYOUT_ITEMTOURNAMENTCHILDLIST: {
                if("layout/item_tournament_child_list_0".equals(tag)) {
                    return new  DayImageBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_tournament_child_list is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMTOURNAMENTREWARDSTRANSACTION: {
                if("layout/item_tournament_rewards_transaction_0".equals(tag)) {
                    return new  TournamentItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_tournament_rewards_transaction is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMTOURNAMENTTRANSACTIONPLAYER: {
                if("layout/item_tournament_transaction_player_0".equals(tag)) {
                    return new  PlayerPriceItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_tournament_transaction_player is invalid. Received: " + tag);
            }
            // The tag keeps the layout's own spelling, 'item_tournamet_list'. 'tournamen' sorts
            // before 'tournamet', so this code, 190, comes after 189.
            case  LAYOUT_ITEMTOURNAMETLIST: {
                if("layout/item_tournamet_list_0".equals(tag)) {
                    return new  ChildListBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_tournamet_list is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMTRANSACTIONADDPLAYER: {
                if("layout/item_transaction_add_player_0".equals(tag)) {
                    return new  PlayerItemBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for item_transaction_add_player is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMTRANSACTIONCOURSE: {
                if("layout/item_transaction_course_0".equals(tag)) {
                    return new  GolfClubSummaryBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_transaction_course is invalid. Received: " + tag);
            }
            // item_transaction_edit_first_player (193) returns NameBinding, and
            // item_transaction_edit_player (194) returns ItemTransactionEditPlayerBinding.
            case  LAYOUT_ITEMTRANSACTIONEDITFIRSTPLAYER: {
                if("layout/item_transaction_edit_first_player_0".equals(tag)) {
                    return new  NameBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_transaction_edit_first_player is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMTRANSACTIONEDITPLAYER: {
                if("layout/item_transaction_edit_player_0".equals(tag)) {
                    return new  ItemTransactionEditPlayerBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_transaction_edit_player is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMTRANSACTIONGOLF: {
                if("layout/item_transaction_golf_0".equals(tag)) {
                    return new  GolfTitleBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_transaction_golf is invalid. Received: " + tag);
            }
            // The tag keeps 'golfbooking' as one word, as in the layout name. Code 196 gives (196
            // - 1) / 50 = 3.
            case  LAYOUT_ITEMTRANSACTIONMEMBERGOLFBOOKINGDETAILSPLAYER: {
                if("layout/item_transaction_member_golfbooking_details_player_0".equals(tag)) {
                    return new  PlayerRowBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_transaction_member_golfbooking_details_player is invalid. Received: " + tag);
            }
            // item_transaction_non_member_booking_details (197) returns TeeTimeDetailBinding.
            // fragment_transactin_non_member_booking_details at 91 is a different layout with a
            // different class.
            case  LAYOUT_ITEMTRANSACTIONNONMEMBERBOOKINGDETAILS: {
                if("layout/item_transaction_non_member_booking_details_0".equals(tag)) {
                    return new  TeeTimeDetailBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_transaction_non_member_booking_details is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMTRAVELLERDETAIL: {
                if("layout/item_traveller_detail_0".equals(tag)) {
                    return new  ProfileBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for item_traveller_detail is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMUPDATES: {
                if("layout/item_updates_0".equals(tag)) {
                    return new  ItemUpdatesBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_updates is invalid. Received: " + tag);
            }
            // Code 200 closes the block, since (200 - 1) / 50 = 3. item_web_transactions returns
            // TransactionItemBinding3.
            case  LAYOUT_ITEMWEBTRANSACTIONS: {
                if("layout/item_web_transactions_0".equals(tag)) {
                    return new  TransactionItemBinding3(component, view);
                }
                throw new IllegalArgumentException("The tag for item_web_transactions is invalid. Received: " + tag);
            }
        }
        // Runs only for a code from 151 to 200 that has no case above.
        return null;
    }

    /**
     * Handles codes 201 to 242, the 42 layouts with (code - 1) / 50 = 4. This block is shorter
     * than the others because the codes stop at 242.
     */
    private final ViewDataBinding getBindingForLayouts201To242(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
        switch(localizedLayoutId) {
            // Code 201 opens the block. layout_filter_dialog returns CoursesBinding.
            case  LAYOUT_LAYOUTFILTERDIALOG: {
                if("layout/layout_filter_dialog_0".equals(tag)) {
                    return new  CoursesBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_filter_dialog is invalid. Received: " + tag);
            }
            case  LAYOUT_LOCATIONLISTFRAGMENTLAYOUT: {
                if("layout/location_list_fragment_layout_0".equals(tag)) {
                    return new  GolfCourseListBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for location_list_fragment_layout is invalid. Received: " + tag);
            }
            // main_toolbar (203) returns ToolbarSearchBinding, and toolbar_layout (236) returns
            // TournamentStepsBinding.
            case  LAYOUT_MAINTOOLBAR: {
                if("layout/main_toolbar_0".equals(tag)) {
                    return new  ToolbarSearchBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for main_toolbar is invalid. Received: " + tag);
            }
            case  LAYOUT_MAPFRAGMENTLAYOUT: {
                if("layout/map_fragment_layout_0".equals(tag)) {
                    return new  StoreSheetBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for map_fragment_layout is invalid. Received: " + tag);
            }
            // member_tournament_steps (205) returns MilestoneDotsBinding.
            // non_member_tournament_steps (210) returns NameDotsBinding.
            case  LAYOUT_MEMBERTOURNAMENTSTEPS: {
                if("layout/member_tournament_steps_0".equals(tag)) {
                    return new  MilestoneDotsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for member_tournament_steps is invalid. Received: " + tag);
            }
            // membership_renew_bottomsheet (206) and membership_renewal_dialog_layout (207) return
            // RenewalBinding2 and MembershipRenewalDialogLayoutBinding.
            case  LAYOUT_MEMBERSHIPRENEWBOTTOMSHEET: {
                if("layout/membership_renew_bottomsheet_0".equals(tag)) {
                    return new  RenewalBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for membership_renew_bottomsheet is invalid. Received: " + tag);
            }
            case  LAYOUT_MEMBERSHIPRENEWALDIALOGLAYOUT: {
                if("layout/membership_renewal_dialog_layout_0".equals(tag)) {
                    return new  MembershipRenewalDialogLayoutBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for membership_renewal_dialog_layout is invalid. Received: " + tag);
            }
            case  LAYOUT_MODIFYLAYOUT: {
                if("layout/modify_layout_0".equals(tag)) {
                    return new  MemberCourseBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for modify_layout is invalid. Received: " + tag);
            }
            case  LAYOUT_NAVIGATIONCONTENTLAYOUT: {
                if("layout/navigation_content_layout_0".equals(tag)) {
                    return new  HomeBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for navigation_content_layout is invalid. Received: " + tag);
            }
            case  LAYOUT_NONMEMBERTOURNAMENTSTEPS: {
                if("layout/non_member_tournament_steps_0".equals(tag)) {
                    return new  NameDotsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for non_member_tournament_steps is invalid. Received: " + tag);
            }
            case  LAYOUT_NUMBERPEOPLETIMEITEMLAYOUT: {
                if("layout/number_people_time_item_layout_0".equals(tag)) {
                    return new  PlayerPositionBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for number_people_time_item_layout is invalid. Received: " + tag);
            }
            case  LAYOUT_OFFERBOTTOMSHEET: {
                if("layout/offer_bottomsheet_0".equals(tag)) {
                    return new  OfferFragmentBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for offer_bottomsheet is invalid. Received: " + tag);
            }
            case  LAYOUT_OTHERDETAILSLAYOUT: {
                if("layout/other_details_layout_0".equals(tag)) {
                    return new  OtherDetailsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for other_details_layout is invalid. Received: " + tag);
            }
            // otp_view_layout (214) returns OtpBinding. activity_otp at code 6 returns
            // OtpViewBinding.
            case  LAYOUT_OTPVIEWLAYOUT: {
                if("layout/otp_view_layout_0".equals(tag)) {
                    return new  OtpBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for otp_view_layout is invalid. Received: " + tag);
            }
            case  LAYOUT_OUTLETDETAILFRAGMENTLAYOUT: {
                if("layout/outlet_detail_fragment_layout_0".equals(tag)) {
                    return new  OutletDetailBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for outlet_detail_fragment_layout is invalid. Received: " + tag);
            }
            // Codes 216 to 218 are the three past_transactions_ item layouts. They return
            // BookingItemBinding, ItemThumbnailBinding and ItemThumbnailBinding2.
            case  LAYOUT_PASTTRANSACTIONSBOOKMATCHITEMLAYOUT: {
                if("layout/past_transactions_book_match_item_layout_0".equals(tag)) {
                    return new  BookingItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for past_transactions_book_match_item_layout is invalid. Received: " + tag);
            }
            case  LAYOUT_PASTTRANSACTIONSDINEITEMLAYOUT: {
                if("layout/past_transactions_dine_item_layout_0".equals(tag)) {
                    return new  ItemThumbnailBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for past_transactions_dine_item_layout is invalid. Received: " + tag);
            }
            case  LAYOUT_PASTTRANSACTIONSTABLEBOOKITEMLAYOUT: {
                if("layout/past_transactions_table_book_item_layout_0".equals(tag)) {
                    return new  ItemThumbnailBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for past_transactions_table_book_item_layout is invalid. Received: " + tag);
            }
            // payment_confirm_fragment (219) and payment_detail_fragment (220) return
            // BookingDetailsBinding3 and CheckoutBillBinding.
            case  LAYOUT_PAYMENTCONFIRMFRAGMENT: {
                if("layout/payment_confirm_fragment_0".equals(tag)) {
                    return new  BookingDetailsBinding3(component, view);
                }
                throw new IllegalArgumentException("The tag for payment_confirm_fragment is invalid. Received: " + tag);
            }
            case  LAYOUT_PAYMENTDETAILFRAGMENT: {
                if("layout/payment_detail_fragment_0".equals(tag)) {
                    return new  CheckoutBillBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for payment_detail_fragment is invalid. Received: " + tag);
            }
            // Codes 221 to 224 form a run of neighbours. purchase_detail_item gives
            // PurchaseTypeBinding3, purchase_type_item_row_layout gives PurchaseTypeBinding,
            // purchase_type_layout gives PurchaseTypeBinding2 through a View[], and qr_code_layout
            // follows.
            case  LAYOUT_PURCHASEDETAILITEM: {
                if("layout/purchase_detail_item_0".equals(tag)) {
                    return new  PurchaseTypeBinding3(component, view);
                }
                throw new IllegalArgumentException("The tag for purchase_detail_item is invalid. Received: " + tag);
            }
            case  LAYOUT_PURCHASETYPEITEMROWLAYOUT: {
                if("layout/purchase_type_item_row_layout_0".equals(tag)) {
                    return new  PurchaseTypeBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for purchase_type_item_row_layout is invalid. Received: " + tag);
            }
            case  LAYOUT_PURCHASETYPELAYOUT: {
                if("layout/purchase_type_layout_0".equals(tag)) {
                    // purchase_type_layout is a View[] layout, so its one view is wrapped in an
                    // array here. getDataBinder(View[]) handles several views for it with the same tag literal.
                    return new  PurchaseTypeBinding2(component, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for purchase_type_layout is invalid. Received: " + tag);
            }
            case  LAYOUT_QRCODELAYOUT: {
                if("layout/qr_code_layout_0".equals(tag)) {
                    // qr_code_layout is a View[] layout, so its one view is wrapped in an array
                    // here. getDataBinder(View[]) handles several views for it with the same tag literal.
                    return new  QrCodeBinding(component, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for qr_code_layout is invalid. Received: " + tag);
            }
            case  LAYOUT_REMAININGVISITSLAYOUT: {
                if("layout/remaining_visits_layout_0".equals(tag)) {
                    return new  PeriodToggleBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for remaining_visits_layout is invalid. Received: " + tag);
            }
            // rewards_expiry_points (226) returns RedeemOutletBinding, and rewards_fragment_layout
            // (227) returns RewardsBinding.
            case  LAYOUT_REWARDSEXPIRYPOINTS: {
                if("layout/rewards_expiry_points_0".equals(tag)) {
                    return new  RedeemOutletBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for rewards_expiry_points is invalid. Received: " + tag);
            }
            case  LAYOUT_REWARDSFRAGMENTLAYOUT: {
                if("layout/rewards_fragment_layout_0".equals(tag)) {
                    return new  RewardsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for rewards_fragment_layout is invalid. Received: " + tag);
            }
            case  LAYOUT_SELECTPROFILEITEMLAYOUT: {
                if("layout/select_profile_item_layout_0".equals(tag)) {
                    return new  SelectProfileItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for select_profile_item_layout is invalid. Received: " + tag);
            }
            // sharable_passes_item (229) returns PassItemBinding. 'sharable' sorts before 'share',
            // so it comes ahead of share_access_row_layout.
            case  LAYOUT_SHARABLEPASSESITEM: {
                if("layout/sharable_passes_item_0".equals(tag)) {
                    return new  PassItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for sharable_passes_item is invalid. Received: " + tag);
            }
            // share_access_row_layout (230) returns CheckoutUserBinding, while
            // accesspass_shared_row_layout at 2 returns AccessPassBinding.
            case  LAYOUT_SHAREACCESSROWLAYOUT: {
                if("layout/share_access_row_layout_0".equals(tag)) {
                    return new  CheckoutUserBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for share_access_row_layout is invalid. Received: " + tag);
            }
            case  LAYOUT_SHAREREFERRALBOTTOMSHEET: {
                if("layout/share_referral_bottom_sheet_0".equals(tag)) {
                    return new  ShareOptionsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for share_referral_bottom_sheet is invalid. Received: " + tag);
            }
            case  LAYOUT_TABSHIMMERLAYOUT: {
                if("layout/tab_shimmer_layout_0".equals(tag)) {
                    return new  NonMemberBannerBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for tab_shimmer_layout is invalid. Received: " + tag);
            }
            // Code 233, terms_conditions_bottom_sheet, returns CouponTermsBinding. The
            // neighbouring code 234 returns TermsConditionBinding.
            case  LAYOUT_TERMSCONDITIONSBOTTOMSHEET: {
                if("layout/terms_conditions_bottom_sheet_0".equals(tag)) {
                    return new  CouponTermsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for terms_conditions_bottom_sheet is invalid. Received: " + tag);
            }
            // Code 234 compares against 'layout/termscondition_bottomsheet_0'. A view carrying
            // code 233's tag fails this literal and throws.
            case  LAYOUT_TERMSCONDITIONBOTTOMSHEET: {
                if("layout/termscondition_bottomsheet_0".equals(tag)) {
                    return new  TermsConditionBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for termscondition_bottomsheet is invalid. Received: " + tag);
            }
            case  LAYOUT_TIPITEMLAYOUT: {
                if("layout/tip_item_layout_0".equals(tag)) {
                    return new  TipBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for tip_item_layout is invalid. Received: " + tag);
            }
            case  LAYOUT_TOOLBARLAYOUT: {
                if("layout/toolbar_layout_0".equals(tag)) {
                    return new  TournamentStepsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for toolbar_layout is invalid. Received: " + tag);
            }
            case  LAYOUT_TOPBRANDSLOGOLAYOUT: {
                if("layout/top_brands_logo_layout_0".equals(tag)) {
                    return new  SimpleBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for top_brands_logo_layout is invalid. Received: " + tag);
            }
            // transaction_tab_layout (238) returns TransactionsBinding. common_tab_layout at 23
            // and explore_tab_layout at 38 have their own classes.
            case  LAYOUT_TRANSACTIONTABLAYOUT: {
                if("layout/transaction_tab_layout_0".equals(tag)) {
                    return new  TransactionsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for transaction_tab_layout is invalid. Received: " + tag);
            }
            // update_detail_fragment_layout (239) and updates_fragment_layout (240) return
            // ImageSliderBinding and TransactionListBinding.
            case  LAYOUT_UPDATEDETAILFRAGMENTLAYOUT: {
                if("layout/update_detail_fragment_layout_0".equals(tag)) {
                    return new  ImageSliderBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for update_detail_fragment_layout is invalid. Received: " + tag);
            }
            case  LAYOUT_UPDATESFRAGMENTLAYOUT: {
                if("layout/updates_fragment_layout_0".equals(tag)) {
                    return new  TransactionListBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for updates_fragment_layout is invalid. Received: " + tag);
            }
            case  LAYOUT_VIDEOPRODUCTLAYOUT: {
                if("layout/video_product_layout_0".equals(tag)) {
                    return new  VideoBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for video_product_layout is invalid. Received: " + tag);
            }
            // Code 242 is the last case overall, since (242 - 1) / 50 = 4.
            case  LAYOUT_WELCOMEDIALOGLAYOUT: {
                if("layout/welcome_dialog_layout_0".equals(tag)) {
                    return new  WelcomeDialogBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for welcome_dialog_layout is invalid. Received: " + tag);
            }
        }
        // Runs only for a code from 201 to 242 that has no case above.
        return null;
    }

    /**
     * This returns a new list on every call, holding two other mapper objects, both of type DataBinderMapper,
     * in the order shown. The list is created with room for exactly these two. Nothing in this
     * class reads the list.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        // The second mapper, com.tt.util.DataBinderMapperImpl, is constructed fresh on each call,
        // like the first. Neither is kept in a field, so each call returns new objects.
        result.add(new com.tt.util.DataBinderMapperImpl());
        return result;
    }

    /**
     * Entry point for a single inflated root view. An id that layoutCodes lacks returns null
     * before the view is read, so even a null view gives null for such an id. For a known id, the
     * result is a new binding, a RuntimeException for a null tag, or an IllegalArgumentException
     * for any other tag mismatch.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // SparseIntArray.get returns 0 for a missing key. Worked: R.layout.fragment_home gives 63,
        // and an id not put in the static block gives 0 and skips to the final return.
        int localizedLayoutId = layoutCodes.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag is read only after an id matches. A null view at this point throws
            // NullPointerException from getTag.
            final Object tag = view.getTag();
            // A null tag fails with RuntimeException before any block is chosen. A non-null tag
            // with the wrong value fails later with IllegalArgumentException, so the two failures
            // have different exception types.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Layout codes are handled in blocks of 50
            int block = (localizedLayoutId - 1) / 50;
            // Each branch returns at once, so at most one block method runs per call.
            if(block == 0) {
                return getBindingForLayouts1To50(component, view, localizedLayoutId, tag);
            }
            if(block == 1) {
                return getBindingForLayouts51To100(component, view, localizedLayoutId, tag);
            }
            if(block == 2) {
                return getBindingForLayouts101To150(component, view, localizedLayoutId, tag);
            }
            if(block == 3) {
                return getBindingForLayouts151To200(component, view, localizedLayoutId, tag);
            }
            // Block 4 is the last branch. Any larger block value falls through to the null return.
            if(block == 4) {
                return getBindingForLayouts201To242(component, view, localizedLayoutId, tag);
            }
        }
        // Reached for any id outside layoutCodes. A caller can treat null as "not handled by this
        // mapper".
        return null;
    }

    /**
     * This builds a binding from several root views at once. Only four layouts are handled:
     * big_qrcode_layout, error_layout, purchase_type_layout and qr_code_layout. These are the four
     * whose binding constructors take View[]. Any other layout returns null here, even one that
     * getDataBinder(View) would accept. A null or zero-length array returns null before any table lookup, so views[0]
     * below always exists.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if(views == null || views.length == 0) {
            return null;
        }
        // The full table is consulted, so an id for any of the other 238 layouts passes the > 0
        // test and then finds no case below. Such an id returns null if the first view's tag is
        // non-null, and throws RuntimeException if that tag is null.
        int localizedLayoutId = layoutCodes.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only views[0]'s tag is tested; tags on later views are not read here. For a listed
            // id, an array whose first element is null throws NullPointerException at this call.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // The four cases are for codes 17, 37, 223 and 224. Each passes the caller's array
            // itself to the constructor, not a copy made here.
            switch(localizedLayoutId) {
                case  LAYOUT_BIGQRCODELAYOUT: {
                    if("layout/big_qrcode_layout_0".equals(tag)) {
                        return new  BigQrcodeLayoutBinding(component, views);
                    }
                    throw new IllegalArgumentException("The tag for big_qrcode_layout is invalid. Received: " + tag);
                }
                // Same literal as the single-view case for error_layout. Both must change together
                // with the lookup key.
                case  LAYOUT_ERRORLAYOUT: {
                    if("layout/error_layout_0".equals(tag)) {
                        return new  SingleTextBinding4(component, views);
                    }
                    throw new IllegalArgumentException("The tag for error_layout is invalid. Received: " + tag);
                }
                // Worked: layoutCodes gives 223, and views[0] is tagged
                // 'layout/purchase_type_layout_0'. This then returns a PurchaseTypeBinding2 built
                // from all of the given views.
                case  LAYOUT_PURCHASETYPELAYOUT: {
                    if("layout/purchase_type_layout_0".equals(tag)) {
                        return new  PurchaseTypeBinding2(component, views);
                    }
                    throw new IllegalArgumentException("The tag for purchase_type_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_QRCODELAYOUT: {
                    if("layout/qr_code_layout_0".equals(tag)) {
                        return new  QrCodeBinding(component, views);
                    }
                    throw new IllegalArgumentException("The tag for qr_code_layout is invalid. Received: " + tag);
                }
            }
        }
        // Reached for an unknown id, or for a listed id outside the four cases once its first tag
        // has been found non-null.
        return null;
    }

    /**
     * This maps a tag string such as "layout/fragment_home_0" back to its R.layout id. Both null
     * and any string not in the table give 0. Android never issues 0 as a resource id, so 0 can
     * only mean "not found". The strings must match the tags that getDataBinder tests, including the "_0"
     * suffix.
     */
    @Override
    public int getLayoutId(String tag) {
        // Checked before the map lookup, so a null tag gives 0 without touching LayoutIdLookup at
        // all.
        if (tag == null) {
            return 0;
        }
        // This first reference to LayoutIdLookup triggers its class initialization. The JVM runs
        // that once and finishes it before any thread can read layoutIds, so concurrent first
        // calls all see the full map.
        Integer tmpVal = LayoutIdLookup.layoutIds.get(tag);
        // Unboxes the found Integer. Worked: 'layout/fragment_home_0' returns the fragment_home
        // id. 'layout/fragment_home' without '_0', or a tag in different letter case, returns 0.
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Only id 0 has a name here, '_all'. Every other id, negative ones included, gives null.
        return localId == 0 ? "_all" : null;
    }

    /**
     * The tag-to-id map lives in its own nested class, so Java builds it on first use of getLayoutId and not
     * when DataBinderMapperImpl loads. Each key must equal, character for character, the tag
     * literal tested for the same layout in getDataBinder(View) and, for the four View[] layouts, in getDataBinder(View[]). If a key
     * drifts from those literals, d finds a layout id whose view b then rejects, or the reverse.
     */
    private static class LayoutIdLookup {
        /**
         * Keys are full tag strings matched by hashCode and equals, so case, the 'layout/' prefix
         * and the '_0' suffix all count. The 242 passed in is an initial-capacity hint. The field
         * is final, and nothing in this class writes the map after the static block.
         */
        static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(242);

        static {
            // The puts run in the same order as the layoutCodes puts. So the nth key here and the
            // nth put there name the same layout, which makes a side-by-side check of the two
            // tables direct.
            layoutIds.put("layout/accesspass_share_bottomsheet_0", R.layout.accesspass_share_bottomsheet);
            layoutIds.put("layout/accesspass_shared_row_layout_0", R.layout.accesspass_shared_row_layout);
            layoutIds.put("layout/activity_forgot_password_0", R.layout.activity_forgot_password);
            layoutIds.put("layout/activity_home_0", R.layout.activity_home);
            layoutIds.put("layout/activity_login_0", R.layout.activity_login);
            layoutIds.put("layout/activity_otp_0", R.layout.activity_otp);
            layoutIds.put("layout/activity_password_0", R.layout.activity_password);
            layoutIds.put("layout/activity_select_profile_0", R.layout.activity_select_profile);
            layoutIds.put("layout/activity_set_password_0", R.layout.activity_set_password);
            layoutIds.put("layout/activity_splash_0", R.layout.activity_splash);
            layoutIds.put("layout/activity_welcome_0", R.layout.activity_welcome);
            layoutIds.put("layout/activity_youtube_0", R.layout.activity_youtube);
            layoutIds.put("layout/add_layout_0", R.layout.add_layout);
            layoutIds.put("layout/applicable_day_layout_0", R.layout.applicable_day_layout);
            layoutIds.put("layout/applicable_time_layout_0", R.layout.applicable_time_layout);
            layoutIds.put("layout/back_button_layout_0", R.layout.back_button_layout);
            // The four View[] layouts need no special entry here. A tag maps to one id whether the
            // binding is later built from one root view or from several.
            layoutIds.put("layout/big_qrcode_layout_0", R.layout.big_qrcode_layout);
            layoutIds.put("layout/book_table_layout_0", R.layout.book_table_layout);
            layoutIds.put("layout/cart_badge_layout_0", R.layout.cart_badge_layout);
            layoutIds.put("layout/cart_list_item_layout_0", R.layout.cart_list_item_layout);
            layoutIds.put("layout/change_email_dialog_0", R.layout.change_email_dialog);
            layoutIds.put("layout/change_mobilenum_dialog_0", R.layout.change_mobilenum_dialog);
            layoutIds.put("layout/common_tab_layout_0", R.layout.common_tab_layout);
            layoutIds.put("layout/congrats_dialog_0", R.layout.congrats_dialog);
            layoutIds.put("layout/contract_detail_renew_0", R.layout.contract_detail_renew);
            layoutIds.put("layout/dialog_custom_0", R.layout.dialog_custom);
            layoutIds.put("layout/dialog_error_custom_0", R.layout.dialog_error_custom);
            layoutIds.put("layout/dialog_logout_0", R.layout.dialog_logout);
            layoutIds.put("layout/dialog_mem_maintenance_0", R.layout.dialog_mem_maintenance);
            layoutIds.put("layout/dialog_non_mem_maintenance_0", R.layout.dialog_non_mem_maintenance);
            layoutIds.put("layout/dine_detail_fragment_layout_0", R.layout.dine_detail_fragment_layout);
            layoutIds.put("layout/dine_transaction_fragment_layout_0", R.layout.dine_transaction_fragment_layout);
            layoutIds.put("layout/dots_toolbar_layout_0", R.layout.dots_toolbar_layout);
            layoutIds.put("layout/edit_profile_layout_0", R.layout.edit_profile_layout);
            layoutIds.put("layout/enter_otp_dialog_0", R.layout.enter_otp_dialog);
            layoutIds.put("layout/enter_pin_dialog_0", R.layout.enter_pin_dialog);
            layoutIds.put("layout/error_layout_0", R.layout.error_layout);
            layoutIds.put("layout/explore_tab_layout_0", R.layout.explore_tab_layout);
            layoutIds.put("layout/find_availability_member_layout_0", R.layout.find_availability_member_layout);
            layoutIds.put("layout/fragment_aboutus_0", R.layout.fragment_aboutus);
            layoutIds.put("layout/fragment_aboutus_detail_0", R.layout.fragment_aboutus_detail);
            layoutIds.put("layout/fragment_add_player_0", R.layout.fragment_add_player);
            layoutIds.put("layout/fragment_banner_0", R.layout.fragment_banner);
            layoutIds.put("layout/fragment_banner_detail_0", R.layout.fragment_banner_detail);
            layoutIds.put("layout/fragment_book_table_confirm_0", R.layout.fragment_book_table_confirm);
            layoutIds.put("layout/fragment_book_tournament_0", R.layout.fragment_book_tournament);
            layoutIds.put("layout/fragment_booking_summary_0", R.layout.fragment_booking_summary);
            layoutIds.put("layout/fragment_car_0", R.layout.fragment_car);
            layoutIds.put("layout/fragment_card_0", R.layout.fragment_card);
            layoutIds.put("layout/fragment_cart_screen_0", R.layout.fragment_cart_screen);
            layoutIds.put("layout/fragment_change_pin_0", R.layout.fragment_change_pin);
            layoutIds.put("layout/fragment_checkin_checkout_0", R.layout.fragment_checkin_checkout);
            layoutIds.put("layout/fragment_confirmation_member_0", R.layout.fragment_confirmation_member);
            layoutIds.put("layout/fragment_coupon_0", R.layout.fragment_coupon);
            layoutIds.put("layout/fragment_course_detail_0", R.layout.fragment_course_detail);
            layoutIds.put("layout/fragment_dine_filter_0", R.layout.fragment_dine_filter);
            layoutIds.put("layout/fragment_dine_transaction_detail_0", R.layout.fragment_dine_transaction_detail);
            layoutIds.put("layout/fragment_faq_0", R.layout.fragment_faq);
            layoutIds.put("layout/fragment_feedback_membership_not_renew_0", R.layout.fragment_feedback_membership_not_renew);
            layoutIds.put("layout/fragment_gallery_fullview_0", R.layout.fragment_gallery_fullview);
            layoutIds.put("layout/fragment_golf_cart_0", R.layout.fragment_golf_cart);
            layoutIds.put("layout/fragment_golf_member_transaction_detail_0", R.layout.fragment_golf_member_transaction_detail);
            // Worked: getLayoutId("layout/fragment_home_0") returns this value. Passing it to
            // getDataBinder leads to code 63 and a DineHomeBinding.
            layoutIds.put("layout/fragment_home_0", R.layout.fragment_home);
            layoutIds.put("layout/fragment_image_layout_0", R.layout.fragment_image_layout);
            layoutIds.put("layout/fragment_info_dialog_0", R.layout.fragment_info_dialog);
            layoutIds.put("layout/fragment_member_confirm_player_0", R.layout.fragment_member_confirm_player);
            layoutIds.put("layout/fragment_member_confirm_time_0", R.layout.fragment_member_confirm_time);
            layoutIds.put("layout/fragment_membership_change_category_0", R.layout.fragment_membership_change_category);
            layoutIds.put("layout/fragment_membership_payment_0", R.layout.fragment_membership_payment);
            layoutIds.put("layout/fragment_membership_renewal_0", R.layout.fragment_membership_renewal);
            layoutIds.put("layout/fragment_menu_webview_0", R.layout.fragment_menu_webview);
            layoutIds.put("layout/fragment_more_0", R.layout.fragment_more);
            layoutIds.put("layout/fragment_n_m_book_tournament_0", R.layout.fragment_n_m_book_tournament);
            layoutIds.put("layout/fragment_non_member_confirmation_0", R.layout.fragment_non_member_confirmation);
            layoutIds.put("layout/fragment_non_member_payment_0", R.layout.fragment_non_member_payment);
            layoutIds.put("layout/fragment_non_memeber_golf_coupon_detail_0", R.layout.fragment_non_memeber_golf_coupon_detail);
            layoutIds.put("layout/fragment_notification_0", R.layout.fragment_notification);
            layoutIds.put("layout/fragment_payment_member_0", R.layout.fragment_payment_member);
            layoutIds.put("layout/fragment_payment_webview_0", R.layout.fragment_payment_webview);
            layoutIds.put("layout/fragment_profile_0", R.layout.fragment_profile);
            layoutIds.put("layout/fragment_profile_image_0", R.layout.fragment_profile_image);
            layoutIds.put("layout/fragment_purchase_coupon_details_0", R.layout.fragment_purchase_coupon_details);
            layoutIds.put("layout/fragment_question_faq_0", R.layout.fragment_question_faq);
            layoutIds.put("layout/fragment_renew_now_0", R.layout.fragment_renew_now);
            layoutIds.put("layout/fragment_settings_0", R.layout.fragment_settings);
            layoutIds.put("layout/fragment_share_access_pass_0", R.layout.fragment_share_access_pass);
            layoutIds.put("layout/fragment_tournament_confirmation_0", R.layout.fragment_tournament_confirmation);
            layoutIds.put("layout/fragment_tournament_details_0", R.layout.fragment_tournament_details);
            layoutIds.put("layout/fragment_tournament_list_0", R.layout.fragment_tournament_list);
            layoutIds.put("layout/fragment_tournament_payment_0", R.layout.fragment_tournament_payment);
            layoutIds.put("layout/fragment_transactin_non_member_booking_details_0", R.layout.fragment_transactin_non_member_booking_details);
            layoutIds.put("layout/fragment_transaction_add_players_0", R.layout.fragment_transaction_add_players);
            layoutIds.put("layout/fragment_transaction_details_access_pass_0", R.layout.fragment_transaction_details_access_pass);
            layoutIds.put("layout/fragment_transaction_details_tournament_0", R.layout.fragment_transaction_details_tournament);
            layoutIds.put("layout/fragment_transaction_edit_booking_0", R.layout.fragment_transaction_edit_booking);
            layoutIds.put("layout/fragment_transaction_edit_player_0", R.layout.fragment_transaction_edit_player);
            layoutIds.put("layout/fragment_transaction_golf_0", R.layout.fragment_transaction_golf);
            layoutIds.put("layout/fragment_video_0", R.layout.fragment_video);
            layoutIds.put("layout/fragment_void_transaction_detail_0", R.layout.fragment_void_transaction_detail);
            layoutIds.put("layout/fragment_web_transaction_detail_0", R.layout.fragment_web_transaction_detail);
            layoutIds.put("layout/fragment_writeus_0", R.layout.fragment_writeus);
            layoutIds.put("layout/golf_layout_0", R.layout.golf_layout);
            layoutIds.put("layout/golf_tab_layout_0", R.layout.golf_tab_layout);
            layoutIds.put("layout/image_picker_bottom_sheet_0", R.layout.image_picker_bottom_sheet);
            layoutIds.put("layout/item_access_detail_0", R.layout.item_access_detail);
            layoutIds.put("layout/item_access_pass_transactions_0", R.layout.item_access_pass_transactions);
            layoutIds.put("layout/item_add_on_0", R.layout.item_add_on);
            layoutIds.put("layout/item_add_player_0", R.layout.item_add_player);
            layoutIds.put("layout/item_amenity_0", R.layout.item_amenity);
            layoutIds.put("layout/item_applicable_day_0", R.layout.item_applicable_day);
            layoutIds.put("layout/item_applicable_time_0", R.layout.item_applicable_time);
            layoutIds.put("layout/item_available_slots_0", R.layout.item_available_slots);
            layoutIds.put("layout/item_book_table_rewards_transaction_0", R.layout.item_book_table_rewards_transaction);
            layoutIds.put("layout/item_book_table_transaction_0", R.layout.item_book_table_transaction);
            layoutIds.put("layout/item_car_add_row_layout_0", R.layout.item_car_add_row_layout);
            layoutIds.put("layout/item_car_row_layout_0", R.layout.item_car_row_layout);
            layoutIds.put("layout/item_cart_golf_0", R.layout.item_cart_golf);
            layoutIds.put("layout/item_cash_0", R.layout.item_cash);
            layoutIds.put("layout/item_child_confirm_time_0", R.layout.item_child_confirm_time);
            layoutIds.put("layout/item_child_golf_member_transaction_0", R.layout.item_child_golf_member_transaction);
            layoutIds.put("layout/item_child_golf_non_member_transaction_0", R.layout.item_child_golf_non_member_transaction);
            layoutIds.put("layout/item_child_past_transaction_0", R.layout.item_child_past_transaction);
            layoutIds.put("layout/item_child_player_member_0", R.layout.item_child_player_member);
            layoutIds.put("layout/item_child_player_nonmember_0", R.layout.item_child_player_nonmember);
            layoutIds.put("layout/item_child_tournament_transaction_0", R.layout.item_child_tournament_transaction);
            layoutIds.put("layout/item_club_name_row_0", R.layout.item_club_name_row);
            layoutIds.put("layout/item_club_slider_0", R.layout.item_club_slider);
            layoutIds.put("layout/item_confirm_player_0", R.layout.item_confirm_player);
            layoutIds.put("layout/item_confirm_time_member_0", R.layout.item_confirm_time_member);
            layoutIds.put("layout/item_confirm_time_non_member_0", R.layout.item_confirm_time_non_member);
            layoutIds.put("layout/item_confirmation_member_0", R.layout.item_confirmation_member);
            layoutIds.put("layout/item_contract_renew_0", R.layout.item_contract_renew);
            layoutIds.put("layout/item_coupon_0", R.layout.item_coupon);
            layoutIds.put("layout/item_credit_card_0", R.layout.item_credit_card);
            layoutIds.put("layout/item_credit_debit_bonus_dine_transactions_0", R.layout.item_credit_debit_bonus_dine_transactions);
            layoutIds.put("layout/item_cusine_type_0", R.layout.item_cusine_type);
            layoutIds.put("layout/item_dine_filter_options_row_0", R.layout.item_dine_filter_options_row);
            layoutIds.put("layout/item_dine_filter_row_0", R.layout.item_dine_filter_row);
            layoutIds.put("layout/item_dine_offer_transactions_0", R.layout.item_dine_offer_transactions);
            layoutIds.put("layout/item_edit_booking_players_0", R.layout.item_edit_booking_players);
            layoutIds.put("layout/item_explore_location_0", R.layout.item_explore_location);
            layoutIds.put("layout/item_faq_aboutus_0", R.layout.item_faq_aboutus);
            layoutIds.put("layout/item_faq_question_0", R.layout.item_faq_question);
            layoutIds.put("layout/item_filter_layout_0", R.layout.item_filter_layout);
            layoutIds.put("layout/item_filter_selection_0", R.layout.item_filter_selection);
            layoutIds.put("layout/item_first_player_0", R.layout.item_first_player);
            layoutIds.put("layout/item_gallery_fullview_0", R.layout.item_gallery_fullview);
            layoutIds.put("layout/item_gallery_image_0", R.layout.item_gallery_image);
            layoutIds.put("layout/item_golf_course_0", R.layout.item_golf_course);
            layoutIds.put("layout/item_golf_explore_member_0", R.layout.item_golf_explore_member);
            layoutIds.put("layout/item_golf_member_0", R.layout.item_golf_member);
            layoutIds.put("layout/item_golf_offer_0", R.layout.item_golf_offer);
            layoutIds.put("layout/item_golf_rewards_transactions_0", R.layout.item_golf_rewards_transactions);
            layoutIds.put("layout/item_golf_tee_time_detail_0", R.layout.item_golf_tee_time_detail);
            layoutIds.put("layout/item_heading_filter_bottomsheet_layout_0", R.layout.item_heading_filter_bottomsheet_layout);
            layoutIds.put("layout/item_inclusion_detail_0", R.layout.item_inclusion_detail);
            layoutIds.put("layout/item_installment_row_0", R.layout.item_installment_row);
            layoutIds.put("layout/item_layout_shimmer_0", R.layout.item_layout_shimmer);
            layoutIds.put("layout/item_member_payment_0", R.layout.item_member_payment);
            layoutIds.put("layout/item_new_card_0", R.layout.item_new_card);
            layoutIds.put("layout/item_nm_tournament_0", R.layout.item_nm_tournament);
            layoutIds.put("layout/item_non_member_course_info_0", R.layout.item_non_member_course_info);
            layoutIds.put("layout/item_non_member_payment_0", R.layout.item_non_member_payment);
            layoutIds.put("layout/item_notification_0", R.layout.item_notification);
            layoutIds.put("layout/item_number_people_0", R.layout.item_number_people);
            layoutIds.put("layout/item_offers_0", R.layout.item_offers);
            // Key and value both carry item_oultet as written in the other three places. A key
            // spelled any other way would no longer match the tag the root view carries, and
            // getLayoutId would return 0.
            layoutIds.put("layout/item_oultet_0", R.layout.item_oultet);
            layoutIds.put("layout/item_outlet_time_0", R.layout.item_outlet_time);
            layoutIds.put("layout/item_payment_0", R.layout.item_payment);
            layoutIds.put("layout/item_pending_dine_transactions_0", R.layout.item_pending_dine_transactions);
            layoutIds.put("layout/item_pending_rewards_dine_transactions_0", R.layout.item_pending_rewards_dine_transactions);
            layoutIds.put("layout/item_player_detail_preconfirm_0", R.layout.item_player_detail_preconfirm);
            layoutIds.put("layout/item_player_type_0", R.layout.item_player_type);
            layoutIds.put("layout/item_player_type_member_0", R.layout.item_player_type_member);
            layoutIds.put("layout/item_players_list_0", R.layout.item_players_list);
            layoutIds.put("layout/item_purchase_type_0", R.layout.item_purchase_type);
            layoutIds.put("layout/item_rewards_month_0", R.layout.item_rewards_month);
            layoutIds.put("layout/item_room_detail_0", R.layout.item_room_detail);
            layoutIds.put("layout/item_saved_card_0", R.layout.item_saved_card);
            layoutIds.put("layout/item_settings_0", R.layout.item_settings);
            layoutIds.put("layout/item_slider_0", R.layout.item_slider);
            layoutIds.put("layout/item_slots_0", R.layout.item_slots);
            layoutIds.put("layout/item_sub_filter_selection_0", R.layout.item_sub_filter_selection);
            layoutIds.put("layout/item_success_dine_rewards_transactions_0", R.layout.item_success_dine_rewards_transactions);
            layoutIds.put("layout/item_success_dine_transactions_0", R.layout.item_success_dine_transactions);
            layoutIds.put("layout/item_term_condition_0", R.layout.item_term_condition);
            layoutIds.put("layout/item_tournament_child_list_0", R.layout.item_tournament_child_list);
            layoutIds.put("layout/item_tournament_rewards_transaction_0", R.layout.item_tournament_rewards_transaction);
            layoutIds.put("layout/item_tournament_transaction_player_0", R.layout.item_tournament_transaction_player);
            layoutIds.put("layout/item_tournamet_list_0", R.layout.item_tournamet_list);
            layoutIds.put("layout/item_transaction_add_player_0", R.layout.item_transaction_add_player);
            layoutIds.put("layout/item_transaction_course_0", R.layout.item_transaction_course);
            layoutIds.put("layout/item_transaction_edit_first_player_0", R.layout.item_transaction_edit_first_player);
            layoutIds.put("layout/item_transaction_edit_player_0", R.layout.item_transaction_edit_player);
            layoutIds.put("layout/item_transaction_golf_0", R.layout.item_transaction_golf);
            layoutIds.put("layout/item_transaction_member_golfbooking_details_player_0", R.layout.item_transaction_member_golfbooking_details_player);
            layoutIds.put("layout/item_transaction_non_member_booking_details_0", R.layout.item_transaction_non_member_booking_details);
            layoutIds.put("layout/item_traveller_detail_0", R.layout.item_traveller_detail);
            layoutIds.put("layout/item_updates_0", R.layout.item_updates);
            layoutIds.put("layout/item_web_transactions_0", R.layout.item_web_transactions);
            layoutIds.put("layout/layout_filter_dialog_0", R.layout.layout_filter_dialog);
            layoutIds.put("layout/location_list_fragment_layout_0", R.layout.location_list_fragment_layout);
            layoutIds.put("layout/main_toolbar_0", R.layout.main_toolbar);
            layoutIds.put("layout/map_fragment_layout_0", R.layout.map_fragment_layout);
            layoutIds.put("layout/member_tournament_steps_0", R.layout.member_tournament_steps);
            layoutIds.put("layout/membership_renew_bottomsheet_0", R.layout.membership_renew_bottomsheet);
            layoutIds.put("layout/membership_renewal_dialog_layout_0", R.layout.membership_renewal_dialog_layout);
            layoutIds.put("layout/modify_layout_0", R.layout.modify_layout);
            layoutIds.put("layout/navigation_content_layout_0", R.layout.navigation_content_layout);
            layoutIds.put("layout/non_member_tournament_steps_0", R.layout.non_member_tournament_steps);
            layoutIds.put("layout/number_people_time_item_layout_0", R.layout.number_people_time_item_layout);
            layoutIds.put("layout/offer_bottomsheet_0", R.layout.offer_bottomsheet);
            layoutIds.put("layout/other_details_layout_0", R.layout.other_details_layout);
            layoutIds.put("layout/otp_view_layout_0", R.layout.otp_view_layout);
            layoutIds.put("layout/outlet_detail_fragment_layout_0", R.layout.outlet_detail_fragment_layout);
            layoutIds.put("layout/past_transactions_book_match_item_layout_0", R.layout.past_transactions_book_match_item_layout);
            layoutIds.put("layout/past_transactions_dine_item_layout_0", R.layout.past_transactions_dine_item_layout);
            layoutIds.put("layout/past_transactions_table_book_item_layout_0", R.layout.past_transactions_table_book_item_layout);
            layoutIds.put("layout/payment_confirm_fragment_0", R.layout.payment_confirm_fragment);
            layoutIds.put("layout/payment_detail_fragment_0", R.layout.payment_detail_fragment);
            layoutIds.put("layout/purchase_detail_item_0", R.layout.purchase_detail_item);
            layoutIds.put("layout/purchase_type_item_row_layout_0", R.layout.purchase_type_item_row_layout);
            layoutIds.put("layout/purchase_type_layout_0", R.layout.purchase_type_layout);
            layoutIds.put("layout/qr_code_layout_0", R.layout.qr_code_layout);
            layoutIds.put("layout/remaining_visits_layout_0", R.layout.remaining_visits_layout);
            layoutIds.put("layout/rewards_expiry_points_0", R.layout.rewards_expiry_points);
            layoutIds.put("layout/rewards_fragment_layout_0", R.layout.rewards_fragment_layout);
            layoutIds.put("layout/select_profile_item_layout_0", R.layout.select_profile_item_layout);
            layoutIds.put("layout/sharable_passes_item_0", R.layout.sharable_passes_item);
            layoutIds.put("layout/share_access_row_layout_0", R.layout.share_access_row_layout);
            layoutIds.put("layout/share_referral_bottom_sheet_0", R.layout.share_referral_bottom_sheet);
            layoutIds.put("layout/tab_shimmer_layout_0", R.layout.tab_shimmer_layout);
            // These are two close keys for codes 233 and 234. HashMap.put with an existing key
            // replaces its value, so if both lines used the same key, one layout would silently
            // map to the other's id.
            layoutIds.put("layout/terms_conditions_bottom_sheet_0", R.layout.terms_conditions_bottom_sheet);
            layoutIds.put("layout/termscondition_bottomsheet_0", R.layout.termscondition_bottomsheet);
            layoutIds.put("layout/tip_item_layout_0", R.layout.tip_item_layout);
            layoutIds.put("layout/toolbar_layout_0", R.layout.toolbar_layout);
            layoutIds.put("layout/top_brands_logo_layout_0", R.layout.top_brands_logo_layout);
            layoutIds.put("layout/transaction_tab_layout_0", R.layout.transaction_tab_layout);
            layoutIds.put("layout/update_detail_fragment_layout_0", R.layout.update_detail_fragment_layout);
            layoutIds.put("layout/updates_fragment_layout_0", R.layout.updates_fragment_layout);
            layoutIds.put("layout/video_product_layout_0", R.layout.video_product_layout);
            // This is the 242nd and last key, so the map holds one key per layout code.
            layoutIds.put("layout/welcome_dialog_layout_0", R.layout.welcome_dialog_layout);
        }
    }
}
