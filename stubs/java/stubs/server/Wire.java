/*
 * Part of the stand-in for the app's REST server (see StubServer): the app's own encoding of hidden
 * fields and of the DEVICE_DETAILS header, done by the app's util.encryption.Cryptor, whose
 * encrypt() reveals a hidden value and decrypt() hides one, as the app's callers use them.
 */
package stubs.server;

import com.welriza.viya.util.encryption.Cryptor;

import java.security.GeneralSecurityException;

final class Wire {
    private Wire() {
    }

    /** A value the app may send hidden: its plain text, or the value as sent when it is not hidden. */
    static String in(String value) {
        if (value == null || value.isEmpty()) return value;
        try {
            String plain = new Cryptor().encrypt(value);
            return plain == null || plain.isEmpty() ? value : plain;
        } catch (Exception e) {
            return value;
        }
    }

    /** A value the app reads as hidden: its Cryptor cipher text. */
    static String out(String value) {
        if (value == null || value.isEmpty()) return value;
        try {
            return new Cryptor().decrypt(value);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
