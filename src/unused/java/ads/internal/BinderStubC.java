/*
 * Abstract binder stub for RemoteListener whose constructor attaches itself with a null
 * descriptor.
 */
package ads.internal;

public abstract class BinderStubC extends InterfaceBinder implements RemoteListener {
   public static final int DEFAULT_FLAGS = 0;

   protected BinderStubC() {
      super((String)null);
   }
}
