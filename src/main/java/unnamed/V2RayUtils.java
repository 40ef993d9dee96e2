/*
 * Starts a native core loop on a tunnel file descriptor and gives it a random per-app key kept in
 * shared preferences. startCoreLoop stops any earlier controller, makes sure files exist in the
 * app's files directory, sets up the core environment with that directory and the key, then
 * creates a new controller and starts it. The static controller and the volatile running flag are
 * shared state. Both are reset before each start and again after any failure.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.File;
import java.security.SecureRandom;

import libv2ray.CoreCallbackHandler;
import libv2ray.CoreController;
import libv2ray.Libv2ray;

public abstract class V2RayUtils {
    public static volatile boolean isCoreRunning;
    public static CoreController coreController;

    public static boolean startCoreLoop(String configJson, int tunFd, Context context, CoreCallbackHandler callbackHandler) {
        // The old controller is detached before it is stopped, so the static field never points at
        // one that is shutting down. Errors from stopping it are ignored so the new start can go
        // ahead.
        CoreController oldController = coreController;
        coreController = null;

        isCoreRunning = false;

        if (oldController != null) {
            try {
                oldController.stopLoop();
            } catch (Exception e) {
            }
        }

        try {
            File filesDir = context.getFilesDir();
            String filesDirPath = filesDir.getAbsolutePath();

            File dataFile = new File(filesDirPath, "");
            if (!dataFile.exists()) {
                dataFile.createNewFile();
            }
            File geositeFile = new File(filesDirPath, "geosite.dat");
            if (!geositeFile.exists()) {
                geositeFile.createNewFile();
            }

            // The key is read or created on every start, but it stays the same across starts once
            // a valid one is stored.
            final String xudpBaseKey = getOrCreateXudpBaseKey(context);
            Libv2ray.initCoreEnv(filesDirPath, xudpBaseKey);

            CoreController controller = coreController = Libv2ray.newCoreController(callbackHandler);

            // The flag is set before startLoop runs. If startLoop throws, the catch clears the
            // flag and the controller again.
            isCoreRunning = true;
            controller.startLoop(configJson, tunFd);

            return true;
        } catch (Throwable e) {
            isCoreRunning = false;
            coreController = null;
            return false;
        }
    }

    /**
     * Returns a stable, app-private XUDP base key (32 bytes, base64 raw url-safe no padding).
     */
    public static String getOrCreateXudpBaseKey(Context context) {
        SharedPreferences sp = context.getSharedPreferences("xray_prefs", Context.MODE_PRIVATE);
        String existing = sp.getString("xudp_base_key", null);
        // 32 bytes -> 43 chars (no padding)
        if (existing != null && existing.length() == 43) {
            // The stored value is kept only if every character is in the URL-safe alphabet and it
            // decodes to exactly 32 bytes. Otherwise the method falls through and replaces it.
            boolean ok = true;
            for (int i = 0; i < existing.length(); i++) {
                char c = existing.charAt(i);
                if (!((c >= 'A' && c <= 'Z') ||
                        (c >= 'a' && c <= 'z') ||
                        (c >= '0' && c <= '9') ||
                        c == '-' || c == '_')) {
                    ok = false;
                    break;
                }
            }
            if (ok) {
                try {
                    if (Base64.decode(existing, Base64.NO_PADDING | Base64.URL_SAFE).length == 32) {
                        return existing;
                    }
                } catch (Exception e) {
                    // stored key is not valid base64; a new one is generated below
                }
            }
        }
        byte[] key = new byte[32];
        new SecureRandom().nextBytes(key);
        // NO_WRAP keeps the text on one line, so 32 bytes encode to exactly the 43 characters the
        // check above requires.
        String encoded = Base64.encodeToString(key, Base64.NO_WRAP | Base64.NO_PADDING | Base64.URL_SAFE);
        sp.edit().putString("xudp_base_key", encoded).apply();
        return encoded;
    }

}
