package com.welriza.viya;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.welriza.viya.core.database.AppDatabase;
import com.welriza.viya.core.database.PreferenceStore;

import org.koin.core.context.GlobalContextExtKt;

import java.lang.reflect.Field;

/**
 * Robolectric makes a new Application for each test in one JVM, while the app keeps the preferences
 * and the database in statics, as one process would. reset() in @After makes the next test start
 * like a new process (LocalBroadcastManager's instance, a static too, included). (In @Before it would
 * also stop the Koin that the test's Application has just started.)
 */
public final class TestProcess {
    private TestProcess() {
    }

    public static void reset() {
        clearPreferences();
        AppDatabase db = AppDatabase.Companion.getInstance();
        if (db != null) db.close();
        AppDatabase.Companion.setInstance(null);
        GlobalContextExtKt.stopKoin();
        // the screens' local broadcast receivers (e.g. a dine receipt's) would hear the next test's broadcasts
        try {
            Field instance = LocalBroadcastManager.class.getDeclaredField("mInstance");
            instance.setAccessible(true);
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Drops PreferenceStore's statics, as a new process starts without them; Koin stays up. */
    public static void clearPreferences() {
        try {
            for (String name : new String[]{"prefs", "editor", "cachedSession"}) {
                Field field = PreferenceStore.class.getDeclaredField(name);
                field.setAccessible(true);
                field.set(null, null);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
