/*
 * Turns a view into JSON, either as a new object or by writing into a given object using a context
 * and two flags.
 */
package ads.internal;

import android.view.View;

import org.json.JSONObject;

public interface ViewSerializer {
   JSONObject serialize(View view);

   void serializeInto(View view, JSONObject json, ViewContext context, boolean flag, boolean otherFlag);
}
