package app.workout.model;

import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

/**
 * Every callback is an empty no-op, so subclasses override only the ones they need. A reward
 * reaches onRewarded() and the closing of the ad onAdClosed().
 */
public abstract class AdListenerAdapter implements RewardedVideoAdListener {
    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {

    }

    @Override
    public void onRewardedVideoAdLeftApplication() {

    }

    @Override
    public void onRewardedVideoStarted() {

    }

    @Override
    public void onRewarded(RewardItem item) {
        onRewarded();
    }

    @Override
    public void onRewardedVideoAdLoaded() {

    }

    @Override
    public void onRewardedVideoAdOpened() {

    }

    @Override
    public void onRewardedVideoAdClosed() {
        onAdClosed();
    }

    @Override
    public void onRewardedVideoCompleted() {

    }

    public void onRewarded() {

    }

    public void onAdClosed() {

    }
}
