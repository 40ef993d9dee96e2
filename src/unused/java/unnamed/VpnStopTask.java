/*
 * Default branch casts the target and forwards its stored delay.
 */
package unnamed;

            default:
                com.ironsource.ob obVar = (com.ironsource.ob) this.target;
                long j2 = this.delayMillis;
                /**
                 * The delay goes through unchanged, in milliseconds.
                 */
                obVar.d.f().f().a(j2);
                break;
