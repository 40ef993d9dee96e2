/*
 * Holds the list of service providers, built once when the class loads and holding only a
 * DefaultServiceProvider.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

public abstract class ServiceRegistry {
   public static final Collection providers;

   static {
      Iterator iterator;
      try {
         iterator = Arrays.asList(new ServiceProvider[]{new DefaultServiceProvider()}).iterator();
      } catch (Throwable e) {
         throw new ServiceConfigurationError(e.getMessage(), e);
      }
      providers = (Collection) SequenceUtils.toList(SequenceUtils.fromIterator(iterator));
   }

}
