package app.billing;

import android.app.Activity;
import android.content.Context;

import com.anjlab.android.iab.v3.BillingProcessor;

/**
 * Connects to the store through the anjlab BillingProcessor and reports to its listener, on the
 * main thread: onBillingReady once the store is connected, onPurchaseFailed when a purchase does not
 * go through. The premium plans are subscriptions.
 */
public class BillingManager implements BillingProcessor.IBillingHandler {

    public BillingProcessor billingProcessor;
    public final BillingListener listener;

    public BillingManager(Context context, BillingListener listener) {
        this.listener = listener;
        billingProcessor = new BillingProcessor(context, null, this);
        billingProcessor.initialize();
    }

    public void purchase(Activity activity, String productId) {
        billingProcessor.subscribe(activity, productId);
    }

    /**
     * True when the store reports an owned subscription.
     */
    public boolean restorePurchases() {
        return !billingProcessor.listOwnedSubscriptions().isEmpty();
    }

    @Override
    public void onBillingInitialized() {
        listener.onBillingReady();
    }

    @Override
    public void onBillingError(int errorCode, Throwable error) {
        listener.onPurchaseFailed();
    }

    public interface BillingListener {
        void onBillingReady();

        void onProductPurchased(String productId);

        void onPurchaseFailed();
    }
}
