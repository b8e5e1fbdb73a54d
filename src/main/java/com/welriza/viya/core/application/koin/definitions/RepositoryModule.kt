package com.welriza.viya.core.application.koin.definitions

import com.welriza.viya.accesspass.data.repository.AccessPassRepo
import com.welriza.viya.accesspass.usecase.AccessPassCacheStore
import com.welriza.viya.accesspass.usecase.AccessPassDefaultStore
import com.welriza.viya.accesspass.usecase.AccessPassLocalStore
import com.welriza.viya.accesspass.usecase.AccessPassRemoteUseCase
import com.welriza.viya.accesspass.usecase.AccessPassTransactionRepoImpl
import com.welriza.viya.accesspass.usecase.ApiService
import com.welriza.viya.accesspass.usecase.CartPassLocalUseCase
import com.welriza.viya.bookTable.data.repository.BookTableRepo
import com.welriza.viya.bookTable.usecase.BookTableDbUseCase
import com.welriza.viya.bookTable.usecase.BookTableHelper
import com.welriza.viya.bookTable.usecase.BookTableRemoteUseCase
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
import com.welriza.viya.tournament.booking.usecase.BookingUseCase
import com.welriza.viya.tournament.booking.usecase.TournamentUseCase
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
import com.welriza.viya.dine.receipt.BillReceiptHelper
import com.welriza.viya.dine.receipt.DineTransactionUseCase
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

import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.Options
import org.koin.core.module.Module

/** Registers the data sources, repositories and use cases as Koin factories. */
object RepositoryModule : (Module) -> Unit {

    /**
     * Nothing is built while this runs; each call only adds a definition to the module. A missing
     * dependency therefore surfaces when a consumer first asks for the type, not here. For the
     * same reason the order of these calls does not matter: each factory looks up its own
     * dependencies only when it is invoked.
     */
    override fun invoke(collector: Module): Unit {
        // Both nulls, for qualifier and scope qualifier, put the definition in the root scope and
        // key it by class alone. Each class can therefore be declared only once in this module.
        // Options(false, false) means the instance is not created at start and overriding is not
        // allowed, so a second declaration of the same class with no qualifier is rejected rather
        // than silently replacing this one.
        collector.declareDefinition(
            BeanDefinition<FaqRepo.FaqRemoteData>(null, null, FaqRepo.FaqRemoteData::class).apply {
                // The object assigned to definition is the lambda Koin runs to build the instance.
                // Under Factory it runs once per request, so any work it does is repeated on every
                // injection.
                definition = FaqRemoteDefinition
                // Factory kind means every get() or inject() runs the definition again and returns
                // a new instance. Two consumers never share one object, so any state an instance
                // keeps lasts only as long as its consumer. Changing this to Kind.Single would
                // make one instance shared across the whole app.
                kind = Kind.Factory
            }, Options(false, false)
        )
        collector.declareDefinition(
            BeanDefinition<FaqUseCase>(null, null, FaqUseCase::class).apply {
                definition = FaqRepoFactory
                kind = Kind.Factory
            }, Options(false, false)
        )
        collector.declareDefinition(
            BeanDefinition<ProfileRepo.ProfileRemoteData>(null, null, ProfileRepo.ProfileRemoteData::class).apply {
                definition = ProfileRemoteDefinition
                kind = Kind.Factory
            }, Options(false, false)
        )
        // ProfileRepository is keyed separately from the nested ProfileRepo types above. Removing
        // one of these entries does not affect how the others resolve.
        collector.declareDefinition(
            BeanDefinition<ProfileRepository>(null, null, ProfileRepository::class).apply {
                definition = ProfileRepoFactory
                kind = Kind.Factory
            }, Options(false, false)
        )
        collector.declareDefinition(
            BeanDefinition<CarPlateUseCase>(null, null, CarPlateUseCase::class).apply {
                definition = MembershipMapperFactory
                kind = Kind.Factory
            }, Options(false, false)
        )
        collector.declareDefinition(
            BeanDefinition<FieldValidationRepository>(null, null, FieldValidationRepository::class).apply {
                definition = FieldValidationDefinition
                kind = Kind.Factory
            }, Options(false, false)
        )
        // The nested types of one repository, such as ProfileRepo.ProfileRemoteData,
        // ProfileRepo.ProfileDbData and ProfileRepo.MembershipRenewal, are distinct classes. Each
        // gets its own entry, and removing one leaves the others resolvable.
        collector.declareDefinition(
            BeanDefinition<ProfileRepo.ProfileDbData>(null, null, ProfileRepo.ProfileDbData::class).apply {
                definition = ProfileDbDataDefinition
                kind = Kind.Factory
            }, Options(false, false)
        )
        collector.declareDefinition(
            BeanDefinition<ProfileCacheUseCase>(null, null, ProfileCacheUseCase::class).apply {
                definition = ProfileDefinition
                kind = Kind.Factory
            }, Options(false, false)
        )
        collector.declareDefinition(
            BeanDefinition<ProfileRepo.MembershipRenewal>(null, null, ProfileRepo.MembershipRenewal::class).apply {
                definition = MembershipRenewalDefinition
                kind = Kind.Factory
            }, Options(false, false)
        )
        collector.declareDefinition(
            BeanDefinition<MembershipRenewalUseCase>(null, null, MembershipRenewalUseCase::class).apply {
                definition = MembershipRenewalFactory
                kind = Kind.Factory
            }, Options(false, false)
        )
        collector.declareDefinition(
            BeanDefinition<MembershipPaymentUseCase>(null, null, MembershipPaymentUseCase::class).apply {
                definition = MembershipHelperFactory
                kind = Kind.Factory
            }, Options(false, false)
        )
        collector.declareDefinition(
            BeanDefinition<BookTableRepo.BookTableRemoteData>(null, null, BookTableRepo.BookTableRemoteData::class).apply {
                definition = BookTableRemoteSourceFactory
                kind = Kind.Factory
            }, Options(false, false)
        )
        collector.declareDefinition(
            BeanDefinition<BookTableRepo.BookTableDbData>(null, null, BookTableRepo.BookTableDbData::class).apply {
                definition = BookTableDbSourceFactory
                kind = Kind.Factory
            }, Options(false, false)
        )
        collector.declareDefinition(
            BeanDefinition<BookTableDbUseCase>(null, null, BookTableDbUseCase::class).apply {
                definition = BookTableLocalRepoFactory
                kind = Kind.Factory
            }, Options(false, false)
        )
        collector.declareDefinition(
            BeanDefinition<BookTableRemoteUseCase>(null, null, BookTableRemoteUseCase::class).apply {
                definition = BookTableRepoFactory
                kind = Kind.Factory
            }, Options(false, false)
        )
        collector.declareDefinition(
            BeanDefinition<BookTableHelper>(null, null, BookTableHelper::class).apply {
                definition = GolfBookingDefinition
                kind = Kind.Factory
            }, Options(false, false)
        )
        collector.declareDefinition(
            BeanDefinition<GolfRepo.GolfRemoteData>(null, null, GolfRepo.GolfRemoteData::class).apply {
                definition = GolfRemoteDefinition
                kind = Kind.Factory
            }, Options(false, false)
        )
        collector.declareDefinition(
            BeanDefinition<GolfRepo.GolfDbData>(null, null, GolfRepo.GolfDbData::class).apply {
                definition = GolfDbDefinition
                kind = Kind.Factory
            }, Options(false, false)
        )
        collector.declareDefinition(
            BeanDefinition<SlotScheduler>(null, null, SlotScheduler::class).apply {
                definition = EmptyTransactionDefinition
                kind = Kind.Factory
            }, Options(false, false)
        )
        collector.declareDefinition(
            BeanDefinition<GolfDbUseCase>(null, null, GolfDbUseCase::class).apply {
                definition = GolfDbRepoDefinition
                kind = Kind.Factory
            }, Options(false, false)
        )
        collector.declareDefinition(
            BeanDefinition<GolfRemoteUseCase>(null, null, GolfRemoteUseCase::class).apply {
                definition = GolfRepoDefinition
                kind = Kind.Factory
            }, Options(false, false)
        )
        collector.declareDefinition(
            BeanDefinition<TeeTimeUseCase>(null, null, TeeTimeUseCase::class).apply {
                definition = TeeTimeDefinition
                kind = Kind.Factory
            }, Options(false, false)
        )
        collector.declareDefinition(
            BeanDefinition<GolfCartUseCase>(null, null, GolfCartUseCase::class).apply {
                definition = GolfBookingLocalFactory
                kind = Kind.Factory
            }, Options(false, false)
        )
        // TeeTimeUseCase and TeeTimeUseCase2 are separate keys. A request for one never resolves
        // to the definition of the other, even if one type extends the other, because only the
        // primary type is bound.
        collector.declareDefinition(
            BeanDefinition<TeeTimeUseCase2>(null, null, TeeTimeUseCase2::class).apply {
                definition = GolfRepoFactory
                kind = Kind.Factory
            }, Options(false, false)
        )
        collector.declareDefinition(
            BeanDefinition<BookingPriceUseCase>(null, null, BookingPriceUseCase::class).apply {
                definition = GolfDefaultStoreFactory
                kind = Kind.Factory
            }, Options(false, false)
        )
        collector.declareDefinition(
            BeanDefinition<TournamentRepo.TournamentRemoteData>(null, null, TournamentRepo.TournamentRemoteData::class).apply {
                definition = TournamentRemoteDataFactory
                kind = Kind.Factory
            }, Options(false, false)
        )
        collector.declareDefinition(
            BeanDefinition<TournamentUseCase>(null, null, TournamentUseCase::class).apply {
                definition = TournamentRepoFactory
                kind = Kind.Factory
            }, Options(false, false)
        )
        collector.declareDefinition(
            BeanDefinition<BookingUseCase>(null, null, BookingUseCase::class).apply {
                definition = TournamentDefaultStoreFactory
                kind = Kind.Factory
            }, Options(false, false)
        )
        collector.declareDefinition(
            BeanDefinition<PaymentRepo.PaymentRemoteData>(null, null, PaymentRepo.PaymentRemoteData::class).apply {
                definition = PaymentRemoteDataFactory
                kind = Kind.Factory
            }, Options(false, false)
        )
        collector.declareDefinition(
            BeanDefinition<SavedCardPaymentUseCase>(null, null, SavedCardPaymentUseCase::class).apply {
                definition = PaymentRepoFactory
                kind = Kind.Factory
            }, Options(false, false)
        )
        collector.declareDefinition(
            BeanDefinition<NotificationRepo.NotificationRemoteData>(null, null, NotificationRepo.NotificationRemoteData::class).apply {
                definition = NotificationRemoteDataDefinition
                kind = Kind.Factory
            }, Options(false, false)
        )
        collector.declareDefinition(
            BeanDefinition<NotificationUseCase>(null, null, NotificationUseCase::class).apply {
                definition = NotificationRepoDefinition
                kind = Kind.Factory
            }, Options(false, false)
        )
        collector.declareDefinition(
            BeanDefinition<MoreRepo.MoreRemoteData>(null, null, MoreRepo.MoreRemoteData::class).apply {
                definition = MoreRemoteDataDefinition
                kind = Kind.Factory
            }, Options(false, false)
        )
        collector.declareDefinition(
            BeanDefinition<MoreUseCase>(null, null, MoreUseCase::class).apply {
                definition = MoreFactory
                kind = Kind.Factory
            }, Options(false, false)
        )
        collector.declareDefinition(
            BeanDefinition<PinValidationUseCase>(null, null, PinValidationUseCase::class).apply {
                definition = MoreHelperFactory
                kind = Kind.Factory
            }, Options(false, false)
        )
        collector.declareDefinition(
            BeanDefinition<WriteUsRepo.WriteUsRemoteData>(null, null, WriteUsRepo.WriteUsRemoteData::class).apply {
                definition = WriteUsRemoteSourceFactory
                kind = Kind.Factory
            }, Options(false, false)
        )
        collector.declareDefinition(
            BeanDefinition<WriteUsUseCase>(null, null, WriteUsUseCase::class).apply {
                definition = WriteUsInteractorFactory
                kind = Kind.Factory
            }, Options(false, false)
        )
        collector.declareDefinition(
            BeanDefinition<SettingsRepo.SettingsRemoteData>(null, null, SettingsRepo.SettingsRemoteData::class).apply {
                definition = SettingsRemoteSourceFactory
                kind = Kind.Factory
            }, Options(false, false)
        )
        collector.declareDefinition(
            BeanDefinition<SettingsUseCase>(null, null, SettingsUseCase::class).apply {
                definition = SettingsRepoDefinition
                kind = Kind.Factory
            }, Options(false, false)
        )
        collector.declareDefinition(
            BeanDefinition<RewardsRepo.RewardsRemoteData>(null, null, RewardsRepo.RewardsRemoteData::class).apply {
                definition = RewardsRemoteDefinition
                kind = Kind.Factory
            }, Options(false, false)
        )
        collector.declareDefinition(
            BeanDefinition<RewardsUseCase>(null, null, RewardsUseCase::class).apply {
                definition = RewardsRepoDefinition
                kind = Kind.Factory
            }, Options(false, false)
        )
        collector.declareDefinition(
            BeanDefinition<ExpiryUseCase>(null, null, ExpiryUseCase::class).apply {
                definition = EmptyRewardsDefinition
                kind = Kind.Factory
            }, Options(false, false)
        )
        collector.declareDefinition(
            BeanDefinition<SignupRepo.SignupRemoteData>(null, null, SignupRepo.SignupRemoteData::class).apply {
                definition = SignupRemoteDefinition
                kind = Kind.Factory
            }, Options(false, false)
        )
        collector.declareDefinition(
            BeanDefinition<SignupUseCase>(null, null, SignupUseCase::class).apply {
                definition = SignupRepoDefinition
                kind = Kind.Factory
            }, Options(false, false)
        )
        collector.declareDefinition(
            BeanDefinition<InputValidator>(null, null, InputValidator::class).apply {
                definition = EmptySignupDefinition
                kind = Kind.Factory
            }, Options(false, false)
        )
        collector.declareDefinition(
            BeanDefinition<HomeRepo.HomeRemoteData>(null, null, HomeRepo.HomeRemoteData::class).apply {
                definition = HomeRemoteDefinition
                kind = Kind.Factory
            }, Options(false, false)
        )
        // HomeRepo.HomeRemoteData and HomeRepo.HomeDbData are declared separately. A consumer
        // needing both gets two independent factory instances, not one object serving both roles.
        collector.declareDefinition(
            BeanDefinition<HomeRepo.HomeDbData>(null, null, HomeRepo.HomeDbData::class).apply {
                definition = HomeDbDataFactory
                kind = Kind.Factory
            }, Options(false, false)
        )
        collector.declareDefinition(
            BeanDefinition<HomeCacheUseCase>(null, null, HomeCacheUseCase::class).apply {
                definition = HomeDbRepoFactory
                kind = Kind.Factory
            }, Options(false, false)
        )
        collector.declareDefinition(
            BeanDefinition<HomeApiUseCase>(null, null, HomeApiUseCase::class).apply {
                definition = HomeRemoteRepoFactory
                kind = Kind.Factory
            }, Options(false, false)
        )
        collector.declareDefinition(
            BeanDefinition<HomeListProcessor>(null, null, HomeListProcessor::class).apply {
                definition = HomeDefaultStoreFactory
                kind = Kind.Factory
            }, Options(false, false)
        )
        collector.declareDefinition(
            BeanDefinition<LocationsRepo.LocationsRemoteData>(null, null, LocationsRepo.LocationsRemoteData::class).apply {
                definition = LocationsRemoteDataFactory
                kind = Kind.Factory
            }, Options(false, false)
        )
        // The remote and database sources for locations are registered as two keys. Requesting
        // LocationsRepo.LocationsRemoteData never yields the database source, and the reverse is
        // also true.
        collector.declareDefinition(
            BeanDefinition<LocationsRepo.LocationsDbData>(null, null, LocationsRepo.LocationsDbData::class).apply {
                definition = LocationsDbDataFactory
                kind = Kind.Factory
            }, Options(false, false)
        )
        collector.declareDefinition(
            BeanDefinition<LocationsDbUseCase>(null, null, LocationsDbUseCase::class).apply {
                definition = LocationsLocalRepoFactory
                kind = Kind.Factory
            }, Options(false, false)
        )
        collector.declareDefinition(
            BeanDefinition<OutletRemoteUseCase>(null, null, OutletRemoteUseCase::class).apply {
                definition = LocationsRepoDefinition
                kind = Kind.Factory
            }, Options(false, false)
        )
        collector.declareDefinition(
            BeanDefinition<OutletListUseCase>(null, null, OutletListUseCase::class).apply {
                definition = DefaultServiceDefinition
                kind = Kind.Factory
            }, Options(false, false)
        )
        // The type is split across lines only for length. The arguments are the same null
        // qualifier, null scope and primary class as in the other entries.
        collector.declareDefinition(
            BeanDefinition<DineTransactionRepo.DineTransactionRemoteData>(
                null, null, DineTransactionRepo.DineTransactionRemoteData::class
            ).apply {
                definition = DineTransactionRemoteDataDefinition
                kind = Kind.Factory
            }, Options(false, false)
        )
        collector.declareDefinition(
            BeanDefinition<BillReceiptHelper>(null, null, BillReceiptHelper::class).apply {
                definition = StandaloneServiceDefinition
                kind = Kind.Factory
            }, Options(false, false)
        )
        collector.declareDefinition(
            BeanDefinition<CreateTransactionUseCase>(null, null, CreateTransactionUseCase::class).apply {
                definition = SettingsHelperFactory
                kind = Kind.Factory
            }, Options(false, false)
        )
        collector.declareDefinition(
            BeanDefinition<DineTransactionUseCase>(null, null, DineTransactionUseCase::class).apply {
                definition = DineTransactionInteractorFactory
                kind = Kind.Factory
            }, Options(false, false)
        )
        collector.declareDefinition(
            BeanDefinition<GolfTransactionRepo.GolfTransactionRemoteData>(
                null, null, GolfTransactionRepo.GolfTransactionRemoteData::class
            ).apply {
                definition = GolfTransactionRemoteSourceFactory
                kind = Kind.Factory
            }, Options(false, false)
        )
        // GolfTransactionRepo.GolfTransactionDbData is a factory like the remote source above it.
        // Each injection builds a new data source, so nothing cached on one instance is seen by
        // another.
        collector.declareDefinition(
            BeanDefinition<GolfTransactionRepo.GolfTransactionDbData>(
                null, null, GolfTransactionRepo.GolfTransactionDbData::class
            ).apply {
                definition = GolfTransactionDbSourceFactory
                kind = Kind.Factory
            }, Options(false, false)
        )
        collector.declareDefinition(
            BeanDefinition<SaveTransactionUseCase>(null, null, SaveTransactionUseCase::class).apply {
                definition = GolfTransactionDbDefinition
                kind = Kind.Factory
            }, Options(false, false)
        )
        collector.declareDefinition(
            BeanDefinition<GolfTransactionRemoteUseCase>(null, null, GolfTransactionRemoteUseCase::class).apply {
                definition = GolfTransactionRemoteDefinition
                kind = Kind.Factory
            }, Options(false, false)
        )
        collector.declareDefinition(
            BeanDefinition<ValidatePlayerUseCase>(null, null, ValidatePlayerUseCase::class).apply {
                definition = FixtureDefinition
                kind = Kind.Factory
            }, Options(false, false)
        )
        collector.declareDefinition(
            BeanDefinition<TournamentTransactionRepo.TournamentTransactionRemoteData>(
                null, null, TournamentTransactionRepo.TournamentTransactionRemoteData::class
            ).apply {
                definition = TournamentTransactionRemoteDefinition
                kind = Kind.Factory
            }, Options(false, false)
        )
        collector.declareDefinition(
            BeanDefinition<TournamentTransactionUseCase>(null, null, TournamentTransactionUseCase::class).apply {
                definition = TournamentTransactionRepoDefinition
                kind = Kind.Factory
            }, Options(false, false)
        )
        collector.declareDefinition(
            BeanDefinition<AccessPassTransactionRepo.AccessPassTransactionRemoteData>(
                null, null, AccessPassTransactionRepo.AccessPassTransactionRemoteData::class
            ).apply {
                definition = AccessPassTransactionRemoteDefinition
                kind = Kind.Factory
            }, Options(false, false)
        )
        // The binding uses the concrete class AccessPassTransactionRepoImpl and no secondary
        // types. A consumer must request exactly this class; asking for any supertype or interface
        // finds no definition here.
        collector.declareDefinition(
            BeanDefinition<AccessPassTransactionRepoImpl>(null, null, AccessPassTransactionRepoImpl::class).apply {
                definition = AccessPassTransactionRepoDefinition
                kind = Kind.Factory
            }, Options(false, false)
        )
        collector.declareDefinition(
            BeanDefinition<WebTransactionRepo.WebTransactionRemoteData>(
                null, null, WebTransactionRepo.WebTransactionRemoteData::class
            ).apply {
                definition = WebTransactionRemoteDefinition
                kind = Kind.Factory
            }, Options(false, false)
        )
        // ApiService is bound by type like every other entry here. Any other module that also
        // declares ApiService without a qualifier would clash with this one once both are loaded,
        // since override is off.
        collector.declareDefinition(
            BeanDefinition<ApiService>(null, null, ApiService::class).apply {
                definition = WebTransactionRepoFactory
                kind = Kind.Factory
            }, Options(false, false)
        )
        collector.declareDefinition(
            BeanDefinition<AccessPassRepo.AccessPassRemoteData>(null, null, AccessPassRepo.AccessPassRemoteData::class).apply {
                definition = AccessPassRemoteDataFactory
                kind = Kind.Factory
            }, Options(false, false)
        )
        collector.declareDefinition(
            BeanDefinition<AccessPassRemoteUseCase>(null, null, AccessPassRemoteUseCase::class).apply {
                definition = AccessPassRemoteRepoFactory
                kind = Kind.Factory
            }, Options(false, false)
        )
        // AccessPassRepo.AccessPassDbData is bound independently of
        // AccessPassRepo.AccessPassRemoteData. Each must stay declared for consumers requesting it
        // to resolve.
        collector.declareDefinition(
            BeanDefinition<AccessPassRepo.AccessPassDbData>(null, null, AccessPassRepo.AccessPassDbData::class).apply {
                definition = AccessPassDbDataFactory
                kind = Kind.Factory
            }, Options(false, false)
        )
        collector.declareDefinition(
            BeanDefinition<CartPassLocalUseCase>(null, null, CartPassLocalUseCase::class).apply {
                definition = AccessPassLocalRepoFactory
                kind = Kind.Factory
            }, Options(false, false)
        )
        // The three access-pass store types below are each bound on their own. Any consumer
        // needing more than one receives separate, unrelated instances, because all three are
        // factories.
        collector.declareDefinition(
            BeanDefinition<AccessPassDefaultStore>(null, null, AccessPassDefaultStore::class).apply {
                definition = AccessPassDefaultStoreFactory
                kind = Kind.Factory
            }, Options(false, false)
        )
        collector.declareDefinition(
            BeanDefinition<AccessPassLocalStore>(null, null, AccessPassLocalStore::class).apply {
                definition = AccessPassLocalStoreFactory
                kind = Kind.Factory
            }, Options(false, false)
        )
        collector.declareDefinition(
            BeanDefinition<AccessPassCacheStore>(null, null, AccessPassCacheStore::class).apply {
                definition = AccessPassCacheStoreFactory
                kind = Kind.Factory
            }, Options(false, false)
        )
    }
}
