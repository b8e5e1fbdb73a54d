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

    GolfTransactionRepo.GolfTransactionDbData dbData;

    public SaveTransactionUseCase(GolfTransactionRepo.GolfTransactionDbData dbData) {
        this.dbData = dbData;
    }

    // replace the stored course list, tagging each entry with locale and server time
    private void saveMembers(AvailabilityResponse2 groups){

        List<CourseInfo> oldBooking = dbData.getCourses();
        if(TextHelper.hasItems(oldBooking)){
            dbData.saveCourses(oldBooking);
        }
        // When hasItems is false the tagging loop is skipped, but the list still goes to
        // replaceCourses unchanged.
        if(TextHelper.hasItems(groups.getCourseList())){

            for(CourseInfo group: groups.getCourseList()){
                group.setLocale(AppUtils.getSystemLanguage());
                // Every course gets the server time from the response, not the device clock.
                group.setServerCurrentTime(groups.getServerCurrentTime());
            }

        }
        dbData.replaceCourses(groups.getCourseList());

    }


    // replace the stored brand list
    private void saveItems(AvailabilityResponse2 groups){

        List<ClubInfo> brandsOld =   dbData.getClubs();
        if(TextHelper.hasItems(brandsOld)){
            dbData.replaceClubs(brandsOld);
        }

        // This loop has no hasItems guard, so a null brand list throws here. saveTransaction then
        // reports that error after courses and player types are already written.
        for(ClubInfo brand: groups.getBrandList()){
            brand.setLocale(AppUtils.getSystemLanguage());
        }

        dbData.saveClubs(groups.getBrandList());

    }

    // replace the stored player type list
    private void saveDetails(AvailabilityResponse2 groups) {
        List<PlayerType> oldPlayerList = dbData.getPlayerTypes();

        if(oldPlayerList != null && !oldPlayerList.isEmpty()){
            dbData.savePlayerTypes(oldPlayerList);
        }
        dbData.replacePlayerTypes(groups.getPlayerTypeListRes());

    }

    /**
     * Nothing runs until subscribed. The three saves run in this order: courses, player types,
     * brands. Emits true only when all three finish. An exception stops the remaining saves and
     * leaves earlier writes in place; it is logged, sent to Crashlytics and passed to the
     * subscriber.
     */
    public Single<Boolean> saveTransaction(final AvailabilityResponse2 groups){
        return Single.create(new SingleOnSubscribe<Boolean>() {
            @Override
            public void subscribe(SingleEmitter<Boolean> emitter) throws Exception {
                try{
                    saveMembers(groups);
                    saveDetails(groups);
                    saveItems(groups);

                    emitter.onSuccess(true);

                }catch (Exception new_application){
                    AppLogger.error(SaveTransactionUseCase.class.getSimpleName(), new_application.getMessage());
                    com.welriza.viya.util.firebase.AnalyticsLogger.log(new_application.getMessage());
                    com.welriza.viya.util.firebase.AnalyticsLogger.recordException(new_application);
                    emitter.onError(new_application);
                }
            }
        });
    }

    @Override
    public Koin getKoin() {
        return null;
    }
}
