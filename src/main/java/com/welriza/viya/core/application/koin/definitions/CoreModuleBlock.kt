/*
 * Adds one viewModel definition per class to the Module it is given, in two forms. Most of the
 * first group pass a named definition object; the rest are lambdas that call the class's
 * constructor with the Application that androidApplication() takes from the Koin container.
 * Nothing is built during invoke: each lambda or definition runs only when a screen resolves that
 * class. Several classes share a simple name across packages, and each line uses the full name so
 * the class meant is unambiguous.
 */
package com.welriza.viya.core.application.koin.definitions

import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module

/** Registers the view models of `module`; Koin builds each one for the screen that asks for it. */
object CoreModuleBlock : (Module) -> Unit {

    /**
     * As a (Module) -> Unit, the object can be passed wherever a Module.() -> Unit block is taken,
     * because Kotlin treats the two function types as interchangeable; it can also be called
     * directly with a module.
     */
    override fun invoke(collector: Module) {
        // The definition = form hands Koin a prebuilt definition object, and the type argument
        // sets the class it is registered and looked up under.
        collector.viewModel<com.welriza.viya.addplayers.model.AddPaxViewModel>(definition = AddPaxViewModelDefinition)
        collector.viewModel<com.welriza.viya.booking.viewmodel2.TransactionDetailsViewModel>(definition = BookingTransactionDetailsViewModelDefinition)
        collector.viewModel<com.welriza.viya.cache.viewmodel.CacheViewModel>(definition = CacheViewModelDefinition)
        // This CartViewModel and the teetime one below are different classes; Koin keys
        // definitions by class, so both register without clashing.
        collector.viewModel<com.welriza.viya.barcode.cart.CartViewModel>(definition = HomeCartViewModelDefinition)
        collector.viewModel<com.welriza.viya.barcode.cart.HomeViewModel>(definition = HomeViewModelDefinition)
        collector.viewModel<com.welriza.viya.teetime.viewmodel.CartViewModel2>(definition = CartViewModel2Definition)
        collector.viewModel<com.welriza.viya.teetime.viewmodel.CartViewModel>(definition = CartViewModelDefinition)
        collector.viewModel<com.welriza.viya.booking.viewmodel2.DineItemDetailsViewModel>(definition = DineItemDetailsViewModelDefinition)
        collector.viewModel<com.welriza.viya.booking.viewmodel2.DineItemViewModel>(definition = DineItemViewModelDefinition)
        collector.viewModel<com.welriza.viya.booking.viewmodel2.DineTransactionViewModel>(definition = DineTransactionViewModelDefinition)
        collector.viewModel<com.welriza.viya.addplayers.model.EditPaxViewModel>(definition = EditPaxViewModelDefinition)
        collector.viewModel<com.welriza.viya.rewards.ExpiryViewModel>(definition = ExpiryViewModelDefinition)
        collector.viewModel<com.welriza.viya.addplayers.model.ManagePaxViewModel>(definition = ManagePaxViewModelDefinition)
        collector.viewModel<com.welriza.viya.teetime.viewmodel.MembershipViewModel>(definition = MembershipViewModelDefinition)
        collector.viewModel<com.welriza.viya.auth.MobileViewModel>(definition = MobileViewModelDefinition)
        // The lambda form fails when resolved if Koin was started without an Android context,
        // because androidApplication() needs the application context given at start-up.
        collector.viewModel { com.welriza.viya.auth.RewardsViewModel(androidApplication()) }
        collector.viewModel { com.welriza.viya.auth.CredentialsViewModel(androidApplication()) }
        collector.viewModel<com.welriza.viya.auth.OtpVerificationViewModel>(definition = OtpVerificationViewModelDefinition)
        // Another PasswordViewModel is registered under the account package, so changing an import
        // between the two would resolve the other class.
        collector.viewModel<com.welriza.viya.auth.PasswordViewModel>(definition = PasswordViewModelDefinition)
        collector.viewModel { com.welriza.viya.payment.model2.SavedCardViewModel(androidApplication()) }
        // A separate PaymentViewModel under tournament is registered with a lambda further down.
        collector.viewModel<com.welriza.viya.booking.viewmodel2.PaymentViewModel>(definition = PaymentViewModelDefinition)
        collector.viewModel<com.welriza.viya.auth.PinVerificationViewModel>(definition = PinVerificationViewModelDefinition)
        collector.viewModel<com.welriza.viya.membership.viewmodel.ProfileEditViewModel>(definition = ProfileEditViewModelDefinition)
        collector.viewModel<com.welriza.viya.teetime.viewmodel.ProfileFormViewModel>(definition = ProfileFormViewModelDefinition)
        collector.viewModel<com.welriza.viya.membership.viewmodel.ProfileViewModel>(definition = ProfileViewModelDefinition)
        // A different RewardsViewModel is registered under auth above; the two are separate
        // definitions.
        collector.viewModel<com.welriza.viya.rewards.RewardsViewModel>(definition = RewardsViewModelDefinition)
        collector.viewModel { com.welriza.viya.account.viewmodel.PasswordViewModel(androidApplication()) }
        collector.viewModel { com.welriza.viya.account.viewmodel.PlaceholderViewModel(androidApplication()) }
        collector.viewModel { com.welriza.viya.account.viewmodel.SecurityViewModel(androidApplication()) }
        collector.viewModel { com.welriza.viya.account.viewmodel.AuthViewModel(androidApplication()) }
        collector.viewModel { com.welriza.viya.booking.viewmodel.BookingListViewModel(androidApplication()) }
        collector.viewModel { com.welriza.viya.booking.viewmodel.BookingSlotViewModel(androidApplication()) }
        collector.viewModel<com.welriza.viya.settings.viewmodel.SettingsViewModel>(definition = SettingsViewModelDefinition)
        collector.viewModel<com.welriza.viya.teetime.viewmodel.TeeTimeBookingViewModel2>(definition = TeeTimeBookingViewModel2Definition)
        collector.viewModel<com.welriza.viya.teetime.viewmodel.TeeTimeLockViewModel>(definition = TeeTimeLockViewModelDefinition)
        collector.viewModel<com.welriza.viya.teetime.viewmodel.TeeTimePriceViewModel>(definition = TeeTimePriceViewModelDefinition)
        collector.viewModel<com.welriza.viya.teetime.viewmodel.TeeTimeViewModel2>(definition = TeeTimeViewModel2Definition)
        // This teetime TransactionDetailsViewModel is distinct from the booking.viewmodel2 one at
        // the top of the list.
        collector.viewModel<com.welriza.viya.teetime.viewmodel.TransactionDetailsViewModel>(definition = TransactionDetailsViewModelDefinition)
        collector.viewModel<com.welriza.viya.addplayers.model.TransactionListViewModel>(definition = TransactionListViewModelDefinition)
        collector.viewModel<com.welriza.viya.teetime.viewmodel.TransactionViewModel>(definition = TransactionViewModelDefinition)
        collector.viewModel<com.welriza.viya.writeus.viewmodel.WriteUsViewModel>(definition = WriteUsViewModelDefinition)
        collector.viewModel { com.welriza.viya.booking.details.viewmodel.BookingDetailsViewModel(androidApplication()) }
        collector.viewModel { com.welriza.viya.tournament.viewmodel.BookTournamentViewModel(androidApplication()) }
        // This is the tournament BookingViewModel; the addplayers BookingViewModel at the end is a
        // separate class.
        collector.viewModel { com.welriza.viya.tournament.viewmodel.BookingViewModel(androidApplication()) }
        collector.viewModel { com.welriza.viya.tournament.viewmodel.BookingViewModel2(androidApplication()) }
        collector.viewModel { com.welriza.viya.tournament.viewmodel.PaymentViewModel(androidApplication()) }
        collector.viewModel { com.welriza.viya.tournament.viewmodel.TournamentDetailViewModel(androidApplication()) }
        collector.viewModel { com.welriza.viya.tournament.viewmodel.TournamentListViewModel(androidApplication()) }
        // view models that screens get from Koin and that had no definition
        collector.viewModel { com.welriza.viya.accesspass.viewmodel.AccessPassViewModel(androidApplication()) }
        collector.viewModel { com.welriza.viya.accesspass.viewmodel.CouponDetailViewModel(androidApplication()) }
        collector.viewModel { com.welriza.viya.accesspass.viewmodel.RegistrationViewModel(androidApplication()) }
        // This barcode.cart CouponDetailViewModel is separate from the accesspass one just above.
        collector.viewModel { com.welriza.viya.barcode.cart.CouponDetailViewModel(androidApplication()) }
        collector.viewModel { com.welriza.viya.barcode.cart.CouponVoucherViewModel(androidApplication()) }
        collector.viewModel { com.welriza.viya.barcode.cart.DineViewModel(androidApplication()) }
        collector.viewModel { com.welriza.viya.booking.DineBookingViewModel(androidApplication()) }
        // There are two DineBookingViewModel classes, in booking and in booking.viewmodel2, and
        // each has its own definition.
        collector.viewModel { com.welriza.viya.booking.viewmodel2.DineBookingViewModel(androidApplication()) }
        collector.viewModel { com.welriza.viya.membership.viewmodel.EmailVerificationViewModel(androidApplication()) }
        collector.viewModel { com.welriza.viya.teetime.viewmodel.GolfCartViewModel(androidApplication()) }
        collector.viewModel { com.welriza.viya.outlet.result.HeaderViewModel(androidApplication()) }
        collector.viewModel { com.welriza.viya.notification.viewmodel.NotificationViewModel(androidApplication()) }
        collector.viewModel { com.welriza.viya.membership.viewmodel.OtpViewModel(androidApplication()) }
        // OtpVerifyFragment gets this class through KoinJavaComponent.inject, which finds it by
        // this registration; it is a different class from OtpViewModel just above.
        collector.viewModel { com.welriza.viya.membership.viewmodel.OtpViewModel2(androidApplication()) }
        collector.viewModel { com.welriza.viya.outlet.result.OutletCourseViewModel(androidApplication()) }
        collector.viewModel { com.welriza.viya.outlet.result.OutletViewModel(androidApplication()) }
        // This is the view model that the cart payment fragment runs its orders through.
        collector.viewModel { com.welriza.viya.accesspass.viewmodel.PassPaymentViewModel(androidApplication()) }
        collector.viewModel { com.welriza.viya.barcode.cart.QrCodeViewModel(androidApplication()) }
        collector.viewModel { com.welriza.viya.booking.TableAvailabilityViewModel(androidApplication()) }
        collector.viewModel { com.welriza.viya.teetime.viewmodel.TeeTimeBookingViewModel(androidApplication()) }
        collector.viewModel { com.welriza.viya.teetime.viewmodel.TeeTimeViewModel(androidApplication()) }
        collector.viewModel { com.welriza.viya.transactiondetail.viewmodel.TransactionDetailViewModel(androidApplication()) }
        collector.viewModel { com.welriza.viya.webtrans.viewmodel.WebTransViewModel(androidApplication()) }
        collector.viewModel { com.welriza.viya.barcode.cart.CourseModule(androidApplication()) }
        // This barcode.cart ProfileViewModel is distinct from the membership ProfileViewModel
        // registered above.
        collector.viewModel { com.welriza.viya.barcode.cart.ProfileViewModel(androidApplication()) }
        collector.viewModel { com.welriza.viya.addplayers.model.BookingDetailViewModel(androidApplication()) }
        // Each class appears only once in this list, so no registration replaces another.
        collector.viewModel { com.welriza.viya.addplayers.model.BookingViewModel(androidApplication()) }
    }
}
