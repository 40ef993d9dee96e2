/*
 * Fluent configuration interface in which each setter returns a Configurable so calls can chain,
 * and build produces the Configuration.
 */
package ads.internal;

import style.Border;
import style.Padding;

public interface Configurable extends ConfigurableBase {
   Configuration build();

   Configurable setBorder(Border border);

   Configurable setLevel(int level);

   Configurable setPadding(Padding padding);
}
