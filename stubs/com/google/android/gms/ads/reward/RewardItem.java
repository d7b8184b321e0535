// Stand-in for com.google.android.gms.ads.reward.RewardItem (play-services-ads is not used): the
// reward handed to onRewarded, which never happens here.
package com.google.android.gms.ads.reward;

public interface RewardItem {
}
