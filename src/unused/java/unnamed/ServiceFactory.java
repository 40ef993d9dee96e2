package unnamed;

import android.os.Build;
import android.os.Handler;

import com.ironsource.C4;
import com.ironsource.F1;
import com.ironsource.Fe;
import com.ironsource.Jg;
import com.ironsource.K5;
import com.ironsource.Vf;
import com.ironsource.We;
import com.ironsource.ag$a;
import com.ironsource.environment.thread.IronSourceThreadManager;
import com.ironsource.mediationsdk.logger.IronLog;

/**
 * Value provider that, on each invoke, builds or returns one object chosen by a selector fixed at
 * construction: threads, handlers, serializer descriptors, flags, version strings or scopes.
 */
public final class ServiceFactory implements ValueProvider {
    public final int selector;

    /**
     * The owner-based constructor always sets selector 16 and does not keep the owner.
     */
    public ServiceFactory(ObjectSerializerOwner owner) {
        this.selector = 16;
    }

    public ServiceFactory(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke() {
        // Selectors 4 through 8 create and start a new thread on every call, so each invoke for
        // them adds one more thread.
        switch (selector) {
            case 0:
                return new IndexedSupplier(0);
            case 1: {
                String flag = F1.o;
                // Returned boxed as a Boolean: true on Android 11 (API level 30) or later.
                return Build.VERSION.SDK_INT >= 30;
            }
            case 2: {
                IronSourceThreadManager manager = IronSourceThreadManager.INSTANCE;
                return com.ironsource.environment.thread.b.c.a("LevelPlayThread");
            }
            case 3: {
                IronSourceThreadManager manager = IronSourceThreadManager.INSTANCE;
                return new Vf(null, null, null, 7, null);
            }
            case 4: {
                IronSourceThreadManager manager = IronSourceThreadManager.INSTANCE;
                com.ironsource.la thread = new com.ironsource.la("IronSourceInitiatorHandler");
                thread.start();
                thread.a();
                // The Handler is bound to the new thread's looper, so work posted to it runs on
                // that thread.
                return new Handler(thread.getLooper());
            }
            case 5: {
                IronSourceThreadManager manager = IronSourceThreadManager.INSTANCE;
                com.ironsource.la thread = new com.ironsource.la("managersThread");
                thread.start();
                thread.a();
                // Selectors 5 to 8 differ from 4 only in the thread name and in returning the
                // started thread itself instead of a Handler.
                return thread;
            }
            case 6: {
                IronSourceThreadManager manager = IronSourceThreadManager.INSTANCE;
                com.ironsource.la thread = new com.ironsource.la("mediationBackground");
                thread.start();
                thread.a();
                return thread;
            }
            case 7: {
                IronSourceThreadManager manager = IronSourceThreadManager.INSTANCE;
                com.ironsource.la thread = new com.ironsource.la("adapterBackground");
                thread.start();
                thread.a();
                return thread;
            }
            case 8: {
                IronSourceThreadManager manager = IronSourceThreadManager.INSTANCE;
                com.ironsource.la thread = new com.ironsource.la("publisher-callbacks");
                thread.start();
                thread.a();
                return thread;
            }
            case 9: {
                IronSourceThreadManager manager = IronSourceThreadManager.INSTANCE;
                return new Fe(0, null, 3, null);
            }
            case 10: {
                Jg jg = Jg.a;
                try {
                    // Calls a static no-argument getVersion method through reflection. A result
                    // that is not a String gives null.
                    Object version = Class.forName("").getMethod("getVersion").invoke(null);
                    if (version instanceof String) {
                        return (String) version;
                    }
                } catch (Throwable error) {
                    C4.d().a(error);
                    IronLog.INTERNAL.warning(error.getMessage());
                }
                return null;
            }
            case 11:
                // Selectors 11 through 15 return existing static descriptors instead of creating
                // anything.
                return PrimitiveElementSerializer.descriptor;
            case 12:
                return NullElementSerializer.descriptor;
            case 13:
                return LiteralElementSerializer.descriptor;
            case 14:
                return ObjectElementSerializer.descriptor;
            case 15:
                return ArrayElementSerializer.descriptor;
            case 16: {
                StructureKinds kind = StructureKinds.OBJECT;
                SerialDescriptor[] typeParameters = new SerialDescriptor[0];
                // The name and kind are constants here, so this path always builds the descriptor.
                // The Checks.fail calls enforce the general rules that blank names and CLASS kind
                // are not allowed.
                if (!StringChecks.isBlank("kotlin.Unit")) {
                    if (kind != StructureKinds.CLASS) {
                        DescriptorBuilder builder = new DescriptorBuilder("kotlin.Unit");
                        builder.annotations = EmptyLists.INSTANCE;
                        // The element count comes from the builder's elementNames, which nothing
                        // in this case adds to. No type parameters are passed, since the array is
                        // empty.
                        return new BuiltSerialDescriptor("kotlin.Unit", kind, builder.elementNames.size(),
                                ArrayConversions.toList(typeParameters), builder);
                    }
                    Checks.fail("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead");
                } else {
                    Checks.fail("Blank serial names are prohibited");
                }
                return null;
            }
            case 17:
                return K5.a.b("Load task config is null");
            case 18:
                return new KeyValueSerializer(KeySerializer.INSTANCE, ValueSerializer.INSTANCE, 1);
            case 19:
                return K5.a.r();
            case 20:
                return K5.a.o();
            case 21:
                return K5.a.n();
            case 22:
                return K5.a.q();
            case 23:
                return K5.a.o();
            case 24:
                return K5.a.g();
            case 25: {
                We.a companion = We.m;
                return com.ironsource.dc.x.d().k();
            }
            case 26:
                return new We(null, null, null, 7, null);
            case 27: {
                com.ironsource.ag ag = com.ironsource.ag.a;
                return new Fe(16, null, 2, null);
            }
            case 28: {
                com.ironsource.ag ag = com.ironsource.ag.a;
                TaskDispatcher dispatcher = DispatcherDefaults.DEFAULT;
                // The scope's context combines the background dispatcher with an exception-handler
                // element keyed by ExceptionHandlerKey.
                return Scopes.create(BackgroundDispatcher.INSTANCE.plus(new ag$a(ExceptionHandlerKey.INSTANCE)));
            }
            default:
                // Selectors 29 and above, and any negative selector, land here and get a new
                // instance on each call.
                return new com.ironsource.dc();
        }
    }
}
