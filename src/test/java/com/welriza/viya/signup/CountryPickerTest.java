package com.welriza.viya.signup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.tt.main.ttcountrypicker.activity.SearchCountryActivity;
import com.welriza.viya.core.application.ViyaApp;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContextExtKt;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.countrypicker.ViewIds;
import app.countrypicker.main.picker.util.builder.CountryCodeBuilder;
import app.countrypicker.model.CountryModel;

/**
 * The country picker lists the countries file from the assets, filters by name or code and returns the picked
 * country under RESULT_MODEL with result code 200; LoginActivity's default country comes from the same file.
 */
@RunWith(RobolectricTestRunner.class)
public class CountryPickerTest {

    @After
    public void stop() {
        GlobalContextExtKt.stopKoin();
    }

    private static RecyclerView loaded(SearchCountryActivity activity) throws InterruptedException {
        RecyclerView list = activity.findViewById(ViewIds.RECYCLER_VIEW);
        // the list loads on an io thread (after a one second shimmer) and shows on the main thread
        for (int i = 0; i < 1500 && list.getAdapter().getItemCount() == 0; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        list.measure(0, 0);
        list.layout(0, 0, 1080, 5000);
        return list;
    }

    @Test
    public void pickingAFilteredCountryReturnsIt() throws Exception {
        ActivityController<SearchCountryActivity> controller = Robolectric.buildActivity(SearchCountryActivity.class).setup();
        SearchCountryActivity activity = controller.get();
        RecyclerView list = loaded(activity);
        // all countries of countries.json, then the frequently used ones of countries_default.json
        assertEquals(18, list.getAdapter().getItemCount());

        ((EditText) activity.findViewById(ViewIds.SEARCH_INPUT)).setText("jord");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, list.getAdapter().getItemCount());
        list.layout(0, 0, 1080, 5000);
        list.getChildAt(0).findViewById(ViewIds.container).performClick();

        assertEquals(200, shadowOf(activity).getResultCode());
        CountryModel picked = (CountryModel) shadowOf(activity).getResultIntent().getSerializableExtra("RESULT_MODEL");
        assertEquals("JO", picked.getCountryCode());
        assertEquals("962", picked.getDialCode());
    }

    @Test
    public void defaultCountryIsLookedUpByItsCode() {
        CountryCodeBuilder builder = new CountryCodeBuilder(ViyaApp.getInstance());
        builder.setCountryCode("ae");
        builder.setLanguage("EN");
        CountryModel uae = builder.build();
        assertEquals("971", uae.getDialCode());
        // the row's flag drawable id, as the picker sets it
        assertEquals(com.wasl.viya.app.R.drawable.flag_ae, uae.getIndex());

        assertNull(new CountryCodeBuilder(ViyaApp.getInstance()).setCountryCode("ZZ").build());
    }
}
