/*
 * Builds one RoomAdapter row from a JSON room and checks the name, formatted price and guest line
 * in the row's text views. The row is made through the adapter's own create and bind calls. Every
 * test builds fresh rows, and the @After step returns TestProcess to its reset state.
 */
package com.welriza.viya.booking.adapter;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.widget.FrameLayout;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.welriza.viya.TestProcess;
import com.welriza.viya.booking.model5.Room;
import com.welriza.viya.core.application.ViyaApp;
import com.welriza.viya.helpers.AppUtils;
import com.wasl.viya.app.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

/** The room rows of a web hotel booking: name, price with currency, and the guests line. */
@RunWith(RobolectricTestRunner.class)
public class RoomAdapterTest {

    @After
    public void stop() {
        TestProcess.reset();
    }

    /**
     * Gson turns the JSON into a Room, so the keys roomDesc, roomPrice, adult and child must match
     * the model's fields. A FrameLayout is the parent the row is inflated into, and binding
     * position 0 shows the only room in the list.
     */
    private android.view.View row(int adult, int child) {
        JsonObject json = new JsonObject();
        json.addProperty("roomDesc", "Deluxe king");
        json.addProperty("roomPrice", AppUtils.INSTANCE.decrypt("1200"));
        json.addProperty("adult", adult);
        json.addProperty("child", child);
        Context context = ViyaApp.getInstance();
        RoomAdapter adapter = new RoomAdapter();
        adapter.updateRooms(context, Collections.singletonList(new Gson().fromJson(json, Room.class)));
        RoomAdapter.RoomViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(context), 0);
        adapter.onBindViewHolder(holder, 0);
        return holder.itemView;
    }

    private String text(android.view.View row, int id) {
        return ((android.widget.TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void aRoomShowsItsPriceAndGuests() {
        android.view.View row = row(2, 1);
        assertEquals("Deluxe king", text(row, R.id.roomNameTxt));
        assertEquals("AED 1,200.00", text(row, R.id.roomriceTxt));
        assertEquals("2 Adults, 1 Child", text(row, R.id.roomMemberTxt));
    }

    @Test
    public void childrenOnlyAndNoGuests() {
        // With no adults only the children part appears, in the plural for 3. With no guests at
        // all the line is empty rather than showing zero counts.
        assertEquals("3 Children", text(row(0, 3), R.id.roomMemberTxt));
        assertEquals("", text(row(0, 0), R.id.roomMemberTxt));
    }
}
