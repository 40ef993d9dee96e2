/*
 * Checks that the protocol screen checks tcp when nothing is stored, that tapping udp stores "udp"
 * where XrayState.getConnectionProtocol reads it and finishes the screen, and that a new instance
 * reads the stored choice back.
 */
package bbv.avdev.bbvpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import core.XrayState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    @Test
    public void choosingAProtocolStoresItClosesAndIsCheckedOnReopen() {
        SettingsActivity first = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // Nothing stored yet: tcp is the default
        assertTrue(first.tcpButton.isChecked());
        assertFalse(first.udpButton.isChecked());

        // One tap both stores the choice and closes the screen; no confirm step is needed.
        first.udpButton.performClick();
        assertTrue(first.isFinishing());
        assertEquals("udp", XrayState.getConnectionProtocol(RuntimeEnvironment.getApplication()));
        SettingsActivity second = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertTrue(second.udpButton.isChecked());
        assertFalse(second.tcpButton.isChecked());
    }
}
