/*
 * Caches availability data (tournaments, players and clubs) in the local store and reads it back,
 * with each operation wrapped in an RxJava Single. saveMemberData replaces the three cached lists
 * in order, memberList rebuilds one AvailabilityResponse2 from the cache, and courseData looks up
 * one tournament by id. Failures are logged to AppLogger and Crashlytics and passed to onError,
 * and store access starts only on subscription.
 */
package com.welriza.viya.booking.pricing;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.welriza.viya.booking.model2.AvailabilityResponse2;
import com.welriza.viya.booking.model2.ClubInfo;
import com.welriza.viya.booking.model2.CourseInfo;
import com.welriza.viya.booking.model2.PlayerType;
import com.welriza.viya.core.application.koin.BaseUseCase;
import com.welriza.viya.core.common.ResultStatus;
import com.welriza.viya.core.network.Resource;
import com.welriza.viya.golf.golfBooking.data.repository.GolfRepo;
import com.welriza.viya.helpers.AppLogger;
import com.welriza.viya.helpers.AppUtils;
import com.welriza.viya.helpers.TextHelper;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import java.util.List;

import org.koin.core.Koin;

public class GolfDbUseCase implements BaseUseCase {

    /**
     * The store shared by every operation, set once by the constructor.
     */
    GolfRepo.GolfDbData golfDb;

    public GolfDbUseCase(GolfRepo.GolfDbData golfDb) {
        this.golfDb = golfDb;
    }

    /**
     * When the stored tournament list has items, it is deleted through deleteTournaments. Each
     * incoming course is then stamped with the system language and the response's server time
     * before saveTournaments. A null incoming course list fails in the loop, and
     * saveMemberData's catch reports it.
     */
    private void saveMembers(AvailabilityResponse2 availabilityResponse) {

        List<CourseInfo> courseInfoList = this.golfDb.getTournaments();

        if ((courseInfoList != null && !courseInfoList.isEmpty())) {
            this.golfDb.deleteTournaments(courseInfoList);
        }

        for (CourseInfo course : availabilityResponse.getCourseList()) {
            course.setLocale(AppUtils.getSystemLanguage());
            course.setServerCurrentTime(availabilityResponse.getServerCurrentTime());
        }

        this.golfDb.saveTournaments(availabilityResponse.getCourseList());

    }

    /**
     * Replaces the cached clubs. Stored ones are deleted when present, each incoming club is
     * stamped with the system language, and then the list is saved. A null brand list throws
     * NullPointerException in the loop after the old clubs were already passed to deleteCourses,
     * and saveMemberData's catch reports it.
     */
    private void saveNonMembers(AvailabilityResponse2 availabilityResponse) {

        List<ClubInfo> clubInfoList = this.golfDb.getCourses();

        if ((clubInfoList != null && !clubInfoList.isEmpty())) {
            this.golfDb.deleteCourses(clubInfoList);
        }

        for (ClubInfo club : availabilityResponse.getBrandList()) {
            club.setLocale(AppUtils.getSystemLanguage());
        }

        this.golfDb.saveCourses(availabilityResponse.getBrandList());

    }

    /**
     * Existing players are deleted only when the list has items. savePlayers always
     * receives the incoming list, even null.
     */
    private void savePlayerTypes(AvailabilityResponse2 availabilityResponse) {

        List<PlayerType> playerList = this.golfDb.getPlayers();

        if ((playerList != null && !playerList.isEmpty())) {
            this.golfDb.deletePlayers(playerList);
        }

        this.golfDb.savePlayers(availabilityResponse.getPlayerTypeListRes());

    }

    /**
     * Builds a fresh response from the three cached lists and tags it MEMBER_LIST; the server time
     * is read from the first stored tournament, which saveMembers stamped with the response's
     * time.
     */
    private void fetchMemberList(SingleEmitter<Resource> singleEmitter) throws Exception {
        try {

            AvailabilityResponse2 availabilityResponse = new AvailabilityResponse2();
            availabilityResponse.setCourseList(this.golfDb.getTournaments());
            availabilityResponse.setPlayerTypeListRes(this.golfDb.getPlayers());
            availabilityResponse.setBrandList(this.golfDb.getCourses());

            // A null or empty cache skips the assignment, avoiding get(0) on an empty list, so
            // serverCurrentTime keeps its default.
            if (TextHelper.hasItems(this.golfDb.getTournaments())) {
                availabilityResponse.setServerCurrentTime(this.golfDb.getTournaments().get(0).getServerCurrentTime());
            }

            singleEmitter.onSuccess(
                    Resource.success(availabilityResponse, ResultStatus.MEMBER_LIST)
            );
        } catch (Exception e) {
            AppLogger.error(TeeTimeUseCase.class.getSimpleName(), e.getMessage());
            FirebaseCrashlytics.getInstance().log(e.getMessage());
            FirebaseCrashlytics.getInstance().recordException(e);
            singleEmitter.onError(e);
        }
    }

    /**
     * Store reads run on each subscription, not when this method is called.
     */
    public Single<Resource> memberList() {
        return Single.create(singleEmitter -> {
            fetchMemberList(singleEmitter);
        });
    }

    /**
     * Wraps whatever getTournamentById returns for the given id in a Resource tagged COURSE_DATA.
     */
    public Single<Resource> courseData(String id) {
        return Single.create(new SingleOnSubscribe<Resource>() {
            @Override
            public void subscribe(SingleEmitter<Resource> singleEmitter) throws Exception {
                try {

                    singleEmitter.onSuccess(
                            Resource.success(golfDb.getTournamentById(id), ResultStatus.COURSE_DATA)

                    );
                } catch (Exception e) {
                    AppLogger.error(GolfDbUseCase.class.getSimpleName(), e.getMessage());
                    FirebaseCrashlytics.getInstance().log(e.getMessage());
                    FirebaseCrashlytics.getInstance().recordException(e);
                    singleEmitter.onError(e);
                }
            }
        });
    }

    /**
     * Order is tournaments, players, then clubs; an exception at any step skips the rest and emits
     * onError, leaving earlier steps' writes in place.
     */
    public Single<Boolean> saveMemberData(AvailabilityResponse2 availabilityResponse) {
        return Single.create(new SingleOnSubscribe<Boolean>() {
            @Override
            public void subscribe(SingleEmitter<Boolean> singleEmitter) throws Exception {
                try {
                    saveMembers(availabilityResponse);
                    savePlayerTypes(availabilityResponse);
                    saveNonMembers(availabilityResponse);

                    singleEmitter.onSuccess(
                            true
                    );

                } catch (Exception e) {
                    AppLogger.error(TeeTimeUseCase.class.getSimpleName(), e.getMessage());
                    FirebaseCrashlytics.getInstance().log(e.getMessage());
                    FirebaseCrashlytics.getInstance().recordException(e);
                    singleEmitter.onError(e);
                }
            }
        });
    }


    @Override
    public Koin getKoin() {
        return null;
    }
}
