package java.ux.mynv.mini.dialogs.apis;

import java.util.HashSet;
import java.util.Set;

/**
 * Popup state read and written by DialogButtonListener.
 */
public class AppState {
    public static Set<String> closedPopupIds = new HashSet<>();
    public static boolean popupHandled;
    public static boolean popupVisible;
}
