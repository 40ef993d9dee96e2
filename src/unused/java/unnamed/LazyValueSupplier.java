/*
 * Supplies one of two values from a shared holder, chosen by kind: 0 reads the value inside the
 * lazily held result, and any other kind converts the holder's source.
 */
package unnamed;

public final class LazyValueSupplier implements Invokable {
    public final int kind;
    public final LazyHolder holder;

    public LazyValueSupplier(LazyHolder holder, int i) {
        this.kind = i;
        this.holder = holder;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        LazyHolder holder = this.holder;
        switch (i) {
            case 0:
                return ((ResultBox) holder.lazyResult.getValue()).value;
            default:
                return Converters.convert(holder.source);
        }
    }
}
