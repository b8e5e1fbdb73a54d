package com.welriza.viya.transactions.golf.data.database;

import com.welriza.viya.booking.model2.ClubInfo;
import com.welriza.viya.booking.model2.CourseInfo;
import com.welriza.viya.booking.model2.PlayerType;
import com.welriza.viya.core.database.DatabaseProvider;
import com.welriza.viya.helpers.AppUtils;
import com.welriza.viya.transactions.golf.data.repository.GolfTransactionRepo;

import java.util.List;

/**
 * Golf data stored through golfDao. The method names do not match the entities: "transactions" are
 * PlayerType rows, "players" are CourseInfo rows and "bookings" are ClubInfo rows.
 */
public class GolfTransactionDbDataImpl implements GolfTransactionRepo.GolfTransactionDbData {
    @Override
    public void saveTransactions(List<PlayerType> playerTypes) {
        DatabaseProvider.INSTANCE.getDatabase().golfDao().deletePlayerTypes(playerTypes);
    }

    @Override
    public void savePlayers(List<CourseInfo> players) {
        DatabaseProvider.INSTANCE.getDatabase().golfDao().deleteCourses(players);
    }

    @Override
    public List<CourseInfo> getPlayers() {
        // Only courses for the current system language are returned, so rows saved under another
        // language are not seen here.
        return DatabaseProvider.INSTANCE.getDatabase().golfDao().getCourses(AppUtils.getSystemLanguage());
    }

    @Override
    public void replacePlayers(List<CourseInfo> players) {
        DatabaseProvider.INSTANCE.getDatabase().golfDao().insertCourses(players);
    }

    @Override
    public List<PlayerType> getTransactions() {
        // Player types are read without a language filter, unlike courses and clubs.
        return DatabaseProvider.INSTANCE.getDatabase().golfDao().getPlayerTypes();
    }

    @Override
    public void saveBookings(List<ClubInfo> bookings) {
        DatabaseProvider.INSTANCE.getDatabase().golfDao().insertBrands(bookings);
    }

    @Override
    public List<ClubInfo> getBookings() {
        // Clubs are filtered by the current system language, like courses.
        return DatabaseProvider.INSTANCE.getDatabase().golfDao().getBrands(AppUtils.getSystemLanguage());
    }

    @Override
    public void replaceBookings(List<ClubInfo> bookings) {
        DatabaseProvider.INSTANCE.getDatabase().golfDao().deleteBrands(bookings);
    }

    @Override
    public void replaceTransactions(List<PlayerType> transactions) {
        DatabaseProvider.INSTANCE.getDatabase().golfDao().insertPlayerTypes(transactions);
    }
}
