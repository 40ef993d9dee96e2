/*
 * Forwards a dialog cancel to the owning fragment's onCancel, passing the fragment's current
 * dialog rather than the DialogInterface received; with no dialog the cancel is dropped.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {

  public final DialogFragmentBase fragment;

  public DialogCancelListener(DialogFragmentBase fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onCancel(DialogInterface dialogInterface) {
    DialogFragmentBase fragment = this.fragment;
    Dialog dialog = fragment.dialog;
    if (dialog != null) {
      fragment.onCancel(dialog);
    }
  }
}
