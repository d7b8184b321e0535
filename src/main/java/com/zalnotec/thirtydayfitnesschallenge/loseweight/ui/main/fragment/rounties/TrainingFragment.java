/*
 * Shows the routines screen. The presenter, built with this fragment as its view, is asked for
 * cached exercises, and showExercises receives the groups and creates or refreshes a
 * TrainingAdapter. Taps from the adapter come back as onExerciseSelected or onAddRoutine. A locked
 * routine opens a premium dialog whose video option plays a rewarded ad and opens the routine only
 * if a reward was earned. Event subscriptions registered in initViews and dropped in onDestroyView
 * show the scout trophy and reload through the presenter when categories change.
 */
package com.zalnotec.thirtydayfitnesschallenge.loseweight.ui.main.fragment.rounties;

import common.app.util.Utils;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.database.entity.ExerciseCategory;
import app.database.entity.ParcelableItem;
import app.trophies.TrophyType;
import app.ui.exercise.select.ExercisePresenter;
import app.ui.exercise.select.ExercisePresenterImpl;
import app.ui.exercise.select.ExerciseView;
import app.workout.model.AdListenerAdapter;
import app.workout.model.EventScout;
import app.workout.model.EventCategoriesChanged;

import com.zalnotec.thirtydayfitnesschallenge.loseweight.base.adapter.BaseAdapter;
import com.zalnotec.thirtydayfitnesschallenge.loseweight.base.mvp.BaseFragment;
import com.zalnotec.thirtydayfitnesschallenge.loseweight.base.mvp.Presenter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardedVideoAd;

import com.zalnotec.thirtydayfitnesschallenge.loseweight.R;
import com.zalnotec.thirtydayfitnesschallenge.loseweight.ui.detail.exercise.DetailExerciseActivity;
import com.zalnotec.thirtydayfitnesschallenge.loseweight.ui.dialog.PremiumDialog;
import com.zalnotec.thirtydayfitnesschallenge.loseweight.ui.dialog.TrophiesDialog;
import com.zalnotec.thirtydayfitnesschallenge.loseweight.ui.main.MainActivity;
import com.zalnotec.thirtydayfitnesschallenge.loseweight.ui.main.fragment.rounties.add.AddRountineActivity;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TrainingFragment extends BaseFragment implements TrainingAdapter.TrainingListener, ExerciseView {
    
    /**
     * The arguments are an empty Bundle, and nothing in this fragment reads them.
     */
    public static TrainingFragment newInstance() {
        
        Bundle args = new Bundle();
        
        TrainingFragment fragment = new TrainingFragment();
        fragment.setArguments(args);
        return fragment;
    }
    
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.loadingView)
    public View loadingView;
    public TrainingAdapter trainingAdapter;
    /**
     * Set by the ad's reward callback and read when the ad closes. It must be reset after use, so
     * that a later close without a reward does not open a routine.
     */
    public boolean rewardEarned = false;
    public RewardedVideoAd rewardedAd;
    
    @Override
    public int getLayoutId() {
        return R.layout.fragment_rounties;
    }
    
    @Override
    public Presenter createPresenter() {
        return new ExercisePresenterImpl(getContext(), this);
    }
    
    @Override
    public void initViews() {
        ((MainActivity) getActivity()).toolbar.setTitle(getString(R.string.routines));
        // Pairs with Utils.unregister in onDestroyView; the @Subscribe methods below depend on
        // this registration.
        Utils.register(this);
        ((ExercisePresenter) presenter).loadCachedExercises(premiumHelper);
        // The rewarded ad is loaded up front so it is ready when the video option for a locked
        // routine is chosen.
        rewardedAd = MobileAds.getRewardedVideoAdInstance(getContext());
        loadRewardAd();
    }
    
    public final void loadRewardAd() {
        rewardedAd.loadAd(getString(R.string.reward_ad_unit_id), new AdRequest.Builder().build());
    }
    
    public void onItemSelected() {
    
    }
    
    @Override
    public void onItemClick(BaseAdapter adapter, int position, ParcelableItem item) {
        onItemSelected();
    }
    
    @Override
    public void showLockedExercise(ExerciseCategory category, boolean rewardsAds) {
        PremiumDialog.show(getContext(), rewardsAds, new PremiumDialog.PremiumListener() {
            
            @Override
            public void onWatchVideoClicked() {
                // The listener is replaced on each video click, so onAdClosed opens the category
                // of the dialog that was just shown.
                rewardedAd.setRewardedVideoAdListener(new AdListenerAdapter() {
                    @Override
                    public void onRewarded() {
                        rewardEarned = true;
                    }
                    
                    @Override
                    public void onAdClosed() {
                        if (rewardEarned) {
                            DetailExerciseActivity.start(getContext(), category);
                            TrainingFragment.this.rewardEarned = false;
                        }
                        // Reloaded after every close, with or without a reward, because a rewarded
                        // ad that has been shown cannot be played again.
                        loadRewardAd();
                    }
                });
                // The ad plays only once loading has completed; otherwise an error toast appears
                // and no reward flow starts.
                if (rewardedAd.isLoaded()) {
                    rewardedAd.show();
                } else {
                    Toast.makeText(getContext(), getString(R.string.error_load_ad), Toast.LENGTH_SHORT).show();
                }
            }
            
            @Override
            public void onUpgradeClicked() {
                ((MainActivity) TrainingFragment.this.getActivity()).selectFifthTab();
            }
        });
    }
    
    @Override
    public void showExercise(ExerciseCategory category) {
        
        DetailExerciseActivity.start(getContext(), category);
    }
    
    @Override
    public void updateItemCategories(int position, List<ExerciseCategory> exerciseList) {
        // Does nothing until showExercises has created the adapter and the row at this position
        // has been bound once, since only bound rows have a nested adapter.
        if (trainingAdapter != null && trainingAdapter.subAdapters.containsKey(position)) {
            SubItemAdapter adapter = trainingAdapter.subAdapters.get(position);
            adapter.items = exerciseList;
            adapter.notifyDataSetChanged();
        }
    }
    
    @Override
    public void showExercises(List<ParcelableItem> categoryGroups) {
        // The first delivery creates the adapter; later ones reuse it and swap the list, so the
        // cached nested adapters stay in place.
        if (trainingAdapter == null) {
            trainingAdapter = new TrainingAdapter(getContext(), categoryGroups, this);
            recyclerView.setAdapter(trainingAdapter);
        } else {
            trainingAdapter.items = categoryGroups;
            trainingAdapter.notifyDataSetChanged();
        }
        loadingView.setVisibility(View.GONE);
    }
    
    @Override
    public void onAddRoutine() {
        if (premiumHelper.isPremium()) {
            AddRountineActivity.start(getContext());
        } else {
            // Non-premium users get the premium dialog with its rewardsAds flag off; choosing
            // upgrade switches MainActivity to its fifth tab.
            PremiumDialog.show(getContext(), false, new PremiumDialog.PremiumListener() {
                @Override
                public void onWatchVideoClicked() {
                
                }
                
                @Override
                public void onUpgradeClicked() {
                    ((MainActivity) getActivity()).selectFifthTab();
                }
            });
        }
    }
    
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onScoutEvent(EventScout flag) {
        if (flag.enabled) {
            TrophiesDialog.showTrophies(getContext(), Arrays.asList(TrophyType.SCOUT));
        }
    }
    
    @Override
    public void onDestroyView() {
        // Undoes the registration made in initViews, so events stop arriving once the view is
        // gone.
        Utils.unregister(this);
        super.onDestroyView();
    }
    
    @Override
    public void onExerciseSelected(ExerciseCategory item) {
        ((ExercisePresenter) presenter).onExerciseClicked(item);
    }
    
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteCategory(EventCategoriesChanged event) {
        // Events that arrive before the first list is shown are ignored; after that the presenter
        // reloads from the items currently displayed.
        if (trainingAdapter != null) {
            ((ExercisePresenter) presenter).loadExercises(trainingAdapter.getItems());
        }
    }
}
