/*
 * Abstract binder stub for RemoteCallbacks whose constructor attaches itself with a null
 * descriptor.
 */
package ads.internal;

public abstract class BinderStubA extends InterfaceBinder implements RemoteCallbacks {
   public static final int DEFAULT_FLAGS = 0;

   protected BinderStubA() {
      super((String)null);
   }
}
