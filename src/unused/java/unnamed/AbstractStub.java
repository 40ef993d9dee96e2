/*
 * Abstract remote-interface stub that passes 0 to BinderStubBase; DEFAULT_CODE is also 0.
 */
package unnamed;

public abstract class AbstractStub extends BinderStubBase implements RemoteInterface {
   public static final int DEFAULT_CODE;

   static {
      DEFAULT_CODE = 0;
   }

   protected AbstractStub() {
      super(0);
   }

}
