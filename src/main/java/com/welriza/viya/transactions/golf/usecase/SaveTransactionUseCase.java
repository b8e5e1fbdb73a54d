/*
 * Replaces the locally stored courses, player types and clubs with the lists from one
 * AvailabilityResponse2. saveTransaction runs the three private save steps in order: courses, then
 * player types, then clubs. Each step reads the stored rows, deletes them if there are any, and
 * inserts the new list. Courses and clubs are first tagged with the system language, and courses
 * also with the server time. An exception in any step skips the steps after it, is logged, and
 * reaches the subscriber through onError.
 */
package com.welriza.viya.transactions.golf.usecase;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.welriza.viya.booking.model2.AvailabilityResponse2;
import com.welriza.viya.booking.model2.ClubInfo;
import com.welriza.viya.booking.model2.CourseInfo;
import com.welriza.viya.booking.model2.PlayerType;
import com.welriza.viya.core.application.koin.BaseUseCase;
import com.welriza.viya.helpers.AppLogger;
import com.welriza.viya.helpers.AppUtils;
import com.welriza.viya.helpers.TextHelper;
import com.welriza.viya.transactions.golf.data.repository.GolfTransactionRepo;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import java.util.List;

import org.koin.core.Koin;

// Class to insert and update complete booking details
public class SaveTransactionUseCase implements BaseUseCase {

    /**
     * Local store; every read, delete and insert in this class goes through it.
     */
    GolfTransactionRepo.GolfTransactionDbData dbData;

    public SaveTransactionUseCase(GolfTransactionRepo.GolfTransactionDbData dbData) {
        this.dbData = dbData;
    }

    // replace the stored course list, tagging each entry with locale and server time
    private void saveCourses(AvailabilityResponse2 availability){

        // The old rows are read and deleted before the insert, so after this step only the new
        // list is stored.
        List<CourseInfo> oldCourses = dbData.getCourses();
        if(TextHelper.hasItems(oldCourses)){
            dbData.deleteCourses(oldCourses);
        }
        // When hasItems is false the tagging loop is skipped, but the list still goes to
        // insertCourses unchanged.
        if(TextHelper.hasItems(availability.getCourseList())){

            for(CourseInfo course: availability.getCourseList()){
                course.setLocale(AppUtils.getSystemLanguage());
                course.setServerCurrentTime(availability.getServerCurrentTime());
            }

        }
        dbData.insertCourses(availability.getCourseList());

    }


    // replace the stored brand list
    private void saveClubs(AvailabilityResponse2 availability){

        // Same delete-then-insert pattern as courses, but the tagging loop runs without a hasItems
        // check.
        List<ClubInfo> brandsOld =   dbData.getClubs();
        if(TextHelper.hasItems(brandsOld)){
            dbData.deleteClubs(brandsOld);
        }

        // A null brand list throws here, and saveTransaction reports that through onError before
        // any clubs are inserted.
        for(ClubInfo brand: availability.getBrandList()){
            brand.setLocale(AppUtils.getSystemLanguage());
        }

        dbData.insertClubs(availability.getBrandList());

    }

    // replace the stored player type list
    private void savePlayerTypes(AvailabilityResponse2 availability) {
        List<PlayerType> oldPlayerList = dbData.getPlayerTypes();

        // Checked inline instead of with TextHelper.hasItems; player types are inserted as
        // received, with no locale tag.
        if(oldPlayerList != null && !oldPlayerList.isEmpty()){
            dbData.deletePlayerTypes(oldPlayerList);
        }
        dbData.insertPlayerTypes(availability.getPlayerTypeListRes());

    }

    /**
     * The work runs on each subscription, on whatever scheduler the caller subscribes on, since
     * none is set here.
     */
    public Single<Boolean> saveTransaction(final AvailabilityResponse2 availability){
        return Single.create(new SingleOnSubscribe<Boolean>() {
            @Override
            public void subscribe(SingleEmitter<Boolean> emitter) throws Exception {
                try{
                    saveCourses(availability);
                    savePlayerTypes(availability);
                    saveClubs(availability);

                    // true is emitted only after all three steps finish without an exception.
                    emitter.onSuccess(true);

                }catch (Exception e){
                    AppLogger.error(SaveTransactionUseCase.class.getSimpleName(), e.getMessage());
                    com.welriza.viya.util.firebase.AnalyticsLogger.log(e.getMessage());
                    com.welriza.viya.util.firebase.AnalyticsLogger.recordException(e);
                    emitter.onError(e);
                }
            }
        });
    }

    @Override
    public Koin getKoin() {
        return null;
    }
}
