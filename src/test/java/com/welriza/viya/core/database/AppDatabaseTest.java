/*
 * Writes an outlet through the Room DAO, then closes and drops the database singleton. It reopens
 * the database through DatabaseProvider and reads the row back, so both the stored data and the
 * reopen path are checked. TestProcess.reset runs both before and after the test, so neither a
 * leftover database nor a leftover state leaks between tests.
 */
package com.welriza.viya.core.database;

import static org.junit.Assert.assertEquals;

import com.welriza.viya.outlet.model.OutletInfo;

import com.welriza.viya.TestProcess;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppDatabaseTest {

    @Before
    @After
    public void reset() {
        TestProcess.reset();
    }

    @Test
    public void tablesOpenAndKeepWhatTheDaoWrote() {
        OutletInfo outlet = new OutletInfo();
        outlet.setOutletName("Marina Grill");
        outlet.setSubtitle("en");
        outlet.setBookingAllowed(true);
        DatabaseProvider.INSTANCE.getDatabase().outletModelDao().insertOutlet(outlet);

        // Close and open the database file again: Room checks every table against its schema.
        AppDatabase.Companion.getInstance().close();
        // Clearing the instance makes the next getDatabase build a new database object instead of
        // returning the closed one.
        AppDatabase.Companion.setInstance(null);
        AppDatabase reopened = DatabaseProvider.INSTANCE.getDatabase();

        List<OutletInfo> outlets = reopened.outletModelDao().getAllOutlets();
        // Exactly one row comes back after the reopen, so the insert was written to the file and
        // not kept only in the closed object.
        assertEquals(1, outlets.size());
        assertEquals("Marina Grill", outlets.get(0).getOutletName());
        // The count for the name and en finds the row whose subtitle was set to en.
        assertEquals(1, reopened.outletModelDao().countByNameAndLanguage("Marina Grill", "en"));
    }
}
