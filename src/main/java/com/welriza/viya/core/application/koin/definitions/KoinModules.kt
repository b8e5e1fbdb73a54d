/*
 * Holds the app's Koin module and the helpers that the factories use to build network clients.
 * appModule is the one module built here, and RepositoryModule defines its contents. KoinModules
 * offers one function per remote API interface, each turning a caller-supplied Retrofit into a
 * typed service proxy, plus createGson for JSON handling. The factory objects in this package
 * resolve Retrofit from their Koin scope and pass it to these functions, so base URL, client and
 * converters all come from that Retrofit.
 */
package com.welriza.viya.core.application.koin.definitions

import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.welriza.viya.accesspass.data.datasource.datasource.remote.AccessPassRemoteApi
import com.welriza.viya.bookTable.data.datasource.remote.BookTableRemoteApi
import com.welriza.viya.faq.data.datasource.remote.FaqRemoteApi
import com.welriza.viya.golf.golfBooking.data.datasource.remote.GolfRemoteApi
import com.welriza.viya.golf.tournament.data.remote.TournametRemoteApi
import com.welriza.viya.home.data.datasource.remote.HomeRemoteApi
import com.welriza.viya.location.data.datasource.remote.LocationsRemoteApi
import com.welriza.viya.more.data.datasource.remote.MoreRemoteApi
import com.welriza.viya.notifications.data.datasource.remote.NotificationRemoteApi
import com.welriza.viya.payment.data.datasource.remote.PaymentRemoteApi
import com.welriza.viya.profile.data.datasource.remote.ProfileRemoteApi
import com.welriza.viya.rewards.data.datasource.remote.RewardsRemoteApi
import com.welriza.viya.settings.data.datasource.remote.SettingsRemoteApi
import com.welriza.viya.signup.data.dataSource.remote.SignUpApi
import com.welriza.viya.transactions.accessPass.data.remote.AccessPassTransactionRemoteApi
import com.welriza.viya.transactions.accessPass.data.remote.WebTransactionRemoteApi
import com.welriza.viya.transactions.dine.data.datasource.remote.DineTransactionRemoteApi
import com.welriza.viya.transactions.golf.data.datasource.remote.GolfTransactionRemoteApi
import com.welriza.viya.transactions.tournament.data.remote.TournamentTransactionRemoteApi
import com.welriza.viya.writeUs.data.datasource.remote.WriteUsRemoteApi
import org.koin.dsl.module
import retrofit2.Retrofit

/**
 * RepositoryModule is passed as the module's declaration block, so every definition it registers
 * ends up in appModule.
 */
val appModule = module(moduleDeclaration = RepositoryModule)

/**
 * Keeps no state, and every function here builds a new object on each call, so callers that need
 * sharing must cache or register the result.
 */
object KoinModules {

// Every API function follows this pattern: Retrofit.create reads the interface's annotations and
// returns a proxy whose methods perform the declared HTTP calls.
fun accessPassApi(retrofit: Retrofit): AccessPassRemoteApi =
    retrofit.create(AccessPassRemoteApi::class.java)

fun accessPassTransactionApi(retrofit: Retrofit): AccessPassTransactionRemoteApi =
    retrofit.create(AccessPassTransactionRemoteApi::class.java)

fun bookTableApi(retrofit: Retrofit): BookTableRemoteApi =
    retrofit.create(BookTableRemoteApi::class.java)

fun dineTransactionApi(retrofit: Retrofit): DineTransactionRemoteApi =
    retrofit.create(DineTransactionRemoteApi::class.java)

fun faqApi(retrofit: Retrofit): FaqRemoteApi =
    retrofit.create(FaqRemoteApi::class.java)

fun golfApi(retrofit: Retrofit): GolfRemoteApi =
    retrofit.create(GolfRemoteApi::class.java)

fun golfTransactionApi(retrofit: Retrofit): GolfTransactionRemoteApi =
    retrofit.create(GolfTransactionRemoteApi::class.java)

// IDENTITY keeps JSON keys identical to field names, so a field bookingId reads and writes the key
// "bookingId". Lenient mode lets parsing accept relaxed syntax such as unquoted names or
// single-quoted strings. Each call returns a separate Gson.
fun createGson(): Gson =
    GsonBuilder()
        .setFieldNamingPolicy(FieldNamingPolicy.IDENTITY)
        .setLenient()
        .create()

fun homeApi(retrofit: Retrofit): HomeRemoteApi =
    retrofit.create(HomeRemoteApi::class.java)

fun locationsApi(retrofit: Retrofit): LocationsRemoteApi =
    retrofit.create(LocationsRemoteApi::class.java)

fun moreApi(retrofit: Retrofit): MoreRemoteApi =
    retrofit.create(MoreRemoteApi::class.java)

fun notificationApi(retrofit: Retrofit): NotificationRemoteApi =
    retrofit.create(NotificationRemoteApi::class.java)

fun paymentApi(retrofit: Retrofit): PaymentRemoteApi =
    retrofit.create(PaymentRemoteApi::class.java)

fun profileApi(retrofit: Retrofit): ProfileRemoteApi =
    retrofit.create(ProfileRemoteApi::class.java)

fun rewardsApi(retrofit: Retrofit): RewardsRemoteApi =
    retrofit.create(RewardsRemoteApi::class.java)

fun settingsApi(retrofit: Retrofit): SettingsRemoteApi =
    retrofit.create(SettingsRemoteApi::class.java)

fun signUpApi(retrofit: Retrofit): SignUpApi =
    retrofit.create(SignUpApi::class.java)

fun tournamentApi(retrofit: Retrofit): TournametRemoteApi =
    retrofit.create(TournametRemoteApi::class.java)

fun tournamentTransactionApi(retrofit: Retrofit): TournamentTransactionRemoteApi =
    retrofit.create(TournamentTransactionRemoteApi::class.java)

fun webTransactionApi(retrofit: Retrofit): WebTransactionRemoteApi =
    retrofit.create(WebTransactionRemoteApi::class.java)

fun writeUsApi(retrofit: Retrofit): WriteUsRemoteApi =
    retrofit.create(WriteUsRemoteApi::class.java)
}
