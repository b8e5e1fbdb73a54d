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

/**
 * Implements GolfDbData by forwarding every call to the golf DAO. The database is fetched from
 * DatabaseProvider on each call instead of being kept in a field.
 */
public class GolfDbDataImpl implements GolfRepo.GolfDbData {

    @Override
    public void savePlayers(List<PlayerType> playersList) {
        DatabaseProvider.getDatabase().getGolfDao().savePlayers(playersList);
    }

    @Override
    public void saveTournaments(List<CourseInfo> toursList) {
        DatabaseProvider.getDatabase().getGolfDao().saveTournaments(toursList);
    }

    /**
     * Results are filtered by the current system language, so the same stored rows can give
     * different lists after the device language changes. getPlayers and getBookings take no
     * language.
     */
    @Override
    public List<CourseInfo> getTournaments() {
        return DatabaseProvider.getDatabase().getGolfDao().getTournaments(AppUtils.getSystemLanguage());
    }

    @Override
    public void replaceTournaments(List<CourseInfo> toursList) {
        DatabaseProvider.getDatabase().getGolfDao().replaceTournaments(toursList);
    }

    @Override
    public List<PlayerType> getPlayers() {
        return DatabaseProvider.getDatabase().getGolfDao().getPlayers();
    }

    @Override
    public void saveCourses(List<ClubInfo> courseList) {
        DatabaseProvider.getDatabase().getGolfDao().saveCourses(courseList);
    }

    @Override
    public List<ClubInfo> getCourses() {
        return DatabaseProvider.getDatabase().getGolfDao().getCourses(AppUtils.getSystemLanguage());
    }

    @Override
    public void replaceCourses(List<ClubInfo> courseList) {
        DatabaseProvider.getDatabase().getGolfDao().replaceCourses(courseList);
    }

    @Override
    public void replacePlayers(List<PlayerType> playersList) {
        DatabaseProvider.getDatabase().getGolfDao().replacePlayers(playersList);
    }

    /**
     * Takes an ArrayList, while replaceBookings accepts any List.
     */
    @Override
    public void saveBookings(ArrayList<SlotTime> bookingsList) {
        DatabaseProvider.getDatabase().getGolfDao().saveBookings(bookingsList);
    }

    @Override
    public void replaceBookings(List<SlotTime> bookingsList) {
        DatabaseProvider.getDatabase().getGolfDao().replaceBookings(bookingsList);
    }

    @Override
    public void deleteBooking(long booking_id) {
        DatabaseProvider.getDatabase().getGolfDao().deleteBooking(booking_id);
    }
    /**
     * The system language is passed along with the id, as getTournaments does.
     */
    @Override
    public CourseInfo getTournamentById(String tournament_id) {
        return DatabaseProvider.getDatabase().getGolfDao().getTournamentById(tournament_id,AppUtils.getSystemLanguage());
    }

    @Override
    public void clearAll() {
        DatabaseProvider.getDatabase().getGolfDao().clearAll();
    }
    @Override
    public List<SlotTime> getBookings() {
        return DatabaseProvider.getDatabase().getGolfDao().getBookings();
    }
}
