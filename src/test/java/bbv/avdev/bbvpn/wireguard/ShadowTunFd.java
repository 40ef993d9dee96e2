package bbv.avdev.bbvpn.wireguard;

import android.os.ParcelFileDescriptor;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowParcelFileDescriptor;

/**
 * Test shadow: Robolectric's ParcelFileDescriptor.detachFd() fails with NoSuchMethodError; this
 * hands back the descriptor number as the real one does.
 */
@Implements(ParcelFileDescriptor.class)
public class ShadowTunFd extends ShadowParcelFileDescriptor {
    @Implementation
    protected int detachFd() {
        return getFd();
    }
}
