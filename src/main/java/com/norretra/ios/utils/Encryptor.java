package com.norretra.ios.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encodes the names and values kept in the session preferences, so they are not stored as plain
 * text. The encoding is deterministic (the same text always gives the same result), because a
 * stored entry is found again by encoding its key name anew. decrypt throws on anything that it
 * did not produce, such as an empty string or a plain default value.
 */
public final class Encryptor {
    private static final byte[] KEY = "prefs-key-0f3a9c".getBytes(StandardCharsets.UTF_8);
    private static final byte[] IV = "prefs-iv-7e21b54".getBytes(StandardCharsets.UTF_8);

    private Encryptor() {
    }

    public static String encrypt(String value) throws GeneralSecurityException {
        byte[] out = cipher(Cipher.ENCRYPT_MODE).doFinal(value.getBytes(StandardCharsets.UTF_8));
        return Base64.encodeToString(out, Base64.NO_WRAP);
    }

    public static String decrypt(String value) throws GeneralSecurityException {
        byte[] in = Base64.decode(value, Base64.NO_WRAP);
        if (in.length == 0) {
            throw new GeneralSecurityException("nothing to decrypt");
        }
        return new String(cipher(Cipher.DECRYPT_MODE).doFinal(in), StandardCharsets.UTF_8);
    }

    private static Cipher cipher(int mode) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(KEY, "AES"), new IvParameterSpec(IV));
        return cipher;
    }
}
