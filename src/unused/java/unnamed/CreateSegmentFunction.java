/*
 * Singleton function reference, registered as PermitSupport.createSegment, that builds a
 * PermitSegment from a numeric id and the previous segment.
 */
package unnamed;

public final class CreateSegmentFunction extends FunctionRef implements BinaryFunction {
   /**
    * Arity 2 matches invoke's two parameters, and the signature string gives the JVM descriptor: a
    * long id and a segment in, a segment out.
    */
   public static final CreateSegmentFunction INSTANCE = new CreateSegmentFunction(2, PermitSupport.class, "createSegment", "createSegment(JLkotlinx/coroutines/sync/SemaphoreSegment;)Lkotlinx/coroutines/sync/SemaphoreSegment;", 1);

   @Override
   public final Object invoke(Object id, Object prev) {
      // The id arrives boxed as any Number and is converted to long.
      long segmentId = ((Number)id).longValue();
      PermitSegment previous = (PermitSegment)prev;
      int segmentSize = PermitSupport.segmentSize;
      return new PermitSegment(segmentId, previous, 0);
   }

   public CreateSegmentFunction(int arity, Class owner, String name, String signature, int flags) {
      super(arity, owner, name, signature, flags);
   }
}
