/*
 * Checks the AppUtils pair as the app uses it: decrypt turns a value into a hidden one-line
 * string, and encrypt turns it back. Setting another value for the viya.cryptorKey system property
 * changes the result. After each test Koin is stopped and the property cleared, so it does not
 * carry over.
 */
package com.welriza.viya.core.encryption;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import com.welriza.viya.helpers.AppUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContextExtKt;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CryptorTest {

    @After
    public void stop() {
        GlobalContextExtKt.stopKoin();
        System.clearProperty("viya.cryptorKey");
    }

    @Test
    public void decryptHidesAndEncryptRevealsTheValue() {
        String json = "{\"device_id\":\"abc\",\"random_number\":\"4200001700000000000RP10\",\"platform\":\"Android\"}";
        String hidden = AppUtils.decrypt(json);
        assertNotEquals(json, hidden);
        // The hidden form must be a single line.
        assertFalse(hidden.contains("\n"));
        assertEquals(json, AppUtils.encrypt(hidden));
    }

    @Test
    public void anotherKeySettingCannotReadTheValue() {
        String hidden = AppUtils.decrypt("1234");
        // The property is read at call time, so the next call already uses the other key.
        System.setProperty("viya.cryptorKey", "another-key");
        assertNotEquals(hidden, AppUtils.decrypt("1234"));
        // Revealing a value hidden under the first key gives an empty string, not the original
        // value.
        assertEquals("", AppUtils.encrypt(hidden));
    }
}
