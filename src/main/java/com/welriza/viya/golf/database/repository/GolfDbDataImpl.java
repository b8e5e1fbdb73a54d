/*
 * Implements the golf repository's local data interface by forwarding every call to the golf DAO
 * of the database held by DatabaseProvider.INSTANCE, fetched anew on each call. Repository names
 * and DAO names differ: tournaments map to course methods, courses to brand methods, and bookings
 * to cart tee time methods. Course and tournament reads pass the current system language to the
 * DAO, while player and booking reads take no language.
 */
package com.welriza.viya.golf.database.repository;

import com.welriza.viya.helpers.AppUtils;
import com.welriza.viya.core.database.DatabaseProvider;
import com.welriza.viya.golf.golfBooking.data.repository.GolfRepo;
import com.welriza.viya.golf.booking.model.SlotTime;
import com.welriza.viya.booking.model2.ClubInfo;
import com.welriza.viya.booking.model2.CourseInfo;
import com.welriza.viya.booking.model2.PlayerType;

import java.util.ArrayList;
import java.util.List;

public class GolfDbDataImpl implements GolfRepo.GolfDbData {

    @Override
    public void deletePlayers(List<PlayerType> playersList) {
        DatabaseProvider.INSTANCE.getDatabase().golfDao().deletePlayerTypes(playersList);
    }

    @Override
    public void deleteTournaments(List<CourseInfo> toursList) {
        DatabaseProvider.INSTANCE.getDatabase().golfDao().deleteCourses(toursList);
    }

    @Override
    public List<CourseInfo> getTournaments() {
        // The language is read at call time, so a change of system language changes the argument
        // on the next call.
        return DatabaseProvider.INSTANCE.getDatabase().golfDao().getCourses(AppUtils.getSystemLanguage());
    }

    @Override
    public void saveTournaments(List<CourseInfo> toursList) {
        DatabaseProvider.INSTANCE.getDatabase().golfDao().insertCourses(toursList);
    }

    @Override
    public List<PlayerType> getPlayers() {
        return DatabaseProvider.INSTANCE.getDatabase().golfDao().getPlayerTypes();
    }

    @Override
    public void saveCourses(List<ClubInfo> courseList) {
        // Goes to the DAO's brand insert, not its course insert, which holds tournaments.
        DatabaseProvider.INSTANCE.getDatabase().golfDao().insertBrands(courseList);
    }

    @Override
    public List<ClubInfo> getCourses() {
        return DatabaseProvider.INSTANCE.getDatabase().golfDao().getBrands(AppUtils.getSystemLanguage());
    }

    @Override
    public void deleteCourses(List<ClubInfo> courseList) {
        DatabaseProvider.INSTANCE.getDatabase().golfDao().deleteBrands(courseList);
    }

    @Override
    public void savePlayers(List<PlayerType> playersList) {
        DatabaseProvider.INSTANCE.getDatabase().golfDao().insertPlayerTypes(playersList);
    }

    /**
     * Takes an ArrayList, while saveBookings accepts any List.
     */
    @Override
    public void deleteBookings(ArrayList<SlotTime> bookingsList) {
        DatabaseProvider.INSTANCE.getDatabase().golfDao().deleteCartTeeTimes(bookingsList);
    }

    @Override
    public void saveBookings(List<SlotTime> bookingsList) {
        DatabaseProvider.INSTANCE.getDatabase().golfDao().insertCartTeeTimes(bookingsList);
    }

    @Override
    public void deleteBooking(long booking_id) {
        // Removes one cart tee time by its id, unlike deleteBookings, which takes the entries
        // themselves.
        DatabaseProvider.INSTANCE.getDatabase().golfDao().deleteCartTeeTimeById(booking_id);
    }
    @Override
    public CourseInfo getTournamentById(String tournament_id) {
        // Looks up one tournament by its id and the current system language together.
        return DatabaseProvider.INSTANCE.getDatabase().golfDao().getCourse(tournament_id,AppUtils.getSystemLanguage());
    }

    @Override
    public void clearBookings() {
        // Removes every cart tee time through the DAO's delete-all call, with no list needed.
        DatabaseProvider.INSTANCE.getDatabase().golfDao().deleteAllCartTeeTimes();
    }
    @Override
    public List<SlotTime> getBookings() {
        return DatabaseProvider.INSTANCE.getDatabase().golfDao().getCartTeeTimes();
    }
}
