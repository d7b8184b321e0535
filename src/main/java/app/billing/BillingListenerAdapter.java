package app.billing;

/**
 * A BillingListener that ignores every callback; subclasses override the ones they need.
 */
public class BillingListenerAdapter implements BillingManager.BillingListener {

    @Override
    public void onBillingReady() {
    }

    @Override
    public void onProductPurchased(String productId) {
    }

    @Override
    public void onPurchaseFailed() {
    }
}
