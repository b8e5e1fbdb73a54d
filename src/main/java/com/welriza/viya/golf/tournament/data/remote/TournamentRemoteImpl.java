/*
 * Implements the tournament remote contract by forwarding each call to the Retrofit interface.
 * Before forwarding, each call builds a header map whose only entry is Authorization, set to the
 * access token of the current session in PreferenceStore. The token is read on every call, not at
 * construction, so a refreshed session is used by the next request. Nothing is added to the token
 * value, and responses pass to the caller unchanged as Single<Response<JsonObject>>.
 */
package com.welriza.viya.golf.tournament.data.remote;

import com.google.gson.JsonObject;
import com.welriza.viya.core.database.PreferenceStore;
import com.welriza.viya.booking.model3.OrderRequest;
import com.welriza.viya.booking.model3.PaymentRequest;
import com.welriza.viya.booking.model3.PointsRedemption;
import com.welriza.viya.booking.model3.RedeemRequest;
import com.welriza.viya.booking.model3.TournamentEntry;
import com.welriza.viya.golf.tournament.data.repository.TournamentRepo;

import io.reactivex.Single;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Response;

public class TournamentRemoteImpl implements TournamentRepo.TournamentRemoteData {

    /**
     * Retrofit-generated endpoint interface supplied through the constructor; it is not
     * null-checked, so a null api throws at the first call.
     */
    private TournametRemoteApi api;

    @Override
    public Single<Response<JsonObject>> cancelTournamentBooking(JsonObject requestbody) {

        // A new map is built per call. If getSession() returns null, this throws a
        // NullPointerException before any request is built.
        Map<String,String> map=new HashMap<>();
        map.put("Authorization", PreferenceStore.INSTANCE.getSession().getAccessToken());
        // This endpoint's Retrofit method takes the body first and the headers second, unlike the
        // others, so the arguments follow that order.
        return api.cancelTournamentBooking(requestbody,map);
    }

    public TournamentRemoteImpl(TournametRemoteApi api) {
        this.api = api;
    }

    @Override
    public Single<Response<JsonObject>> getTransactionDetail(JsonObject requestbody) {

        Map<String,String> map=new HashMap<>();
        map.put("Authorization", PreferenceStore.INSTANCE.getSession().getAccessToken());
        return api.transactionDetail(map,requestbody);
    }

    @Override
    public Single<Response<JsonObject>> getFilterList() {
        Map<String,String> map=new HashMap<>();
        map.put("Authorization", PreferenceStore.INSTANCE.getSession().getAccessToken());
        return api.getFilterList(map);
    }

    @Override
    public Single<Response<JsonObject>> getBookingDetail(JsonObject requestbody) {

        Map<String,String> map=new HashMap<>();
        map.put("Authorization", PreferenceStore.INSTANCE.getSession().getAccessToken());
        // getBookingDetail maps to bookingDeatilNM, which posts to the bookingDetail path.
        return api.bookingDeatilNM(map,requestbody);
    }

    @Override
    public Single<Response<JsonObject>> blockPoint(RedeemRequest redeemRequest) {
        Map<String,String> map=new HashMap<>();
        map.put("Authorization", PreferenceStore.INSTANCE.getSession().getAccessToken());
        return api.blockPoint(map,redeemRequest);
    }

    @Override
    public Single<Response<JsonObject>> bookTournamentNm(PaymentRequest paymentRequest) {
        Map<String,String> map=new HashMap<>();
        map.put("Authorization", PreferenceStore.INSTANCE.getSession().getAccessToken());
        return api.bookTournamentNM(map,paymentRequest);
    }
    @Override
    public Single<Response<JsonObject>> checkTournamentPoints(PointsRedemption tournamentBookingRequest) {
        Map<String,String> map=new HashMap<>();
        map.put("Authorization", PreferenceStore.INSTANCE.getSession().getAccessToken());
        // checkTournamentPoints maps to touranamentPointCheck; the Java names on the two
        // interfaces differ.
        return api.touranamentPointCheck(map,tournamentBookingRequest);
    }


    @Override
    public Single<Response<JsonObject>> getTournamentsList() {
        Map<String,String> map=new HashMap<>();
        map.put("Authorization", PreferenceStore.INSTANCE.getSession().getAccessToken());
        return api.getTournamentsList(map);
    }

    @Override
    public Single<Response<JsonObject>> bookTournament(TournamentEntry tournamentBookingRequest) {
        Map<String,String> map=new HashMap<>();
        map.put("Authorization", PreferenceStore.INSTANCE.getSession().getAccessToken());
        return api.bookTournament(map,tournamentBookingRequest);
    }
    @Override
    public Single<Response<JsonObject>> cancelPayment(OrderRequest tournamentBookingRequest) {
        Map<String,String> map=new HashMap<>();
        map.put("Authorization", PreferenceStore.INSTANCE.getSession().getAccessToken());
        return api.cancelPayment(map,tournamentBookingRequest);
    }

    @Override
    public Single<Response<JsonObject>> proceedTournament(TournamentEntry tournamentBookingRequest) {
        Map<String,String> map=new HashMap<>();
        map.put("Authorization", PreferenceStore.INSTANCE.getSession().getAccessToken());
        // proceedTournament posts to the saveDetails path.
        return api.proceedTournament(map,tournamentBookingRequest);
    }
}
