/*
 * Item-click listener that serves two kinds of popup list. Kind 0 is a spinner's drop-down; any
 * other kind is an auto-complete field's suggestion list.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

public final class ItemClickDispatcher implements AdapterView.OnItemClickListener {
    public final int kind;
    public final Object target;

    public ItemClickDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Kind 0 expects a SpinnerPopup target; every other kind expects an AutoCompleteInput.
        switch (kind) {
            case 0:
                SpinnerPopup menu = (SpinnerPopup) target;
                AdapterView spinnerView = menu.spinner;
                spinnerView.setSelection(position);
                // The spinner's own click listener is triggered only when one is set, using the
                // adapter's id for the clicked position.
                if (spinnerView.getOnItemClickListener() != null)
                    spinnerView.performItemClick(view, position, menu.adapter.getItemId(position));

                menu.dismiss();
                break;
            default:
                AutoCompleteInput autoComplete = (AutoCompleteInput) target;
                ListPopup popup = autoComplete.popup;
                // A negative position means no row was clicked directly, so the popup list's
                // current selection is used, or null when the popup is not showing.
                Object item = (position < 0) ? (!popup.popupWindow.isShowing() ? null : popup.listView.getSelectedItem()) : autoComplete.getAdapter().getItem(position);
                // The chosen item is converted to text before being placed in the field.
                autoComplete.setText(AutoCompleteInput.convertSelection(autoComplete, item), false);
                AdapterView.OnItemClickListener onItemClickListener = autoComplete.getOnItemClickListener();
                if (onItemClickListener != null) {
                    // With no clicked view or a negative position, the listener gets the popup's
                    // selected view, position and id. When the popup is not showing, it gets null,
                    // -1 and Long.MIN_VALUE instead.
                    if (view == null || position < 0) {
                        view = !popup.popupWindow.isShowing() ? null : popup.listView.getSelectedView();
                        position = !popup.popupWindow.isShowing() ? -1 : popup.listView.getSelectedItemPosition();
                        if (!popup.popupWindow.isShowing()) {
                            id = Long.MIN_VALUE;
                        } else {
                            id = popup.listView.getSelectedItemId();
                        }
                    }
                    // The popup's list view is reported as the parent, not the adapterView this
                    // method received.
                    onItemClickListener.onItemClick(popup.listView, view, position, id);
                }
                // The popup is dismissed after the text is set and any listener has run.
                popup.dismiss();
                break;
        }
    }
}
