/*
 * Dispatches by case; the default hands target and value to Ya.k.
 */
package app.vpn;

import com.ironsource.Ya;
            default:
                Ya.k((Ya) target, value);
                return;
