package com.welriza.viya.util.encryption;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts the app's own values for storage and the wire: AES-256/CBC with PKCS5 padding, key =
 * SHA-256 of the setting {@code viya.cryptorKey}, and a fixed zero IV so that equal values give
 * equal cipher texts. The Base64 text has no line breaks, as values also go into HTTP headers.
 */
public class Cryptor {
    public String encrypt(String value) throws GeneralSecurityException {
        return encryptNoWrap(value);
    }

    public String encryptNoWrap(String value) throws GeneralSecurityException {
        return Base64.getEncoder().encodeToString(cipher(Cipher.ENCRYPT_MODE).doFinal(value.getBytes(StandardCharsets.UTF_8)));
    }

    public String decrypt(String value) throws GeneralSecurityException {
        return new String(cipher(Cipher.DECRYPT_MODE).doFinal(Base64.getMimeDecoder().decode(value)), StandardCharsets.UTF_8);
    }

    private static Cipher cipher(int mode) throws GeneralSecurityException {
        byte[] key = MessageDigest.getInstance("SHA-256").digest(System.getProperty("viya.cryptorKey", "viya-local-cryptor-key").getBytes(StandardCharsets.UTF_8));
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(key, "AES"), new IvParameterSpec(new byte[16]));
        return cipher;
    }
}
