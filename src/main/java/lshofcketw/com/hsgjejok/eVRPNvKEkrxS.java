package lshofcketw.com.hsgjejok;

import android.app.Application;

/**
 * The application base class that App extends.
 */
public class eVRPNvKEkrxS extends Application {
}
