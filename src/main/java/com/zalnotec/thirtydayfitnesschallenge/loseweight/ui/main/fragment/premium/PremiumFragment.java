package com.zalnotec.thirtydayfitnesschallenge.loseweight.ui.main.fragment.premium;

import common.app.util.Utils;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalnotec.thirtydayfitnesschallenge.loseweight.base.mvp.BaseFragment;
import com.zalnotec.thirtydayfitnesschallenge.loseweight.base.mvp.Presenter;
import app.billing.BillingManager;
import app.trophies.TrophyType;
import ui.workout.detail.WorkoutDetailContract;
import ui.workout.detail.WorkoutDetailPresenter;
import app.workout.model.EventPurchaseSuccess;

import butterknife.BindView;
import butterknife.OnClick;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.SkuDetails;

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

    @BindView(R.id.imageBackground)
    public ImageView imageBackground;

    @BindView(R.id.recyclerViewFeature)
    public RecyclerView recyclerViewFeature;

    @BindView(R.id.viewPurchase)
    public View viewPurchase;

    @BindView(R.id.viewSuccess)
    public View viewSuccess;

    @BindView(R.id.tvPriceMonthly)
    public TextView tvPriceMonthly;

    @BindView(R.id.tvPriceYearly)
    public TextView tvPriceYearly;

    @BindView(R.id.tvPriceYearlyTotal)
    public TextView tvPriceTotal;

    public BillingManager billingManager;
    /**
     * Set on every upgrade click and cleared by onResume after one restore check, so onResume queries
     * purchases only once after a click.
     */
    public boolean purchasePending = false;

    @Override
    public Presenter createPresenter() {
        return new WorkoutDetailPresenter(getContext(), this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_premium;
    }

    @Override
    public void initViews() {
        if (getActivity() instanceof MainActivity) {
            MainActivity main = (MainActivity) getActivity();
            main.toolbar.setTitle(getString(R.string.premium));
        }
        // A new BillingManager is built on each initViews with this fragment as listener. Clicks
        // before this point are ignored by onViewClicked.
        billingManager = new BillingManager(getContext(), this);
        // The purchase and success panels are kept mutually exclusive. INVISIBLE keeps their
        // layout space.
        if (premiumHelper.isPremium()) {
            viewPurchase.setVisibility(View.INVISIBLE);
            viewSuccess.setVisibility(View.VISIBLE);
        } else {
            viewPurchase.setVisibility(View.VISIBLE);
            viewSuccess.setVisibility(View.INVISIBLE);
        }
        List<String> features = Arrays.asList(getContext().getResources().getStringArray(R.array.feature_unlock));
        final FeatureUnlockAdapter adapter = new FeatureUnlockAdapter(getContext(), features);
        recyclerViewFeature.setAdapter(adapter);
    }

    @OnClick({R.id.buttonUpgradeMonth, R.id.buttonUpgradeYear})
    public void onViewClicked(View view) {
        if (billingManager == null) {
            return;
        }
        // Set for any clicked id, before the purchase call, so the next onResume runs the restore
        // even if no purchase callback arrives.
        purchasePending = true;
        switch (view.getId()) {
            case R.id.buttonUpgradeMonth:
                // These product ids must match the ones priced in onBillingReady.
                billingManager.purchase(getActivity(), "com.zalnotec.thirtydayfitnesschallenge.loseweight_monthly");
                break;
            case R.id.buttonUpgradeYear:
                billingManager.purchase(getActivity(), "com.zalnotec.thirtydayfitnesschallenge.loseweight_yearly50");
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
        if (getContext() == null) {
            return;
        }
        BillingProcessor monthlyProcessor = billingManager.billingProcessor;
        SkuDetails monthlyDetails;
        String monthlyPrice;
        // A missing processor or unknown monthly product shows the fallback text instead of a
        // price.
        if (monthlyProcessor != null
                && (monthlyDetails = monthlyProcessor.getSubscriptionListingDetails("com.zalnotec.thirtydayfitnesschallenge.loseweight_monthly")) != null) {
            monthlyPrice = monthlyDetails.priceText;
        } else {
            monthlyPrice = "Not connect";
        }
        tvPriceMonthly.setText(monthlyPrice);
        BillingProcessor yearlyProcessor = billingManager.billingProcessor;
        SkuDetails yearlyDetails;
        if (yearlyProcessor != null) {
            yearlyDetails = yearlyProcessor.getSubscriptionListingDetails("com.zalnotec.thirtydayfitnesschallenge.loseweight_yearly50");
        } else {
            yearlyDetails = null;
        }
        // Without yearly details, the yearly and total fields keep their layout text.
        if (yearlyDetails != null) {
            // Show the yearly plan as a price per month
            double priceMonth = yearlyDetails.priceValue / 12.0;
            NumberFormat currencyFormat = NumberFormat.getCurrencyInstance();
            currencyFormat.setMaximumFractionDigits(0);
            // Currency.getInstance throws IllegalArgumentException if currency is not an ISO 4217 code.
            currencyFormat.setCurrency(Currency.getInstance(yearlyDetails.currency));
            tvPriceYearly.setText(currencyFormat.format(priceMonth));
            // The total uses the already formatted string priceText, not priceValue.
            tvPriceTotal.setText(getResources().getString(R.string.sp_price_year, yearlyDetails.priceText));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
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
        // Shows the success panel and shows the trophy dialog only when Utils.markTrophyDone returns
        // true for PHILANTHROPIST. It can run from both the billing callback and the restore in onResume.
        viewPurchase.setVisibility(View.INVISIBLE);
        viewSuccess.setVisibility(View.VISIBLE);
        if (Utils.markTrophyDone(TrophyType.PHILANTHROPIST)) {
            TrophiesDialog.showTrophies(getContext(), Arrays.asList(TrophyType.PHILANTHROPIST));
        }
        Utils.postEvent(new EventPurchaseSuccess());
    }

    @Override
    public void onPurchaseFailed() {
    }
}
