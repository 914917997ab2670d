/*
 * isDebug always returns false, so any check against it takes the non-debug branch.
 */
package java.ux.mynv.mini.dialogs.apis;

/**
 * Present only so that DialogButtonListener compiles.
 */
public class BuildInfo {
    public static boolean isDebug() {
        return false;
    }
}
