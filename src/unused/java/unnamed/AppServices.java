/*
 * Single access point through which callers obtain the Android context and shared app-wide service
 * objects.
 */
package unnamed;

import android.content.Context;

public interface AppServices {

    /**
     * @return the application context
     */
    Context getContext();

    AppClock getClock();

    AppConfig getConfig();

    AppExecutor getExecutor();

    AppStorage getStorage();

}
