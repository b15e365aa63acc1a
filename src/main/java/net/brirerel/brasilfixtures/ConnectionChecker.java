/*
 * Reports whether the device has an active network that is connected, using the connectivity
 * system service of the Context it was built with.
 */
package net.brirerel.brasilfixtures;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class ConnectionChecker {

    private final Context context;

    public ConnectionChecker(Context context) {
        this.context = context;
    }

    public boolean isConnected() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // Null means there is no active network at all, which counts as not connected.
        return info != null && info.isConnected();
    }
}
