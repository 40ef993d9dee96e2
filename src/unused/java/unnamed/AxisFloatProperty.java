/*
 * Float property adaptor whose getter reads an AxisValue through AxisValue.readValue. The target
 * must be an AxisValue or the cast throws ClassCastException.
 */
package unnamed;

public final class AxisFloatProperty extends FloatPropertyBase {
    @Override // unnamed.FloatPropertyBase
    public final float getValue(Object obj) {
        return AxisValue.readValue((AxisValue) obj);
    }

    @Override // unnamed.FloatPropertyBase
    public final void setValue(PropertyTarget propertyTarget, float f) {
        AxisValue axisValue = (AxisValue) (Object) propertyTarget;
        throw null;
    }
}
