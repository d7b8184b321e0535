/*
 * Shows the home list and serves as the view for a WorkoutPresenter. initViews subscribes to the
 * event bus, prepares a rewarded video ad and asks the presenter to refresh. The presenter answers
 * through WorkoutView callbacks such as showDayDetail, which builds the HomeAdapter. Item clicks,
 * completed-day events and plan resets go back to the presenter together with the adapter's items,
 * and these handlers do nothing until an adapter exists. A locked category can be opened by
 * watching an ad: the reward flag set during playback is checked when the ad closes, and then a
 * new ad is loaded.
 */
package com.zalnotec.thirtydayfitnesschallenge.loseweight.ui.main.fragment.home;

import common.app.util.Utils;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalnotec.thirtydayfitnesschallenge.loseweight.base.adapter.BaseAdapter;
import com.zalnotec.thirtydayfitnesschallenge.loseweight.base.mvp.BaseFragment;
import com.zalnotec.thirtydayfitnesschallenge.loseweight.base.mvp.Presenter;
import app.database.entity.DayProgress;
import app.database.entity.ExerciseCategory;
import app.database.entity.HomeData;
import app.database.entity.ParcelableItem;
import app.workout.model.AdListenerAdapter;
import app.workout.model.EventCompleteDays;
import app.workout.model.EventResetPlan;
import app.workout.model.EventPurchaseSuccess;
import ui.workout.contract.WorkoutPresenter;
import ui.workout.contract.WorkoutPresenterContract;
import ui.workout.contract.WorkoutView;

import com.zalnotec.thirtydayfitnesschallenge.loseweight.R;
import com.zalnotec.thirtydayfitnesschallenge.loseweight.ui.detail.exercise.DetailExerciseActivity;
import com.zalnotec.thirtydayfitnesschallenge.loseweight.ui.detail.rest.RestActivity;
import com.zalnotec.thirtydayfitnesschallenge.loseweight.ui.dialog.PremiumDialog;
import com.zalnotec.thirtydayfitnesschallenge.loseweight.ui.main.MainActivity;
import com.zalnotec.thirtydayfitnesschallenge.loseweight.ui.main.fragment.premium.act.PremiumActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardedVideoAd;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends BaseFragment implements WorkoutView {

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    @BindView(R.id.loadingView)
    public View loadingView;

    public static HomeFragment newInstance() {
        Bundle args = new Bundle();
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Presenter createPresenter() {
        return new WorkoutPresenter(getContext(), this);
    }


    /**
     * Null until showDayDetail runs, and each call there replaces it with a new adapter.
     */
    public HomeAdapter adapter;

    /**
     * Assigned in initViews and used by loadRewardAd and by the locked-category dialog.
     */
    public RewardedVideoAd rewardAd;
    // Set when the user earned the reward; checked once the ad closes
    public boolean rewardPending = false;

    @Override
    public void refreshItem(int position) {
        // Presenter callbacks can arrive before showDayDetail has built the adapter, and they are
        // ignored until it does.
        if (adapter == null) {
            return;
        }
        adapter.notifyItemChanged(position);
    }

    @Override
    public void initViews() {
        // Paired with unregister in onDestroy, so the event handlers stop once the fragment is
        // destroyed.
        Utils.register(this);
        ((MainActivity) getActivity()).toolbar.setTitle(getString(R.string.app_name));
        // The ad must be assigned before loadRewardAd, which uses it. The presenter
        // refresh comes last.
        rewardAd = MobileAds.getRewardedVideoAdInstance(getContext());
        loadRewardAd();
        ((WorkoutPresenterContract) presenter).refresh();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    /**
     * Receives clicks from both day tiles and carousel pages, and the carousel passes a null
     * adapter. Only the item is forwarded.
     */
    public void onItemClick(BaseAdapter adapter, int position, ParcelableItem item) {
        ((WorkoutPresenterContract) presenter).onWorkoutClick(item);
    }

    @Override
    public void updateItem(int position, int currentDay) {
        if (adapter == null) {
            return;
        }
        // currentDay is set before the notify, so the rebind highlights the tile for the new day.
        adapter.currentDay = currentDay;
        adapter.notifyItemChanged(position);
    }

    /**
     * Runs on the main thread and hands the presenter the adapter's current list together with the
     * event's entry and flag.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventCompleteDays(EventCompleteDays event) {
        if (adapter == null) {
            return;
        }
        ((WorkoutPresenterContract) presenter).updateWorkouts(adapter.getItems(), event.entry, event.flag);
    }

    /**
     * Runs on the main thread and hands the adapter's current list to the presenter to reset.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventResetPlant(EventResetPlan event) {
        if (adapter == null) {
            return;
        }
        ((WorkoutPresenterContract) presenter).resetProgress(adapter.getItems());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventPurchaseSuccess(EventPurchaseSuccess event) {
    }

    @Override
    public void onDestroy() {
        // Unregisters before super.onDestroy, matching the register call in initViews.
        Utils.unregister(this);
        super.onDestroy();
    }

    @Override
    public void hideLoading() {
        loadingView.setVisibility(View.GONE);
    }

    @Override
    public void showLoading() {
        loadingView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showPremium() {
        PremiumActivity.start(getContext());
    }

    @Override
    public void showDayDetail(HomeData home, int currentDay) {
        // The method reference is cast to ItemClickListener so that the adapter's cast in the
        // slide branch succeeds.
        adapter = new HomeAdapter(getContext(), home, currentDay, (HomeAdapter.ItemClickListener) this::onItemClick);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void openDetail(ParcelableItem cateloryInDay) {
        DetailExerciseActivity.start(getContext(), cateloryInDay);
    }

    @Override
    public void showLockedDialog(ExerciseCategory category, boolean showAds) {
        PremiumDialog.show(getContext(), showAds, new PremiumDialog.PremiumListener() {
            @Override
            public void onUpgradeClicked() {
                ((MainActivity) getActivity()).selectFifthTab();
            }

            @Override
            public void onWatchVideoClicked() {
                // The listener is replaced on every "watch video" tap and captures this category,
                // so after a reward only the most recently chosen category opens.
                rewardAd.setRewardedVideoAdListener(new AdListenerAdapter() {
                    @Override
                    public void onRewarded() {
                        rewardPending = true;
                    }

                    @Override
                    public void onAdClosed() {
                        // Opening waits until the ad closes, and the flag is reset so that a later
                        // close without a reward opens nothing.
                        if (rewardPending) {
                            DetailExerciseActivity.start(getContext(), category);
                            rewardPending = false;
                        }
                        // Starts loading another ad after each close, ready for the next tap.
                        loadRewardAd();
                    }
                });
                if (rewardAd.isLoaded()) {
                    rewardAd.show();
                } else {
                    // When no ad is loaded, a toast is shown and nothing opens. The listener set
                    // above stays attached.
                    Toast.makeText(getContext(), getString(R.string.error_load_ad), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void showRestDay(DayProgress item) {
        // requireActivity throws IllegalStateException if the fragment is not attached.
        RestActivity.start(requireActivity(), item);
    }

    /**
     * rewardAd must already be assigned, as initViews does, and the unit id comes from string
     * resources.
     */
    public final void loadRewardAd() {
        String adUnitID = getString(R.string.reward_ad_unit_id);
        AdRequest adRequest = new AdRequest.Builder().build();
        rewardAd.loadAd(adUnitID, adRequest);
    }
}
