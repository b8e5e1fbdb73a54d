package com.welriza.viya.golf.golfBooking.data.datasource.database.entity;

import com.welriza.viya.golf.booking.model.SlotTime;
import com.welriza.viya.booking.model2.ClubInfo;
import com.welriza.viya.booking.model2.CourseInfo;
import com.welriza.viya.booking.model2.PlayerType;

import java.util.ArrayList;
import java.util.List;

/**
 * Storage contract for golf lookup data. The getters filter by a String locale, while
 * deleteCartTeeTimeById takes a long.
 */
public interface GolfDao {

    void deleteCourses(List<CourseInfo> courses);

    List<CourseInfo> getCourses(String locale);

    CourseInfo getCourse(String courseId, String locale);

    /**
     * This is the only method that keys rows by long, so convert the id before calling.
     */
    void deleteCartTeeTimeById(long id);

    void insertCourses(List<CourseInfo> courses);

    void deleteCartTeeTimes(ArrayList<SlotTime> teeTimes);

    List<SlotTime> getCartTeeTimes();

    void insertCartTeeTimes(List<SlotTime> teeTimes);

    void deletePlayerTypes(List<PlayerType> playerTypes);

    List<PlayerType> getPlayerTypes();

    void insertPlayerTypes(List<PlayerType> playerTypes);

    void insertBrands(List<ClubInfo> brands);

    List<ClubInfo> getBrands(String locale);

    void deleteBrands(List<ClubInfo> brands);

    void deleteAllCartTeeTimes();
}
