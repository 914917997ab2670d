/*
 * Two mutable static flags, false until set, shared across the whole process with no
 * synchronization.
 */
package java.ux.mynv.mini.dialogs.apis;

/**
 * Popup state read and written by DialogButtonListener.
 */
public class AppState {
    public static boolean popupHandled;
    public static boolean popupVisible;
}
