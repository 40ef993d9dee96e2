/*
 * Callback pair for reacting to selection changes within an action mode and checking
 * selectability.
 */
package unnamed;

public interface SelectionListener {
    void onSelectionChanged(ActionMode actionMode, boolean flag);

    boolean isSelectable(ActionMode actionMode);
}
