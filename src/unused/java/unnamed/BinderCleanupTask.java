/*
 * Runnable that runs one teardown step on its host's ServiceConnectionManager, picked by the mode
 * fixed at construction. Mode 0 releases the connection, mode 1 detaches and clears the bound
 * service, and any other value releases and then abandons or retries.
 */
package unnamed;

import android.os.IInterface;

import java.util.NoSuchElementException;

public final class BinderCleanupTask implements Runnable {
    public final int mode;
    public final ConnectionTaskHost owner;

    public BinderCleanupTask(ConnectionTaskHost host, int mode) {
        this.mode = mode;
        this.owner = host;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int currentMode = this.mode;
        ConnectionTaskHost host = this.owner;
        switch (currentMode) {
            case 0:
                host.connection.release(true);
                return;
            case 1:
                ServiceConnectionManager manager = host.connection;
                IInterface iInterface = manager.service;
                if (iInterface != null) {
                    try {
                        // unlinkToDeath throws NoSuchElementException when the recipient is not
                        // linked; ignoring it lets the service still be cleared and the disconnect
                        // reported.
                        iInterface.asBinder().unlinkToDeath(manager.deathRecipient, 0);
                    } catch (NoSuchElementException ignored) {
                    }
                    manager.service = null;
                    manager.notifyDisconnected();
                }
                // bound is reset even when no service was held.
                manager.bound = false;
                return;
            default:
                ServiceConnectionManager retryManager = host.connection;
                retryManager.release(true);
                // Give up after five attempts, otherwise try again
                if (retryManager.attemptCount >= 5) {
                    retryManager.abandon();
                    return;
                } else {
                    retryManager.retry(null);
                    return;
                }
        }
    }
}
