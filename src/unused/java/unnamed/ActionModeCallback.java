/*
 * Callback contract for item clicks and teardown of an ActionModeSession.
 */
package unnamed;

import android.view.MenuItem;

public interface ActionModeCallback {
    boolean onActionItemClicked(ActionModeSession actionMode, MenuItem menuItem);

    void onDestroyActionMode(ActionModeSession actionMode);
}
