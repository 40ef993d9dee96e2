/*
 * One click listener serves several targets, and the type given at construction decides both the
 * action and the class the target is cast to. Types 0 to 2 forward the view to static helpers.
 * Type 3 clears an input field, type 4 toggles a dropdown, and any other value toggles password
 * masking.
 */
package ads.internal;

import ads_mobile_sdk.jy;
import ads_mobile_sdk.rk1;
import ads_mobile_sdk.tn2;
import ads_mobile_sdk.vo0;

import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import inputfield.ClearTextAction;
import inputfield.DropdownAction;
import inputfield.PasswordToggleAction;

public final class ClickHandler implements View.OnClickListener {
   /**
    * Must match the target's class, otherwise the cast in onClick throws ClassCastException.
    */
   public final int type;
   public final Object target;

   public ClickHandler(Object target, int type) {
      this.type = type;
      this.target = target;
   }

   @Override
   public final void onClick(View view) {
      int type = this.type;
      int selection = -1;
      switch(type) {
      case 0:
         jy.a((tn2)this.target, view);
         return;
      case 1:
         rk1.a((rk1)this.target, view);
         return;
      case 2:
         vo0.a((vo0)this.target, view);
         return;
      case 3:
         ClearTextAction clearAction = (ClearTextAction)this.target;
         EditText editText = clearAction.editText;
         // With no field attached there is nothing to clear or refresh, so the click does nothing.
         if(editText != null) {
            Editable text = editText.getText();
            // If the clicked view holds focus, focus moves back to the field so typing continues
            // there after the clear.
            if(view.hasFocus()) {
               clearAction.editText.requestFocus();
            }

            if(text != null) {
               text.clear();
            }

            // Runs after the text has been emptied, so the icon is refreshed against the cleared
            // state.
            clearAction.refreshEndIcon();
            return;
         }

         return;
      case 4:
         ((DropdownAction)this.target).toggleDropdown();
         return;
      default:
         PasswordToggleAction toggleAction = (PasswordToggleAction)this.target;
         TextView textView = toggleAction.textView;
         if(textView != null) {
            // The cursor end is read before the transformation changes, because swapping the
            // method can move the cursor.
            int selectionEnd = textView.getSelectionEnd();
            TextView currentView = toggleAction.textView;
            // Masked text becomes plain and anything else becomes masked, so a field showing dots
            // switches to readable text and back.
            if(currentView != null && currentView.getTransformationMethod() instanceof PasswordTransformationMethod) {
               toggleAction.textView.setTransformationMethod(null);
            } else {
               toggleAction.textView.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }

            // A negative end means no cursor, which leaves the selection alone; an end of 5, for
            // example, puts the cursor back at 5.
            if(selectionEnd >= 0) {
               selection = selectionEnd;
            }

            if(selection >= 0) {
               toggleAction.textView.setSelection(selectionEnd);
            }

            toggleAction.refreshToggle();
            return;
         }

         return;
      }
   }
}
