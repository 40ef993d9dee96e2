/*
 * Connection protocol screen that checks the UDP or TCP radio button to match
 * XrayState.getConnectionProtocol. When a button becomes checked, it stores "udp" or "tcp" under
 * connection_protocol in the shared preferences and closes.
 */
package bbv.avdev.bbvpn;

import core.XrayState;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowInsets;
import android.widget.RadioButton;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

public class SettingsActivity extends AppCompatActivity {

    public static final int NO_SELECTION = 0;

    public RadioButton udpButton;
    public RadioButton tcpButton;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_ip_settings);

        final View rootView = findViewById(R.id.main_root);
        // Pads the root by system bar and keyboard insets so content clears them in edge-to-edge
        // mode.
        ViewCompat.setOnApplyWindowInsetsListener(rootView, (v, windowInsets) -> {
            Insets insets;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                insets = windowInsets.getInsets( WindowInsets.Type.systemBars() | WindowInsets.Type.ime());
            }
            else
            {
                insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars() |
                        WindowInsetsCompat.Type.ime());
            }
            // Apply the insets paddings to the view.
            v.setPadding(insets.left, insets.top, insets.right, insets.bottom);

            // Return CONSUMED if you don't want the window insets to keep passing
            // down to descendant views.
            return WindowInsetsCompat.CONSUMED;
        });

        final Toolbar mToolbar = findViewById(R.id.toolbar);
        super.setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }

        udpButton = findViewById(R.id.udpRadioButton);
        tcpButton = findViewById(R.id.tcpRadioButton);
        // The value must not be null for the equals calls below; any value other than udp or tcp
        // leaves both buttons unchecked.
        String currentConnectionProtocol = XrayState.getConnectionProtocol(getApplicationContext());

        udpButton.setChecked(currentConnectionProtocol.equals("udp"));
        tcpButton.setChecked(currentConnectionProtocol.equals("tcp"));
    }

    /**
     * Has the public void (View) shape Android needs for a handler named in a layout onClick
     * attribute; nothing in this class calls it.
     */
    public void onRadioButtonClicked(View view) {

        boolean checked = ((RadioButton) view).isChecked();

        int id = view.getId();
        if (id == R.id.udpRadioButton)
        {
            // Clicks that leave the button unchecked do nothing; apply() writes asynchronously, so
            // finish() does not wait for the save.
            if(checked)
            {
                getApplicationContext().getSharedPreferences(XrayState.SHARED_PREF_NAME, MODE_PRIVATE).edit().putString("connection_protocol", "udp").apply();
                finish();
            }
        }
        else if (id == R.id.tcpRadioButton)
        {
            if(checked)
            {
                getApplicationContext().getSharedPreferences(XrayState.SHARED_PREF_NAME, MODE_PRIVATE).edit().putString("connection_protocol", "tcp").apply();
                finish();
            }
        }
    }
}
