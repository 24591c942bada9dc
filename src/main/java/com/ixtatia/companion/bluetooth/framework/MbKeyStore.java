/*
 * Encrypts and decrypts the strings the vehicle database stores, through the shared instance from
 * getInstance. encryptData and decryptData both get the AES key from key(), which loads it from
 * private preferences or makes and saves it on first use, then keeps it in memory. The app context
 * from DataStore must be set before the first call to either method.
 */
package com.ixtatia.companion.bluetooth.framework;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts the values that the vehicle database keeps: AES-GCM with a key made on first use and kept
 * in the app's private preferences. Encrypted text is Base64 of the IV followed by the cipher text.
 */
class MbKeyStore {

    private static final String TAG = MbKeyStore.class.getSimpleName();
    private static final String PREFERENCES = "MbCompanionKeyStore";
    private static final String KEY_NAME = "databaseKey";
    private static final int IV_LENGTH = 12;

    private static MbKeyStore instance;

    private final SecureRandom random = new SecureRandom();
    private SecretKey key;

    static synchronized MbKeyStore getInstance() {
        if (instance == null) {
            instance = new MbKeyStore();
        }
        return instance;
    }

    /**
     * Null stays null.
     */
    String encryptData(String data) {
        if (data == null) {
            return null;
        }
        try {
            byte[] iv = new byte[IV_LENGTH];
            // A fresh random IV for each value, since AES-GCM must not reuse an IV with the same
            // key.
            random.nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, key(), new GCMParameterSpec(128, iv));
            // doFinal adds a 16-byte tag (128 bits). For "abc", 3 + 16 = 19 bytes, plus the
            // 12-byte IV gives 31 bytes, which is 44 Base64 characters.
            byte[] encrypted = cipher.doFinal(data.getBytes(StandardCharsets.UTF_8));
            byte[] result = new byte[IV_LENGTH + encrypted.length];
            System.arraycopy(iv, 0, result, 0, IV_LENGTH);
            System.arraycopy(encrypted, 0, result, IV_LENGTH, encrypted.length);
            return Base64.encodeToString(result, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("Encryption failed", e);
        }
    }

    /**
     * Null stays null. Text that was not encrypted here, such as the time stamps the database
     * writes as they are, is returned unchanged.
     */
    String decryptData(String data) {
        if (data == null) {
            return null;
        }
        try {
            byte[] bytes = Base64.decode(data, Base64.NO_WRAP);
            // A value of 12 bytes or fewer cannot hold an IV and a tag, so it is taken as plain
            // text.
            if (bytes.length <= IV_LENGTH) {
                return data;
            }
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, key(), new GCMParameterSpec(128, bytes, 0, IV_LENGTH));
            return new String(cipher.doFinal(bytes, IV_LENGTH, bytes.length - IV_LENGTH), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException | GeneralSecurityException e) {
            MbLog.d(TAG, "Value is not encrypted, returning it as it is");
            return data;
        }
    }

    /**
     * Synchronized so that two threads calling at once for the first time cannot each make and
     * save a different key.
     */
    private synchronized SecretKey key() throws GeneralSecurityException {
        if (key == null) {
            SharedPreferences preferences = DataStore.getAppContext().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
            String stored = preferences.getString(KEY_NAME, null);
            // Reusing the saved key lets earlier values decrypt. If the preference is gone, a new
            // key is made, and older values fail the tag check and come back unchanged.
            if (stored != null) {
                key = new SecretKeySpec(Base64.decode(stored, Base64.NO_WRAP), "AES");
            } else {
                KeyGenerator generator = KeyGenerator.getInstance("AES");
                generator.init(256);
                key = generator.generateKey();
                preferences.edit().putString(KEY_NAME, Base64.encodeToString(key.getEncoded(), Base64.NO_WRAP)).apply();
            }
        }
        return key;
    }
}
