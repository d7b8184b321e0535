// Stand-in for com.anjlab.android.iab.v3.BillingProcessor (anjlab in-app billing; no store here):
// a store that answers unpaid. initialize() reports the store ready, on the main thread; nothing is
// owned, a purchase reports failure, a restore finds nothing, and product details are absent (null).
// Only a test may mark a product owned, through markPurchasedForTest (resetForTest clears it).
package com.anjlab.android.iab.v3;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class BillingProcessor {

    /** Error code of a purchase the store did not complete (the Play Billing "item unavailable"). */
    public static final int BILLING_RESPONSE_RESULT_ITEM_UNAVAILABLE = 4;

    public interface IBillingHandler {
        void onBillingError(int errorCode, Throwable error);

        void onBillingInitialized();
    }

    private static final Set<String> ownedProducts = new LinkedHashSet<>();

    private final IBillingHandler handler;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public BillingProcessor(Context context, String licenseKey, IBillingHandler handler) {
        this.handler = handler;
    }

    /** Test hook: the store reports productId as owned from now on. */
    public static void markPurchasedForTest(String productId) {
        synchronized (ownedProducts) {
            ownedProducts.add(productId);
        }
    }

    /** Test hook: the store owns nothing again. */
    public static void resetForTest() {
        synchronized (ownedProducts) {
            ownedProducts.clear();
        }
    }

    public void initialize() {
        if (handler != null) {
            mainHandler.post(handler::onBillingInitialized);
        }
    }

    /** Starts no purchase flow: the failure goes to the handler on the main thread. */
    public boolean subscribe(Activity activity, String productId) {
        if (handler != null) {
            mainHandler.post(() -> handler.onBillingError(BILLING_RESPONSE_RESULT_ITEM_UNAVAILABLE, null));
        }
        return false;
    }

    public boolean isSubscribed(String productId) {
        synchronized (ownedProducts) {
            return ownedProducts.contains(productId);
        }
    }

    public List<String> listOwnedSubscriptions() {
        synchronized (ownedProducts) {
            return new ArrayList<>(ownedProducts);
        }
    }

    public SkuDetails getSubscriptionListingDetails(String productId) {
        return null;
    }
}
