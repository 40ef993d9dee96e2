/*
 * Abstract binder stub for RemoteService whose constructor attaches itself with a null descriptor.
 */
package ads.internal;

public abstract class BinderStubB extends InterfaceBinder implements RemoteService {
   public static final int DEFAULT_FLAGS = 0;

   protected BinderStubB() {
      super((String)null);
   }
}
