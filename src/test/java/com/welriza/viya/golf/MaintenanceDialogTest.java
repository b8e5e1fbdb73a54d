/*
 * Checks the course-maintenance dialog inside a Robolectric host activity. The text passed under
 * MAINTENANCE_MSG must appear in the message view, and pressing OK must send exactly one callback
 * with the OK-click status and remove the dialog.
 */
package com.welriza.viya.golf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.welriza.viya.TestProcess;
import com.welriza.viya.core.common.ApiResponse;
import com.welriza.viya.core.common.ResultStatus;
import com.welriza.viya.dialogs.MaintenanceDialogFragment;
import com.wasl.viya.app.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/** The member search's course-maintenance notice: shows the course's message; OK tells the screen and closes. */
@RunWith(RobolectricTestRunner.class)
public class MaintenanceDialogTest {

    @After
    public void stop() {
        // Runs after every test so that state held by TestProcess does not carry into the next
        // test.
        TestProcess.reset();
    }

    @Test
    public void showsTheMessageAndOkTellsTheScreen() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MaintenanceDialogFragment dialog = new MaintenanceDialogFragment();
        Bundle args = new Bundle();
        args.putString("MAINTENANCE_MSG", "Dunes Course is closed for maintenance on 20 Dec");
        dialog.setArguments(args);
        List<ApiResponse> results = new ArrayList<>();
        // Collects every callback result in a list, so the test can count the calls as well as
        // read their status.
        dialog.setCallBackListener(results::add);
        dialog.show(activity.getSupportFragmentManager(), "maintenance");
        // Drains the main looper so the show transaction and the dialog's setup run before its
        // views are read.
        ShadowLooper.idleMainLooper();

        TextView message = dialog.getDialog().findViewById(R.id.courseMsg);
        assertEquals("Dunes Course is closed for maintenance on 20 Dec", message.getText().toString());
        dialog.getDialog().findViewById(R.id.btn_ok).performClick();
        // Drains the looper again so the dismissal queued by the click finishes before isAdded is
        // checked.
        ShadowLooper.idleMainLooper();

        // Exactly one result is allowed, so a duplicate callback for one click fails here.
        assertEquals(1, results.size());
        assertEquals(ResultStatus.MAINTAINCE_DIALOG_OK_CLICK, results.get(0).getStatus());
        assertFalse(dialog.isAdded());
    }
}
