package com.welriza.viya.transactions.golf.data.database;

import com.welriza.viya.booking.model2.ClubInfo;
import com.welriza.viya.booking.model2.CourseInfo;
import com.welriza.viya.booking.model2.PlayerType;
import com.welriza.viya.core.database.DatabaseProvider;
import com.welriza.viya.helpers.AppUtils;
import com.welriza.viya.transactions.golf.data.repository.GolfTransactionRepo;

import java.util.List;

/**
 * Golf data stored through golfDao: PlayerType, CourseInfo and ClubInfo rows.
 */
public class GolfTransactionDbDataImpl implements GolfTransactionRepo.GolfTransactionDbData {
    @Override
    public void savePlayerTypes(List<PlayerType> playerTypes) {
        DatabaseProvider.INSTANCE.getDatabase().golfDao().insertSlots(playerTypes);
    }

    @Override
    public void saveCourses(List<CourseInfo> courses) {
        DatabaseProvider.INSTANCE.getDatabase().golfDao().insertPlayerTypes(courses);
    }

    @Override
    public List<CourseInfo> getCourses() {
        // Only courses for the current system language are returned, so rows saved under another
        // language are not seen here.
        return DatabaseProvider.INSTANCE.getDatabase().golfDao().getPlayerTypes(AppUtils.getSystemLanguage());
    }

    @Override
    public void replaceCourses(List<CourseInfo> courses) {
        DatabaseProvider.INSTANCE.getDatabase().golfDao().replacePlayerTypes(courses);
    }

    @Override
    public List<PlayerType> getPlayerTypes() {
        // Player types are read without a language filter, unlike courses and clubs.
        return DatabaseProvider.INSTANCE.getDatabase().golfDao().getSlots();
    }

    @Override
    public void saveClubs(List<ClubInfo> clubs) {
        DatabaseProvider.INSTANCE.getDatabase().golfDao().insertPrices(clubs);
    }

    @Override
    public List<ClubInfo> getClubs() {
        // Clubs are filtered by the current system language, like courses.
        return DatabaseProvider.INSTANCE.getDatabase().golfDao().getPrices(AppUtils.getSystemLanguage());
    }

    @Override
    public void replaceClubs(List<ClubInfo> clubs) {
        DatabaseProvider.INSTANCE.getDatabase().golfDao().replaceBrandsPrices(clubs);
    }

    @Override
    public void replacePlayerTypes(List<PlayerType> playerTypes) {
        DatabaseProvider.INSTANCE.getDatabase().golfDao().replaceSlots(playerTypes);
    }
}
