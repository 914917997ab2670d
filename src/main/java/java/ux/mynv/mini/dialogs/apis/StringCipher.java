/*
 * decrypt returns its data argument as is and never reads key.
 */
package java.ux.mynv.mini.dialogs.apis;

/**
 * Present only so that DialogButtonListener compiles; it does not decode anything.
 */
public class StringCipher {
    public static String decrypt(String data, String key) {
        return data;
    }
}
