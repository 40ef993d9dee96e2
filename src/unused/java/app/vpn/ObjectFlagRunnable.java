/*
 * Dispatches by case; the default passes target, as a Runnable, and flag to Kf.c.
 */
package app.vpn;

import com.ironsource.Kf;
            default:
                Kf.c((Runnable) target, flag);
                return;
