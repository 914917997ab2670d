/*
 * Keeps one privacy password as a salt and digest pair in a private SharedPreferences file.
 * savePassword writes both values. checkPassword recomputes the digest with the stored salt and
 * compares the results. isPasswordSet looks only for the digest key. Both values are stored as
 * Base64 without line breaks, and reading them back uses the same NO_WRAP flag.
 */
package com.example.projectcollection2.tools;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

/**
 * Password of the private videos. Only a random salt and the SHA-256 digest of salt + password
 * are stored, never the password itself.
 */
public class PasswordLockHelper {
    private static final String PREFS = "privacy_password";
    private static final String KEY_SALT = "salt";
    private static final String KEY_DIGEST = "digest";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static boolean isPasswordSet(Context context) {
        return prefs(context).contains(KEY_DIGEST);
    }

    /**
     * Replaces any earlier password, with a fresh salt.
     */
    public static void savePassword(Context context, String password) {
        // Each save draws 16 new random bytes, so saving the same password twice yields different
        // stored digests.
        byte[] salt = new byte[16];
        new SecureRandom().nextBytes(salt);
        // apply writes to disk asynchronously but updates the in-memory preferences at once, so a
        // checkPassword call right after a save sees the new pair.
        prefs(context).edit()
                .putString(KEY_SALT, Base64.encodeToString(salt, Base64.NO_WRAP))
                .putString(KEY_DIGEST, Base64.encodeToString(digest(salt, password), Base64.NO_WRAP))
                .apply();
    }

    /**
     * False while no password is set.
     */
    public static boolean checkPassword(Context context, String password) {
        SharedPreferences prefs = prefs(context);
        String salt = prefs.getString(KEY_SALT, null);
        String stored = prefs.getString(KEY_DIGEST, null);
        if (salt == null || stored == null) {
            return false;
        }
        byte[] actual = digest(Base64.decode(salt, Base64.NO_WRAP), password);
        // isEqual compares the whole arrays rather than stopping at the first differing byte, and
        // it returns false when the lengths differ.
        return MessageDigest.isEqual(actual, Base64.decode(stored, Base64.NO_WRAP));
    }

    private static byte[] digest(byte[] salt, String password) {
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            md.update(salt);
            // UTF-8 is fixed so the same password always gives the same bytes, whatever the
            // device's default charset. A null password throws NullPointerException here.
            md.update(password.getBytes(StandardCharsets.UTF_8));
            return md.digest();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform provides SHA-256.
            throw new IllegalStateException(e);
        }
    }
}
