/*
 * Saves a session holding a hidden access token and login id, then reads it back in two ways. The
 * first reads the shared-preferences XML file directly, as a new process would. The second goes
 * through PreferenceStore after TestProcess.clearPreferences. Preferences are cleared before the
 * test and Koin is stopped after it.
 */
package com.welriza.viya.core.database;

import com.welriza.viya.TestProcess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.android.internal.util.XmlUtils;
import com.google.gson.Gson;
import com.welriza.viya.helpers.AppUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContextExtKt;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileInputStream;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class SessionStoreTest {

    @Before
    public void start() throws Exception {
        TestProcess.clearPreferences();
    }

    @After
    public void stop() {
        GlobalContextExtKt.stopKoin();
    }

    @Test
    public void savedSessionIsReadBackFromTheFileAfterARestart() throws Exception {
        // AppUtils.decrypt gives the hidden form, and the session stores that form as is.
        String wireToken = AppUtils.decrypt("Bearer access-token-1");
        UserSession session = PreferenceStore.getSession();
        session.setAccessToken(wireToken);
        session.setUserLoginId(AppUtils.decrypt("971500000001"));
        session.setLogin(true);
        PreferenceStore.saveSession(session);

        // A new process has only the preferences file: flush it and read it as the next start would.
        Context app = RuntimeEnvironment.getApplication();
        // commit blocks until its write is done, so the file read next holds the saved session.
        // The assert needs it to report success.
        assertTrue(app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE).edit().commit());
        // The preferences file is named after the package and sits under shared_prefs in the app's
        // data directory.
        File file = new File(app.getDataDir(), "shared_prefs/" + app.getPackageName() + ".xml");
        Map<?, ?> stored;
        try (FileInputStream in = new FileInputStream(file)) {
            stored = XmlUtils.readMapXml(in);
        }
        // The whole session is one JSON string under PREF_OBJECT, parsed back with Gson.
        UserSession restored = new Gson().fromJson((String) stored.get("PREF_OBJECT"), UserSession.class);

        assertEquals(wireToken, restored.getAccessToken());
        // The stored login id is in hidden form and reveals through AppUtils.encrypt to the number
        // that was set.
        assertEquals("971500000001", AppUtils.encrypt(restored.getUserLoginId()));
        assertTrue(restored.isLogin());

        // After the preferences are cleared again, PreferenceStore must still return the token and
        // the login flag from what was saved.
        TestProcess.clearPreferences();
        assertEquals(wireToken, PreferenceStore.getSession().getAccessToken());
        assertTrue(PreferenceStore.getSession().isLogin());
    }
}
