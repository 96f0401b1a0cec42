/*
 * Declares a callback contract over Google Play services client types. It takes
 * connection-progress and sign-out callbacks, exposes a key set and a Feature array, and applies
 * an account accessor together with a set.
 */
package app.state;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.internal.IAccountAccessor;

import java.util.Set;


public interface ItemCallback {
    void setListener(BaseGmsClient.ConnectionProgressReportCallbacks itemListener);

    Set getKeys();

    void setTitle(String str);

    int getCount();

    boolean isEnabled();

    Feature[] getTracks();

    void reset();

    void bind(BaseGmsClient.SignOutCallbacks holder);

    String getLabel();

    void apply(IAccountAccessor setting, Set set);

    void refresh();

    boolean isReady();

    boolean isActive();
}
