/*
 * Implements GolfTransactionDbData by forwarding each call to the golf DAO of the database from
 * DatabaseProvider.INSTANCE. The database is looked up again on every call instead of being held
 * in a field, and the class keeps no state of its own. Course and club reads pass
 * AppUtils.getSystemLanguage() to the DAO, while player-type reads take no language.
 */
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
    public void deletePlayerTypes(List<PlayerType> playerTypes) {
        DatabaseProvider.INSTANCE.getDatabase().golfDao().deletePlayerTypes(playerTypes);
    }

    @Override
    public void deleteCourses(List<CourseInfo> courses) {
        DatabaseProvider.INSTANCE.getDatabase().golfDao().deleteCourses(courses);
    }

    @Override
    public List<CourseInfo> getCourses() {
        // The language is read at call time, so a change to the system language affects the next
        // read without any reset here.
        return DatabaseProvider.INSTANCE.getDatabase().golfDao().getCourses(AppUtils.getSystemLanguage());
    }

    @Override
    public void insertCourses(List<CourseInfo> courses) {
        DatabaseProvider.INSTANCE.getDatabase().golfDao().insertCourses(courses);
    }

    @Override
    public List<PlayerType> getPlayerTypes() {
        return DatabaseProvider.INSTANCE.getDatabase().golfDao().getPlayerTypes();
    }

    @Override
    public void insertClubs(List<ClubInfo> clubs) {
        // The club methods map onto the DAO's brand methods: insertClubs, getClubs and deleteClubs
        // call insertBrands, getBrands and deleteBrands.
        DatabaseProvider.INSTANCE.getDatabase().golfDao().insertBrands(clubs);
    }

    @Override
    public List<ClubInfo> getClubs() {
        return DatabaseProvider.INSTANCE.getDatabase().golfDao().getBrands(AppUtils.getSystemLanguage());
    }

    @Override
    public void deleteClubs(List<ClubInfo> clubs) {
        DatabaseProvider.INSTANCE.getDatabase().golfDao().deleteBrands(clubs);
    }

    @Override
    public void insertPlayerTypes(List<PlayerType> playerTypes) {
        DatabaseProvider.INSTANCE.getDatabase().golfDao().insertPlayerTypes(playerTypes);
    }
}
