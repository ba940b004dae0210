/*
 * encryptData draws a fresh 16-byte IV and encrypts the UTF-8 text with AES-CBC under the SHA-256
 * of the key text. It returns Base64 of the IV followed by the cipher text, and decryptData splits
 * that apart again. The same text therefore encrypts differently each time, and both sides need
 * only the key text.
 */
package com.norretra.ios.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts and decrypts request and response bodies when FeatureFlags.encryptionEnabled is on:
 * AES-CBC with a key derived from the given key text; the result is the random IV followed by the
 * cipher text, in Base64.
 */
public final class Encryption {
    private static final int IV_LENGTH = 16;

    private Encryption() {
    }

    public static String encryptData(String plainText, String key) throws GeneralSecurityException {
        byte[] iv = new byte[IV_LENGTH];
        new SecureRandom().nextBytes(iv);
        byte[] body = cipher(Cipher.ENCRYPT_MODE, key, iv).doFinal(plainText.getBytes(StandardCharsets.UTF_8));
        // Example: 20 plaintext bytes pad to 32 cipher bytes, so out has 48 bytes, the IV at 0 to
        // 15 and the cipher text at 16 to 47.
        byte[] out = Arrays.copyOf(iv, IV_LENGTH + body.length);
        System.arraycopy(body, 0, out, IV_LENGTH, body.length);
        return Base64.encodeToString(out, Base64.NO_WRAP);
    }

    public static String decryptData(String cipherText, String key) throws GeneralSecurityException {
        byte[] in = Base64.decode(cipherText, Base64.NO_WRAP);
        // Input of 16 bytes or fewer holds no cipher block. A wrong key or damaged data instead
        // fails in doFinal with a GeneralSecurityException.
        if (in.length <= IV_LENGTH) {
            throw new GeneralSecurityException("no cipher text");
        }
        Cipher cipher = cipher(Cipher.DECRYPT_MODE, key, Arrays.copyOf(in, IV_LENGTH));
        return new String(cipher.doFinal(in, IV_LENGTH, in.length - IV_LENGTH), StandardCharsets.UTF_8);
    }

    private static Cipher cipher(int mode, String key, byte[] iv) throws GeneralSecurityException {
        // SHA-256 always yields 32 bytes, so any key text becomes a 256-bit AES key.
        byte[] keyBytes = MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8));
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(keyBytes, "AES"), new IvParameterSpec(iv));
        return cipher;
    }
}
