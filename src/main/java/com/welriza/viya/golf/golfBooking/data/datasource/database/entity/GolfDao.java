package com.welriza.viya.golf.golfBooking.data.datasource.database.entity;

import com.welriza.viya.golf.booking.model.SlotTime;
import com.welriza.viya.booking.model2.ClubInfo;
import com.welriza.viya.booking.model2.CourseInfo;
import com.welriza.viya.booking.model2.PlayerType;

import java.util.ArrayList;
import java.util.List;

/**
 * Storage contract for golf lookup data. The getters filter by a String course id, while
 * deleteById takes a long.
 */
public interface GolfDao {

    void insertPlayerTypes(List<CourseInfo> playerTypes);

    List<CourseInfo> getPlayerTypes(String courseId);

    CourseInfo getPlayerType(String courseId, String playerTypeId);

    /**
     * This is the only method that keys courses by long, so convert the id before calling.
     */
    void deleteById(long courseId);

    void replacePlayerTypes(List<CourseInfo> playerTypes);

    void insertBrands(ArrayList<SlotTime> brands);

    List<SlotTime> getBrands();

    void replaceBrands(List<SlotTime> brands);

    void insertSlots(List<PlayerType> slots);

    List<PlayerType> getSlots();

    void replaceSlots(List<PlayerType> slots);

    void insertPrices(List<ClubInfo> prices);

    List<ClubInfo> getPrices(String courseId);

    void replaceBrandsPrices(List<ClubInfo> prices);

    void clearAll();
}
