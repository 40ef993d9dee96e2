/*
 * Coroutine-style block over a scope: create makes a fresh block bound to a new completion, and
 * invoke builds one and runs it.
 */
package unnamed;

public final class SuspendStub extends SuspendBlock implements ValueCallback {
    public final ads_mobile_sdk.kp3 scope;

    public SuspendStub(ads_mobile_sdk.kp3 kp3Var, ResumeHandle completion) {
        super(1, completion);
        this.scope = kp3Var;
    }

    @Override
    public final ResumeHandle create(ResumeHandle completion) {
        return new SuspendStub(this.scope, completion);
    }

    @Override
    public final Object invoke(Object obj) {
        ResumeHandle completion = (ResumeHandle) obj;
        new SuspendStub(this.scope, completion).invokeSuspend(UnitValue.INSTANCE);
        // Never returns normally: throw null raises a NullPointerException.
        throw null;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // After the result check, it always ends by throwing NullPointerException through throw
        // null.
        ResultChecks.throwOnFailure(obj);
        this.scope.getClass();
        throw null;
    }
}
