/*
 * Builds an Intent that opens Chuck's MainActivity; the new-task flag lets it start from a context
 * that is not an activity.
 */
package app.chuck;

import android.content.Context;
import android.content.Intent;

import com.readystatesoftware.chuck.internal.ui.MainActivity;

public class ChuckLauncher {

    public static Intent createLaunchIntent(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }
}
