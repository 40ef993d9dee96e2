/*
 * Plan selection screen that prices monthly and yearly buttons from XrayState.planPrices and
 * returns the choice to the caller. Each plan button is shown only when its plan id has a pricing
 * phase in that map, with the formatted price placed in its label. Cancel, monthly and yearly
 * clicks end the screen with RESULT_OK, a planType of -1, 1 or 2, and a SUBSCRIPTION marker. The
 * invite button opens a share chooser instead.
 */
package bbv.avdev.bbvpn;

import core.XrayState;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowInsets;
import android.widget.Button;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.android.billingclient.api.ProductDetails;

import java.util.HashMap;

public class SubscriptionActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * The value 0 is not among the planType results -1, 1 and 2 that onClick sends.
     */
    public static final int NO_PLAN = 0;

    public Button monthlyButton;
    public Button yearlyButton;
    public Button cancelButton;

    public View monthlyPriceView;
    public View yearlyPriceView;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        EdgeToEdge.enable(this);
        setContentView(R.layout.avist_privacy_popup);

        // Pads the root by system bar and keyboard insets so content clears them in edge-to-edge
        // mode.
        final View rootView = findViewById(R.id.main_root);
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

        // The title is filled into a format resource from the app name and the version string.
        setTitle(getString(R.string.subscriptions_agreement_title,
                getString(R.string.vpn_app_name), "6.0.6"));

        monthlyButton = findViewById(R.id.monthly_button);
        yearlyButton = findViewById(R.id.yearly_button);
        cancelButton = findViewById(R.id.cancel_plan_button);

        yearlyButton.setOnClickListener(this);
        monthlyButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);

        monthlyPriceView = findViewById(R.id.priceMonthlySign);
        yearlyPriceView = findViewById(R.id.priceYearlySign);

        // Keys are plan ids and values are ProductDetails.PricingPhase objects; a value of another
        // type would fail the casts below.
        HashMap productPlanPrices = XrayState.planPrices;

        String MONTH_TAG = XrayState.monthlyPlanId;
        if (productPlanPrices.containsKey(MONTH_TAG)) {
            ProductDetails.PricingPhase pricingPhase = (ProductDetails.PricingPhase) productPlanPrices.get(MONTH_TAG);
            String monthlyPriceStr = pricingPhase.getFormattedPrice();
            monthlyButton.setText(getString(R.string.compliance_monthly_plan, monthlyPriceStr));
            monthlyButton.setVisibility(View.VISIBLE);
            monthlyPriceView.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the missing plan's space in the layout, so the
            // other button does not shift.
            monthlyButton.setVisibility(View.INVISIBLE);
            monthlyPriceView.setVisibility(View.INVISIBLE);
        }

        String YEAR_TAG = XrayState.yearlyPlanId;

        if (productPlanPrices.containsKey(YEAR_TAG)) {
            ProductDetails.PricingPhase pricingPhase = (ProductDetails.PricingPhase) productPlanPrices.get(YEAR_TAG);
            String yearlyPriceStr = pricingPhase.getFormattedPrice();
            yearlyButton.setText(getString(R.string.compliance_yearly_plan,yearlyPriceStr));

            yearlyButton.setVisibility(View.VISIBLE);
            yearlyPriceView.setVisibility(View.VISIBLE);
        } else {
            yearlyButton.setVisibility(View.INVISIBLE);
            yearlyPriceView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * The plan and cancel buttons all end here, so the caller gets RESULT_OK in each case and
     * tells cancel apart only by planType -1.
     */
    public final void returnPlan(int planType)
    {
        Intent returnIntent = new Intent();
        returnIntent.putExtra("planType",planType);
        returnIntent.putExtra("RESULT","SUBSCRIPTION");
        setResult(AppCompatActivity.RESULT_OK,returnIntent);
        finish();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.cancel_plan_button) {
            returnPlan(-1);
        } else if (id == R.id.monthly_button) {
            returnPlan(1);
        } else if (id == R.id.yearly_button) {
            returnPlan(2);
        } else if (id == R.id.invite_friends_button) {
            // Shares plain text through a chooser; if starting it throws, the exception is
            // swallowed and the screen stays open.
            try {
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                String shareBody = "https://play.google.com/store/apps/details?id=bbv.avdev.bbvpn\n\n";
                sharingIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.vpn_app_name));
                sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                startActivity(Intent.createChooser(sharingIntent, "Share via"));
            }catch (Exception ignore){}
        }
    }
}
