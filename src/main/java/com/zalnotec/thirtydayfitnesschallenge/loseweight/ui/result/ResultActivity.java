/*
 * Shows the summary after a finished workout and collects the user's weight and body measurements.
 * The launch helper writes the workout item, exercise count and total time as extras, and
 * initViews hands them to the presenter through saveResult. The presenter answers through the
 * ResultView callbacks with the totals, BMI, weight and trophies. For non-premium users the screen
 * also initialises the ads SDK, requests an interstitial, and loads a native ad into a card that
 * is made visible once an ad arrives. The weight typed into the text field is handed back to the
 * presenter when the screen is destroyed.
 */
package com.zalnotec.thirtydayfitnesschallenge.loseweight.ui.result;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import app.ui.InterstitialAdManager;
import com.zalnotec.thirtydayfitnesschallenge.loseweight.base.mvp.BaseActivity;
import com.zalnotec.thirtydayfitnesschallenge.loseweight.base.mvp.Presenter;
import app.fitness.data.LengthUnit;
import app.fitness.data.WeightUnit;
import app.database.entity.WorkoutItem;
import app.result.mvp.ResultPresenter;
import app.result.mvp.ResultPresenterContract;
import app.result.mvp.ResultView;
import app.media.SoundPlayer;
import app.trophies.TrophyType;

import com.zalnotec.thirtydayfitnesschallenge.loseweight.R;
import com.zalnotec.thirtydayfitnesschallenge.loseweight.ui.detail.exercise.DetailExerciseActivity;
import com.zalnotec.thirtydayfitnesschallenge.loseweight.ui.dialog.EditBmiDialog;
import com.zalnotec.thirtydayfitnesschallenge.loseweight.ui.dialog.TrophiesDialog;
import com.zalnotec.thirtydayfitnesschallenge.loseweight.ui.reminder.ReminderActivity;
import com.zalnotec.thirtydayfitnesschallenge.loseweight.ui.view.BmiView;
import com.zalnotec.thirtydayfitnesschallenge.loseweight.ui.view.UnitView;
import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import java.util.List;

public class ResultActivity extends BaseActivity implements ResultView {

  @BindView(R.id.containerView)
  public View containerView;
  @BindView(R.id.tvCountCalories)
  public TextView tvCountCalories;
  @BindView(R.id.tvCountTime)
  public TextView tvCountTime;
  @BindView(R.id.toolbar)
  public Toolbar toolbar;
  @BindView(R.id.edtWeight)
  public EditText edtWeight;
  @BindView(R.id.unitWeight)
  public UnitView unitWeight;
  @BindView(R.id.tvBmi)
  public TextView tvBmi;
  @BindView(R.id.buttonEditBmi)
  public Button buttonEditBmi;
  @BindView(R.id.bmiChart)
  public BmiView bmiChart;
  @BindView(R.id.collapsing)
  public CollapsingToolbarLayout collapsingToolbarLayout;
  @BindView(R.id.appbar)
  public AppBarLayout appBarLayout;
  @BindView(R.id.tvCountWork)
  public TextView tvCountWork;
  @BindView(R.id.imageGif)
  public ImageView imgGif;
  @BindView(R.id.tvBmiStatus)
  public TextView tvBmiStatus;

  @BindView(R.id.cv_ads)
  public CardView cv_ads;
  @BindView(R.id.my_template)
  public TemplateView my_template;
  public SoundPlayer soundPlayer = new SoundPlayer();

  /**
   * Set to false one second after the first resume and stays false afterwards.
   */
  public boolean firstResume = true;
  /**
   * Bound to the thread that constructs the activity; its pending callbacks are dropped in
   * onDestroy.
   */
  public Handler handler = new Handler();


  @Override
  public Presenter createPresenter() {
    return new ResultPresenter(this, this);
  }

  @Override
  public void initViews(Bundle savedInstanceState) {
    Glide.with(imgGif).asGif().load(R.drawable.success).apply(RequestOptions.overrideOf(0, 0)).into(imgGif);

    // After the toolbar is set up, the intent extras go to the presenter. A missing count or
    // totalTime falls back to 0, and the keys must match the ones written by launch.
    setupToolbar(toolbar);
    ((ResultPresenterContract) presenter).saveResult(getIntent().getParcelableExtra("data"),
        getIntent().getIntExtra("count", 0), getIntent().getLongExtra("totalTime", 0L));

    // For premium users the ad card is hidden and none of the ad code below runs.
    if (premiumHelper.isPremium()) {
      cv_ads.setVisibility(View.GONE);
    } else {

      String appID = getString(R.string.app_ad_unit_id);
      // The ads SDK is initialised with the app id string before any ad is requested.
      MobileAds.initialize(this, appID);

      // The callback passed to showAd does nothing.
      InterstitialAdManager.getInstance().showAd(() -> {
      });

      // native ad loader for the result card
      String adUnitId = getString(R.string.goc_ad_unit_id);
      AdLoader.Builder loaderBuilder = new AdLoader.Builder(this, adUnitId);

      UnifiedNativeAd.OnUnifiedNativeAdLoadedListener nativeAdListener = new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
        @Override
        public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
          NativeTemplateStyle styles = new NativeTemplateStyle.Builder().build();

          // The card and the template are made visible here, once a native ad has loaded, and the
          // ad is drawn with a default template style.
          cv_ads.setVisibility(View.VISIBLE);
          my_template.setVisibility(View.VISIBLE);
          my_template.setStyles(styles);
          my_template.setNativeAd(unifiedNativeAd);
        }
      };
      loaderBuilder.forUnifiedNativeAd(nativeAdListener);

      AdListener adListener = new AdListener() {
        @Override
        public void onAdFailedToLoad(int i) {
          // On a load failure both the card and the template are hidden, so no empty space is left
          // for the ad.
          cv_ads.setVisibility(View.GONE);
          my_template.setVisibility(View.GONE);
        }
      };
      loaderBuilder.withAdListener(adListener);

      AdLoader adLoader = loaderBuilder.build();
      adLoader.loadAd(new AdRequest.Builder().build());
    }
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_result_exercise;
  }


  @Override
  public void setupAppBar() {
    // The collapsing title is shown only while the app bar is fully expanded (offset 0); any
    // scroll away from that hides it.
    appBarLayout.addOnOffsetChangedListener((appBarLayout, verticalOffset) ->
        collapsingToolbarLayout.setTitleEnabled(
            verticalOffset == 0));

  }

  @Override
  public void showBmi(float bmi, String bmiStatus) {
    // The bmi string resource formats the float value, and the same value is passed to the chart.
    tvBmi.setText(getString(R.string.bmi, bmi));
    tvBmiStatus.setText(bmiStatus);
    bmiChart.setBMI(bmi);
  }

  /**
   * Callback of EditBmiDialog; the presenter stores the height and weight together with their
   * units.
   */
  public void onBmiEdited(float height, float weight, LengthUnit lengthUnit, WeightUnit weightUnit) {
    ((ResultPresenterContract) presenter).saveMeasurements(height, weight, lengthUnit, weightUnit);
  }

  @Override
  public void showResult(int count ,float totalCalories,String timeActivity) {
    tvCountWork.setText(String.valueOf(count));
    // Calories are truncated to a whole number, so 152.8 shows as 152.
    tvCountCalories.setText(String.valueOf((int) totalCalories));
    tvCountTime.setText(timeActivity);
  }

  @Override
  public void onResume() {
    super.onResume();
    handler.postDelayed(() -> {
      if (firstResume) {
        firstResume = false;
      }
    }, 1000);
  }

  @Override
  public void onDestroy() {
    // Pending delayed callbacks are dropped first. The sound effect is then released, and the
    // current weight text and selected unit are saved, all before super.onDestroy runs.
    handler.removeCallbacksAndMessages(null);
    soundPlayer.releaseEffect();
    ((ResultPresenterContract) presenter)
        .saveWeight(edtWeight.getText().toString(), (WeightUnit) unitWeight.getCurrentUnit());
    super.onDestroy();
  }

  @Override
  public void showWeight(String weight, WeightUnit weightUnit) {
    edtWeight.setText(weight);
    // The unit picker offers every WeightUnit value, with the stored one selected.
    unitWeight.setUnits(WeightUnit.values(), weightUnit);
  }

  /**
   * Entry point after a workout; the extra keys set here are the ones read in initViews.
   */
  public static void launch(Context context, WorkoutItem item, int total ,long totalTime) {
    Intent intent = new Intent(context, ResultActivity.class);
    intent.putExtra("data", item);
    intent.putExtra("count", total);
    intent.putExtra("totalTime", totalTime);
    context.startActivity(intent);
  }

  @OnClick({R.id.buttonAgain, R.id.buttonEditBmi, R.id.buttonShare,R.id.buttonReminder})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.buttonAgain: {
        // Starts the exercise again with the presenter's workout data and finishes this screen, so
        // going back does not return here.
        DetailExerciseActivity.start(this, ((ResultPresenterContract) presenter).getData());
        finish();
        break;
      }
      case R.id.buttonEditBmi: {
        new EditBmiDialog(this, this::onBmiEdited).show();
        break;
      }
      case R.id.buttonReminder: {
        ReminderActivity.open(this);
        break;
      }
      case R.id.buttonShare: {
        String shareMessage = ((ResultPresenterContract) presenter).getShareMessage();
        try {
          // ACTION_SEND with text/plain lets any app that accepts shared text receive the message,
          // and the flags start the receiving activity in a new task.
          Intent i = new Intent(Intent.ACTION_SEND);
          i.setType("text/plain");
          i.putExtra(Intent.EXTRA_TEXT, shareMessage);
          i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);

          startActivity(i);

        } catch (Exception e) {
          // If no app can take the share, or starting it fails, the error is logged and a short
          // message is shown instead of the exception escaping.
          e.printStackTrace();
          Toast.makeText(this, getString(R.string.error_share), Toast.LENGTH_SHORT).show();
        }
        break;
      }
      default:
        break;
    }
  }

  @Override
  public void showTrophies(List<TrophyType> items) {
    TrophiesDialog.showTrophies(this, items);
  }
}
