package com.welriza.viya.util.encryption;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The names follow the app's callers: encrypt reveals a hidden value, decrypt hides a plain one.
 * Hidden = AES-256/CBC/PKCS5 with key SHA-256 of the setting {@code viya.cryptorKey} and a fixed
 * zero IV (equal values give equal hidden texts), as one-line Base64 (values go into HTTP headers).
 */
public class Cryptor {
    public String encrypt(String hidden) throws GeneralSecurityException {
        return new String(cipher(Cipher.DECRYPT_MODE).doFinal(Base64.getMimeDecoder().decode(hidden)), StandardCharsets.UTF_8);
    }

    public String encryptNoWrap(String hidden) throws GeneralSecurityException {
        return encrypt(hidden);
    }

    public String decrypt(String value) throws GeneralSecurityException {
        return Base64.getEncoder().encodeToString(cipher(Cipher.ENCRYPT_MODE).doFinal(value.getBytes(StandardCharsets.UTF_8)));
    }

    private static Cipher cipher(int mode) throws GeneralSecurityException {
        byte[] key = MessageDigest.getInstance("SHA-256").digest(System.getProperty("viya.cryptorKey", "viya-local-cryptor-key").getBytes(StandardCharsets.UTF_8));
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(key, "AES"), new IvParameterSpec(new byte[16]));
        return cipher;
    }
}
