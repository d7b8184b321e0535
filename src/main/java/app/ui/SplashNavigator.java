/*
 * Billing listener for the splash screen: on a failed purchase or on billing ready it schedules
 * navigation, and when billing is ready it first asks the billing manager to restore purchases.
 */
package app.ui;

import app.billing.BillingListenerAdapter;

public class SplashNavigator extends BillingListenerAdapter {

    public final SplashScreen splashScreen;

    public SplashNavigator(SplashScreen splashScreen) {
        this.splashScreen = splashScreen;
    }

    @Override
    public void onPurchaseFailed() {
        splashScreen.scheduleNavigation();
    }


    @Override
    public void onBillingReady() {
        if (splashScreen.callback != null) splashScreen.callback.restorePurchases();
        splashScreen.scheduleNavigation();
    }
}
