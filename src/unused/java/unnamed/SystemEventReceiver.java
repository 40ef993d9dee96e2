/*
 * Handles broadcasts by case. The HDMI audio plug action updates the shared
 * HdmiAudioState.plugState. Security broadcasts about storage, the trust store, the keychain or
 * key access lead to N.MJdorYDE. Some of them also rebuild the certificate verifier held by
 * X509Util.
 */
package unnamed;

import internal.J.N;
import org.chromium.net.X509Util;
            case 2:
                if (intent.getAction() == "android.media.action.HDMI_AUDIO_PLUG") {
                    int intExtra = intent.getIntExtra("android.media.extra.AUDIO_PLUG_STATE", -1);
                    // Extra 0 maps to plugState 1 and extra 1 to plugState 2. A missing extra (-1)
                    // or any other value leaves the state unchanged.
                    if (intExtra == 0) {
                        HdmiAudioState.plugState = 1;
                        return;
                    } else {
                        if (intExtra != 1) {
                            return;
                        }
                        HdmiAudioState.plugState = 2;
                        return;
                    }
                }
                return;
            default:
                /**
                 * Below API 26 only STORAGE_CHANGED is handled, and it calls N.MJdorYDE before
                 * also falling through to the verifier reload.
                 */
                if (Build.VERSION.SDK_INT < 26) {
                    if (!"android.security.STORAGE_CHANGED".equals(intent.getAction())) {
                        return;
                    }
                    N.MJdorYDE();
                } else if (!"android.security.action.TRUST_STORE_CHANGED".equals(intent.getAction())) {
                    if ("android.security.action.KEYCHAIN_CHANGED".equals(intent.getAction())) {
                        N.MJdorYDE();
                        return;
                    } else {
                        // Acts only when the key became inaccessible. A missing extra defaults to
                        // false, so it counts as inaccessible.
                        if ("android.security.action.KEY_ACCESS_CHANGED".equals(intent.getAction()) && !intent.getBooleanExtra("android.security.extra.KEY_ACCESSIBLE", false)) {
                            N.MJdorYDE();
                            return;
                        }
                        return;
                    }
                }
                // Reload the certificate verifier after the trust store changed
                CertVerifierWrapper certVerifierWrapper = X509Util.sCertVerifier;
                /**
                 * Reached from STORAGE_CHANGED below API 26, or from TRUST_STORE_CHANGED on API 26
                 * and up.
                 */
                certVerifierWrapper.verifier = certVerifierWrapper.supplier.supply();
                N.M6C2IQIc();
                return;
