package com.zalnotec.thirtydayfitnesschallenge.loseweight.ui.main.fragment.premium;

import a.b.k.t;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseFragment;
import app.base.Presenter;
import app.billing.BillingManager;
import app.trophies.TrophyType;
import ui.workout.detail.WorkoutDetailContract;
import ui.workout.detail.WorkoutDetailPresenter;
import app.workout.model.ReservedMarker;

import butterknife.BindView;
import butterknife.OnClick;

import c.b.a.a.a.c_2;
import c.b.a.a.a.g_2;

import com.zalnotec.thirtydayfitnesschallenge.loseweight.R;
import com.zalnotec.thirtydayfitnesschallenge.loseweight.ui.dialog.TrophiesDialog;
import com.zalnotec.thirtydayfitnesschallenge.loseweight.ui.main.MainActivity;
import com.zalnotec.thirtydayfitnesschallenge.loseweight.ui.main.fragment.premium.adapter.FeatureUnlockAdapter;

import java.text.NumberFormat;
import java.util.Arrays;
import java.util.Currency;
import java.util.List;

/**
 * Premium screen: shows plan prices, starts purchases through BillingManager and switches to the
 * success panel once a purchase is seen. It is also the BillingManager listener, so the billing
 * callbacks below arrive here.
 */
public class PremiumFragment extends BaseFragment implements WorkoutDetailContract, BillingManager.BillingListener {

    @BindView
    public ImageView imageBackground;

    @BindView
    public RecyclerView recyclerViewFeature;

    @BindView
    public View viewPurchase;

    @BindView
    public View viewSuccess;

    @BindView
    public TextView tvPriceMonthly;

    @BindView
    public TextView tvPriceYearly;

    @BindView
    public TextView tvPriceTotal;

    public BillingManager billingManager;
    /**
     * Set on every upgrade click and cleared by q1 after a single restore check, so q1 queries
     * purchases only once after a click.
     */
    public boolean purchasePending = false;

    @Override
    public Presenter createPresenter() {
        return new WorkoutDetailPresenter(E0(), this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_premium;
    }

    @Override
    public void initialize() {
        if (A0() instanceof MainActivity) {
            MainActivity main = (MainActivity) A0();
            main.toolbar.setTitle(getString(R.string.premium));
        }
        // A new BillingManager is built on each initialize with this fragment as listener. Clicks
        // before this point are ignored by onViewClicked.
        billingManager = new BillingManager(E0(), this);
        // The purchase and success panels are kept mutually exclusive. INVISIBLE keeps their
        // layout space.
        if (preferences.isPremium()) {
            viewPurchase.setVisibility(View.INVISIBLE);
            viewSuccess.setVisibility(View.VISIBLE);
        } else {
            viewPurchase.setVisibility(View.VISIBLE);
            viewSuccess.setVisibility(View.INVISIBLE);
        }
        List<String> features = Arrays.asList(E0().getResources().getStringArray(R.array.feature_unlock));
        final FeatureUnlockAdapter adapter = new FeatureUnlockAdapter(E0(), features);
        recyclerViewFeature.setAdapter(adapter);
    }

    @OnClick
    public void onViewClicked(View view) {
        if (billingManager == null) {
            return;
        }
        // Set for any clicked id, before the purchase call, so the next q1 runs the restore check
        // even if no purchase callback arrives.
        purchasePending = true;
        switch (view.getId()) {
            case R.id.buttonUpgradeMonth:
                // These product ids must match the ones priced in onBillingReady.
                billingManager.purchase(A0(), "com.zalnotec.thirtydayfitnesschallenge.loseweight_monthly");
                break;
            case R.id.buttonUpgradeYear:
                billingManager.purchase(A0(), "com.zalnotec.thirtydayfitnesschallenge.loseweight_yearly50");
                break;
        }
    }

    public static PremiumFragment newInstance() {
        Bundle args = new Bundle();
        PremiumFragment fragment = new PremiumFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onBillingReady() {
        if (billingManager == null) {
            return;
        }
        // Returns early without touching either price field.
        if (E0() == null) {
            return;
        }
        c_2 monthlyProcessor = billingManager.billingProcessor;
        g_2 monthlyDetails;
        String monthlyPrice;
        // A missing processor or unknown monthly product shows the fallback text instead of a
        // price.
        if (monthlyProcessor != null
                && (monthlyDetails = monthlyProcessor.i("com.zalnotec.thirtydayfitnesschallenge.loseweight_monthly")) != null) {
            monthlyPrice = monthlyDetails.q;
        } else {
            monthlyPrice = "Not connect";
        }
        tvPriceMonthly.setText(monthlyPrice);
        c_2 yearlyProcessor = billingManager.billingProcessor;
        g_2 yearlyDetails;
        if (yearlyProcessor != null) {
            yearlyDetails = yearlyProcessor.i("com.zalnotec.thirtydayfitnesschallenge.loseweight_yearly50");
        } else {
            yearlyDetails = null;
        }
        // Without yearly details, the yearly and total fields keep their layout text.
        if (yearlyDetails != null) {
            // Show the yearly plan as a price per month
            double priceMonth = yearlyDetails.h / 12.0;
            NumberFormat currencyFormat = NumberFormat.getCurrencyInstance();
            currencyFormat.setMaximumFractionDigits(0);
            // Currency.getInstance throws IllegalArgumentException if g is not an ISO 4217 code.
            currencyFormat.setCurrency(Currency.getInstance(yearlyDetails.g));
            tvPriceYearly.setText(currencyFormat.format(priceMonth));
            // The total uses the already formatted string q, not h.
            tvPriceTotal.setText(N0().getString(R.string.sp_price_year, yearlyDetails.q));
        }
    }

    @Override
    public void q1() {
        F = true;
        // After a purchase attempt, check once whether it went through
        if (purchasePending) {
            // A successful restore goes through the same success path as a direct purchase. The
            // flag is cleared whether or not it succeeds.
            if (billingManager != null) {
                if (billingManager.restorePurchases()) {
                    // The empty id is harmless because onProductPurchased does not read productId.
                    onProductPurchased("");
                }
            }
            purchasePending = false;
        }
    }

    @Override
    public void onProductPurchased(String productId) {
        // Shows the success panel and shows the trophy dialog only when t.i returns true for
        // PHILANTHROPIST. It can run from both the billing callback and the restore check in q1.
        viewPurchase.setVisibility(View.INVISIBLE);
        viewSuccess.setVisibility(View.VISIBLE);
        if (t.i(TrophyType.PHILANTHROPIST)) {
            TrophiesDialog.showTrophies(E0(), Arrays.asList(TrophyType.PHILANTHROPIST));
        }
        t.w1(new ReservedMarker());
    }

    @Override
    public void onPurchaseFailed() {
    }
}
