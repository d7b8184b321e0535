package app.billing;

import android.content.Context;

import com.anjlab.android.iab.v3.BillingProcessor;

/**
 * What the store says the user owns. Premium is either premium subscription, monthly or yearly.
 */
public class PurchaseStore {

    public static final String PRODUCT_MONTHLY = "com.zalnotec.thirtydayfitnesschallenge.loseweight_monthly";
    public static final String PRODUCT_YEARLY = "com.zalnotec.thirtydayfitnesschallenge.loseweight_yearly50";

    public final BillingProcessor billingProcessor;

    public PurchaseStore(Context context) {
        billingProcessor = new BillingProcessor(context, null, null);
    }

    public boolean isPremium() {
        return billingProcessor.isSubscribed(PRODUCT_MONTHLY) || billingProcessor.isSubscribed(PRODUCT_YEARLY);
    }

    /**
     * Same as isPremium: the locked content opens with a premium subscription.
     */
    public boolean isPurchased() {
        return isPremium();
    }

    public boolean hasAnyPurchase() {
        return !billingProcessor.listOwnedSubscriptions().isEmpty();
    }
}
