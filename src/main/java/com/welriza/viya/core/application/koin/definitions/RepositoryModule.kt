/*
 * Adds a factory entry to a Koin Module for every type argument written below, covering remote,
 * database, store and use-case types of several features. The object is itself a function of a
 * Module, so it can be handed any Module, and running it adds these entries to that Module.
 * Nothing is constructed while invoke runs. Each definition object is only stored, and it runs
 * later in the requesting Scope when a consumer asks Koin for its type. The object keeps no state
 * of its own, so nothing passes between the entries through it.
 */
package com.welriza.viya.core.application.koin.definitions

import com.welriza.viya.accesspass.data.repository.AccessPassRepo
import com.welriza.viya.accesspass.usecase.CartPassLocalUseCase
import com.welriza.viya.accesspass.usecase.AccessPassCacheStore
import com.welriza.viya.accesspass.usecase.AccessPassDefaultStore
import com.welriza.viya.accesspass.usecase.AccessPassLocalStore
import com.welriza.viya.accesspass.usecase.AccessPassRemoteUseCase
import com.welriza.viya.accesspass.usecase.AccessPassTransactionRepoImpl
import com.welriza.viya.accesspass.usecase.ApiService
import com.welriza.viya.bookTable.data.repository.BookTableRepo
import com.welriza.viya.bookTable.usecase.BookTableDbUseCase
import com.welriza.viya.bookTable.usecase.BookTableRemoteUseCase
import com.welriza.viya.bookTable.usecase.BookTableHelper
import com.welriza.viya.faq.data.repository.FaqRepo
import com.welriza.viya.faq.usecase.FaqUseCase
import com.welriza.viya.golf.golfBooking.data.repository.GolfRepo
import com.welriza.viya.golf.tournament.data.repository.TournamentRepo
import com.welriza.viya.booking.pricing.BookingPriceUseCase
import com.welriza.viya.booking.pricing.GolfCartUseCase
import com.welriza.viya.booking.pricing.GolfDbUseCase
import com.welriza.viya.booking.pricing.GolfRemoteUseCase
import com.welriza.viya.booking.pricing.SlotScheduler
import com.welriza.viya.booking.pricing.TeeTimeUseCase
import com.welriza.viya.booking.pricing.TeeTimeUseCase2
import com.welriza.viya.tournament.booking.usecase.TournamentUseCase
import com.welriza.viya.tournament.booking.usecase.BookingUseCase
import com.welriza.viya.home.data.repository.HomeRepo
import com.welriza.viya.home.usecase.HomeApiUseCase
import com.welriza.viya.home.usecase.HomeCacheUseCase
import com.welriza.viya.home.usecase.HomeListProcessor
import com.welriza.viya.location.data.repository.LocationsRepo
import com.welriza.viya.outlet.mapping.LocationsDbUseCase
import com.welriza.viya.outlet.mapping.OutletListUseCase
import com.welriza.viya.outlet.mapping.OutletRemoteUseCase
import com.welriza.viya.more.data.repository.MoreRepo
import com.welriza.viya.usecase.MoreUseCase
import com.welriza.viya.usecase.PinValidationUseCase
import com.welriza.viya.notification.usecase.NotificationUseCase
import com.welriza.viya.notifications.data.repository.NotificationRepo
import com.welriza.viya.payment.data.repository.PaymentRepo
import com.welriza.viya.payment.usecase.SavedCardPaymentUseCase
import com.welriza.viya.profile.data.repository.ProfileRepo
import com.welriza.viya.carplate.CarPlateUseCase
import com.welriza.viya.carplate.FieldValidationRepository
import com.welriza.viya.carplate.MembershipPaymentUseCase
import com.welriza.viya.carplate.MembershipRenewalUseCase
import com.welriza.viya.carplate.ProfileCacheUseCase
import com.welriza.viya.carplate.ProfileRepository
import com.welriza.viya.rewards.data.repository.RewardsRepo
import com.welriza.viya.rewards.domain.ExpiryUseCase
import com.welriza.viya.rewards.domain.RewardsUseCase
import com.welriza.viya.settings.data.repository.SettingsRepo
import com.welriza.viya.settings.usecase.SettingsUseCase
import com.welriza.viya.signup.data.repository.SignupRepo
import com.welriza.viya.signup.usecase.InputValidator
import com.welriza.viya.signup.usecase.SignupUseCase
import com.welriza.viya.dine.receipt.DineTransactionUseCase
import com.welriza.viya.dine.receipt.BillReceiptHelper
import com.welriza.viya.transactions.golf.usecase.GolfTransactionRemoteUseCase
import com.welriza.viya.transactions.golf.usecase.SaveTransactionUseCase
import com.welriza.viya.transactions.golf.usecase.ValidatePlayerUseCase
import com.welriza.viya.usecase.transaction.CreateTransactionUseCase
import com.welriza.viya.tournament.transaction.usecase.TournamentTransactionUseCase
import com.welriza.viya.transactions.accessPass.data.repository.AccessPassTransactionRepo
import com.welriza.viya.transactions.accessPass.data.repository.WebTransactionRepo
import com.welriza.viya.transactions.dine.data.repository.DineTransactionRepo
import com.welriza.viya.transactions.golf.data.repository.GolfTransactionRepo
import com.welriza.viya.transactions.tournament.data.repository.TournamentTransactionRepo
import com.welriza.viya.writeUs.data.repository.WriteUsRepo
import com.welriza.viya.writeUs.usecase.WriteUsUseCase

import org.koin.core.module.Module

/** Registers the data sources, repositories and use cases as Koin factories. */
object RepositoryModule : (Module) -> Unit {

    /**
     * Every statement in this body is a factory call on collector, so invoke only records entries
     * and returns Unit. It should run once per Module, since a second run would declare each type
     * again. Declaration order does not matter for lookups, because no definition runs until its
     * type is requested, so a definition may ask for a type registered further down.
     */
    override fun invoke(collector: Module): Unit {
        // No qualifier puts the definition in the root scope and keys it by class alone. Each class
        // can therefore be declared only once in this module.
        // A factory is not created at start, and override stays false, so a second declaration of
        // the same class with no qualifier is rejected rather
        // than silently replacing this one.
        collector.factory<FaqRepo.FaqRemoteData>(
                definition = FaqRemoteDefinition
                // A factory means every get() or inject() runs the definition again and returns
                // a new instance. Two consumers never share one object, so any state an instance
                // keeps lasts only as long as its consumer. Declaring it with single would
                // make one instance shared across the whole app.
        )
        // The type argument alone is the lookup key: get<FaqUseCase>() finds this entry and runs
        // FaqRepoFactory, whatever that object's name suggests. No bind follows, so the result is
        // found only under FaqUseCase, not under its own class or any other supertype.
        collector.factory<FaqUseCase>(
                definition = FaqRepoFactory
        )
        // For a nested type such as ProfileRepo.ProfileRemoteData, a consumer must request exactly
        // that nested type. Asking for the enclosing ProfileRepo finds nothing in this module,
        // which gives it no entry of its own.
        collector.factory<ProfileRepo.ProfileRemoteData>(
                definition = ProfileRemoteDefinition
        )
        // An object passed bare as definition must itself be a function value that takes the
        // requesting Scope and the request's ParametersHolder and returns a ProfileRepository or a
        // subtype of it; anything else fails to compile.
        collector.factory<ProfileRepository>(
                definition = ProfileRepoFactory
        )
        // factory returns a KoinDefinition, and every such result in this module is discarded, so
        // no option such as bind or onClose is attached to any entry.
        collector.factory<CarPlateUseCase>(
                definition = MembershipMapperFactory
        )
        collector.factory<FieldValidationRepository>(
                definition = DefaultF2Definition
        )
        // Here the definition is read from the instance property of ProfileDbDataDefinition. That
        // read happens once, when invoke evaluates the argument, and the function value it yields
        // is then run again on every request.
        collector.factory<ProfileRepo.ProfileDbData>(
                definition = ProfileDbDataDefinition.instance
        )
        collector.factory<ProfileCacheUseCase>(
                definition = ProfileDefinition.instance
        )
        collector.factory<ProfileRepo.MembershipRenewal>(
                definition = MembershipRenewalDefinition.instance
        )
        collector.factory<MembershipRenewalUseCase>(
                definition = MembershipRenewalFactory
        )
        collector.factory<MembershipPaymentUseCase>(
                definition = MembershipHelperFactory
        )
        // Values a caller passes with parametersOf reach the definition as its ParametersHolder
        // argument. Since a factory runs anew per request, two requests for BookTableRemoteData
        // can carry different values and get instances built from them.
        collector.factory<BookTableRepo.BookTableRemoteData>(
                definition = BookTableRemoteSourceFactory
        )
        collector.factory<BookTableRepo.BookTableDbData>(
                definition = BookTableDbSourceFactory
        )
        // If a definition pulls its own dependencies with get(), the ones registered here as
        // factories are also built afresh, so each new BookTableDbUseCase comes with a new chain
        // of objects beneath it.
        collector.factory<BookTableDbUseCase>(
                definition = BookTableLocalRepoFactory
        )
        collector.factory<BookTableRemoteUseCase>(
                definition = BookTableRepoFactory
        )
        collector.factory<BookTableHelper>(
                definition = GolfBookingDefinition
        )
        collector.factory<GolfRepo.GolfRemoteData>(
                definition = GolfRemoteDefinition
        )
        collector.factory<GolfRepo.GolfDbData>(
                definition = GolfDbDefinition
        )
        collector.factory<SlotScheduler>(
                definition = EmptyTransactionDefinition
        )
        collector.factory<GolfDbUseCase>(
                definition = GolfDbRepoDefinition
        )
        collector.factory<GolfRemoteUseCase>(
                definition = GolfRepoDefinition
        )
        // If a definition throws while it runs, the failure surfaces at the get or inject call
        // that asked for TeeTimeUseCase, not when invoke runs, because invoke only stores the
        // definition.
        collector.factory<TeeTimeUseCase>(
                definition = EmptyHDefinition
        )
        collector.factory<GolfCartUseCase>(
                definition = GolfBookingLocalFactory
        )
        collector.factory<TeeTimeUseCase2>(
                definition = GolfRepoFactory
        )
        collector.factory<BookingPriceUseCase>(
                definition = GolfDefaultStoreFactory
        )
        // TournamentRepo.TournamentRemoteData here and
        // TournamentTransactionRepo.TournamentTransactionRemoteData further down are nested in
        // different enclosing types, so they are separate keys and sit side by side without
        // qualifiers.
        collector.factory<TournamentRepo.TournamentRemoteData>(
                definition = TournamentRemoteDataFactory
        )
        collector.factory<TournamentUseCase>(
                definition = TournamentRepoFactory
        )
        collector.factory<BookingUseCase>(
                definition = TournamentDefaultStoreFactory
        )
        collector.factory<PaymentRepo.PaymentRemoteData>(
                definition = PaymentRemoteDataFactory
        )
        collector.factory<SavedCardPaymentUseCase>(
                definition = PaymentRepoFactory
        )
        // The same once-only read applies to every .instance argument, such as
        // NotificationRemoteDataDefinition.instance: a later reassignment of that property does
        // not reach this entry.
        collector.factory<NotificationRepo.NotificationRemoteData>(
                definition = NotificationRemoteDataDefinition.instance
        )
        collector.factory<NotificationUseCase>(
                definition = NotificationRepoDefinition.instance
        )
        collector.factory<MoreRepo.MoreRemoteData>(
                definition = MoreRemoteDataDefinition.instance
        )
        collector.factory<MoreUseCase>(
                definition = MoreFactory
        )
        collector.factory<PinValidationUseCase>(
                definition = MoreHelperFactory
        )
        collector.factory<WriteUsRepo.WriteUsRemoteData>(
                definition = WriteUsRemoteSourceFactory
        )
        collector.factory<WriteUsUseCase>(
                definition = WriteUsInteractorFactory
        )
        collector.factory<SettingsRepo.SettingsRemoteData>(
                definition = SettingsRemoteSourceFactory
        )
        collector.factory<SettingsUseCase>(
                definition = SettingsRepoDefinition
        )
        collector.factory<RewardsRepo.RewardsRemoteData>(
                definition = RewardsRemoteDefinition
        )
        collector.factory<RewardsUseCase>(
                definition = RewardsRepoDefinition
        )
        collector.factory<ExpiryUseCase>(
                definition = EmptyRewardsDefinition
        )
        collector.factory<SignupRepo.SignupRemoteData>(
                definition = SignupRemoteDefinition
        )
        collector.factory<SignupUseCase>(
                definition = SignupRepoDefinition
        )
        collector.factory<InputValidator>(
                definition = EmptySignupDefinition
        )
        collector.factory<HomeRepo.HomeRemoteData>(
                definition = HomeRemoteDefinition
        )
        collector.factory<HomeRepo.HomeDbData>(
                definition = HomeDbDataFactory
        )
        collector.factory<HomeCacheUseCase>(
                definition = HomeDbRepoFactory
        )
        collector.factory<HomeApiUseCase>(
                definition = HomeRemoteRepoFactory
        )
        collector.factory<HomeListProcessor>(
                definition = HomeDefaultStoreFactory
        )
        collector.factory<LocationsRepo.LocationsRemoteData>(
                definition = LocationsRemoteDataFactory
        )
        collector.factory<LocationsRepo.LocationsDbData>(
                definition = LocationsDbDataFactory
        )
        collector.factory<LocationsDbUseCase>(
                definition = LocationsLocalRepoFactory
        )
        collector.factory<OutletRemoteUseCase>(
                definition = LocationsRepoDefinition.instance
        )
        collector.factory<OutletListUseCase>(
                definition = DefaultServiceDefinition.instance
        )
        collector.factory<DineTransactionRepo.DineTransactionRemoteData>(
                definition = DineTransactionRemoteDataDefinition.instance
        )
        collector.factory<BillReceiptHelper>(
                definition = StandaloneServiceDefinition.instance
        )
        collector.factory<CreateTransactionUseCase>(
                definition = SettingsHelperFactory
        )
        collector.factory<DineTransactionUseCase>(
                definition = DineTransactionInteractorFactory
        )
        collector.factory<GolfTransactionRepo.GolfTransactionRemoteData>(
                definition = GolfTransactionRemoteSourceFactory
        )
        collector.factory<GolfTransactionRepo.GolfTransactionDbData>(
                definition = GolfTransactionDbSourceFactory
        )
        // A get call fails when no loaded module declares the requested type, so
        // SaveTransactionUseCase and the rest become available only after the Module this object
        // filled has been loaded into Koin.
        collector.factory<SaveTransactionUseCase>(
                definition = GolfTransactionDbDefinition
        )
        collector.factory<GolfTransactionRemoteUseCase>(
                definition = GolfTransactionRemoteDefinition
        )
        collector.factory<ValidatePlayerUseCase>(
                definition = FixtureDefinition
        )
        collector.factory<TournamentTransactionRepo.TournamentTransactionRemoteData>(
                definition = TournamentTransactionRemoteDefinition
        )
        collector.factory<TournamentTransactionUseCase>(
                definition = TournamentTransactionRepoDefinition
        )
        collector.factory<AccessPassTransactionRepo.AccessPassTransactionRemoteData>(
                definition = AccessPassTransactionRemoteDefinition
        )
        collector.factory<AccessPassTransactionRepoImpl>(
                definition = AccessPassTransactionRepoDefinition
        )
        collector.factory<WebTransactionRepo.WebTransactionRemoteData>(
                definition = WebTransactionRemoteDefinition
        )
        // ApiService is keyed by the class imported from the accesspass usecase package. A class
        // with the same simple name in another package is a different key, so requesting that one
        // finds nothing here.
        collector.factory<ApiService>(
                definition = WebTransactionRepoFactory
        )
        collector.factory<AccessPassRepo.AccessPassRemoteData>(
                definition = AccessPassRemoteDataFactory
        )
        collector.factory<AccessPassRemoteUseCase>(
                definition = AccessPassRemoteRepoFactory
        )
        collector.factory<AccessPassRepo.AccessPassDbData>(
                definition = AccessPassDbDataFactory
        )
        collector.factory<CartPassLocalUseCase>(
                definition = AccessPassLocalRepoFactory
        )
        // AccessPassDefaultStore, AccessPassLocalStore and AccessPassCacheStore are separate keys
        // with separate definitions. A consumer that requests two of them receives two unrelated
        // instances, and any state one keeps is not seen through another unless their definitions
        // share it outside Koin.
        collector.factory<AccessPassDefaultStore>(
                definition = AccessPassDefaultStoreFactory
        )
        collector.factory<AccessPassLocalStore>(
                definition = AccessPassLocalStoreFactory
        )
        collector.factory<AccessPassCacheStore>(
                definition = AccessPassCacheStoreFactory
        )
    }
}
