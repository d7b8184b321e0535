/*
 * Hosts the app's bottom-tab screens and runs its start-up and exit logic. initViews raises a
 * stored launch count that gates interstitial ads, reads a Firebase record once into instance
 * fields, wires tab taps to showFragment, and posts a trophy check based on the days since a saved
 * start date. onBackPressed later reads those Firebase fields. Depending on connectivity, premium
 * status and a stored flag, it shows a custom dialog, a rate prompt, or just finishes. The
 * selected tab survives recreation through the saved-state bundle, and trophy events reach the
 * presenter through an EventBus subscriber.
 */
package com.zalnotec.thirtydayfitnesschallenge.loseweight.ui.main;

import common.app.util.Utils;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import com.crashlytics.android.Crashlytics;
import com.zalnotec.thirtydayfitnesschallenge.loseweight.base.mvp.BaseActivity;
import com.zalnotec.thirtydayfitnesschallenge.loseweight.base.mvp.BaseFragment;
import com.zalnotec.thirtydayfitnesschallenge.loseweight.base.mvp.BasePresenter;
import app.ui.InterstitialAdManager;
import app.ui.AppPreferences;
import app.ui.Navigation;
import app.workout.model.EventCheckTrophies;
import app.trophies.TrophyType;
import ui.main.actions.DownloadClickListener;
import ui.main.actions.DismissAndFinishListener;
import ui.main.actions.MainPresenter;
import ui.main.actions.MainPresenterImpl;
import ui.main.actions.MainView;
import com.zalnotec.thirtydayfitnesschallenge.loseweight.App;
import com.zalnotec.thirtydayfitnesschallenge.loseweight.R;
import com.zalnotec.thirtydayfitnesschallenge.loseweight.data.entity.User;
import com.zalnotec.thirtydayfitnesschallenge.loseweight.ui.dialog.TrophiesDialog;
import com.zalnotec.thirtydayfitnesschallenge.loseweight.ui.main.fragment.home.HomeFragment;
import com.zalnotec.thirtydayfitnesschallenge.loseweight.ui.main.fragment.premium.PremiumFragment;
import com.zalnotec.thirtydayfitnesschallenge.loseweight.ui.main.fragment.report.ReportFragment;
import com.zalnotec.thirtydayfitnesschallenge.loseweight.ui.main.fragment.rounties.TrainingFragment;
import com.zalnotec.thirtydayfitnesschallenge.loseweight.ui.main.fragment.settings.SettingsFragment;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.squareup.picasso.Picasso;

import io.fabric.sdk.android.Fabric;

import it.sephiroth.android.library.bottomnavigation.BottomNavigation;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity implements MainView {

    /**
     * Filled by the Firebase listener in initViews and null until it fires; onBackPressed uses
     * pack to test whether that package is installed.
     */
    public String link, pack;
    public AppPreferences appPrefs;
    /**
     * Overwritten from the "check_first1" preference on each back press; true means the rate
     * prompt is still offered.
     */
    public boolean checkFirst = true;
    /**
     * After initViews, dbReference points at the "app25" child and dbReferenceCopy keeps the root
     * reference.
     */
    public DatabaseReference dbReference, dbReferenceCopy;
    /**
     * Text and image URLs shown in the custom exit dialog; null until the Firebase read completes.
     */
    public String userName, userDes, userImage, userScreen;
    /**
     * Stays null until the Firebase read delivers it, and onBackPressed shows the custom dialog
     * only when it equals 555.
     */
    public Integer number;


    @BindView(R.id.bottomNavigation)
    public BottomNavigation bottomNavigation;
    @BindView(R.id.btnReset)
    public View btnReset;
    @BindView(R.id.toolbarMain)
    public Toolbar toolbar;

    @Override
    public BasePresenter createPresenter() {
        return new MainPresenterImpl(this, this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Paired with Utils.unregister in onDestroy.
        Utils.register(this);
        // Starts on the workout tab; onRestoreInstanceState may replace it with the saved tab.
        showFragment(R.id.menuWorkout);
        //Crashlytics
        Fabric.with(this, new Crashlytics());
        Crashlytics.log("MainActivity");
        FirebaseAnalytics.getInstance(this);

        appPrefs = AppPreferences.getInstance(this);
        // The increment is applied before the ad check below, so that check sees this launch's
        // count.
        appPrefs.preferences.edit().putInt("openAppCount", appPrefs.getOpenAppCount() + 1).apply();


        // Non-premium users get an interstitial only once the count reaches 3, and then only on
        // even counts: at 3 or 5 nothing is shown, at 4, 6 or 8 an ad is requested.
        if (!premiumHelper.isPremium()) {
            if (appPrefs.getOpenAppCount() >= 3) {
                boolean evenLaunch = appPrefs.getOpenAppCount() % 2 == 0;
                if (evenLaunch) {
                    InterstitialAdManager.getInstance().showAd(new InterstitialAdManager.OnAdClosedListener() {
                        @Override
                        public void onAdClosed() {

                        }
                    });
                }
            }
        }


        //firebase
        FirebaseAnalytics.getInstance(this);
        // Look up the default database (an empty URL or a URL with a path throws at once)
        dbReference = FirebaseDatabase.getInstance().getReference();
        // The root reference is saved here because dbReference is reassigned to a child on the
        // next line.
        dbReferenceCopy = dbReference;

        dbReference = dbReference.child("app25");

        ValueEventListener userListener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Each child overwrites the same fields, so after the loop they hold the last
                // child's values; with no children they stay null.
                Iterator<DataSnapshot> childIterator = dataSnapshot.getChildren().iterator();
                while (childIterator.hasNext()) {
                    User mUser = childIterator.next().getValue(User.class);
                    userName = mUser.getName();
                    userDes = mUser.getDes();
                    userImage = mUser.getImage();
                    userScreen = mUser.getScreen();
                    link = mUser.getLink();
                    pack = mUser.getPack();
                    number = mUser.getNumber();
                }
            }

            // A failed read leaves number null, which sends onBackPressed to the rate-prompt path.
            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        };
        // Register the listener on the child reference; it is called once, on the main thread
        dbReference.addListenerForSingleValueEvent(userListener);

        // Only a change of tab swaps the fragment; reselecting the current tab does nothing, so
        // its fragment is not recreated.
        bottomNavigation.setMenuItemSelectionListener(new BottomNavigation.OnMenuItemSelectionListener() {
            @Override
            public void onMenuItemSelect(int itemId, int position, boolean fromUser) {
                showFragment(itemId);
            }

            @Override
            public void onMenuItemReselect(int itemId, int position, boolean fromUser) {
            }
        });
        // Posting runs the check on a later pass of the main loop, after initViews has returned.
        new Handler().post(this::checkTrophies);
    }

    /**
     * Turns the saved start date into whole 30-day months and adds at most one tenure trophy per
     * call. Example: a start 130 days ago gives 4 months, so only the first branch's month test
     * passes. An empty or unparsable date leaves 0 days, and an empty list still reaches
     * TrophiesDialog.
     */
    public void checkTrophies(){
        long totalDays = 0;

        // The start date is stored as text in dd/MM/yyyy form, matching the parser below.
        String startTime = AppPreferences.getInstance(App.instance).preferences.getString("startTime", "");
        try {
            if (!TextUtils.isEmpty(startTime)) {
                Calendar startDate = Calendar.getInstance();
                SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
                startDate.setTime(sdf.parse(startTime));

                Calendar endDate = Calendar.getInstance();
                long diff = endDate.getTimeInMillis() - startDate.getTimeInMillis();

                // Integer division by 86,400,000 ms drops partial days: a start 36 hours ago
                // counts as 1 day.
                totalDays = diff / (24 * 60 * 60 * 1000);
            }
        } catch (Exception e) {
            //ignore
        }

        long totalMonths = totalDays / 30;

        ArrayList<TrophyType> ach = new ArrayList<>();
        // markTrophyDone runs only after a branch's month test passes, and the chain stops at the
        // first branch where both hold. With 13 months, the 3-month trophy is tried first, and the
        // 6-month one is reached only if that call returns false.
        if (totalMonths > 3 && Utils.markTrophyDone(TrophyType.OVERACHIEVER)) {
            ach.add(TrophyType.OVERACHIEVER);
        } else if (totalMonths > 6 && Utils.markTrophyDone(TrophyType.OVERACHIEVER_6)) {
            ach.add(TrophyType.OVERACHIEVER_6);
        } else if (totalMonths > 12 && Utils.markTrophyDone(TrophyType.OVERACHIEVER_12)) {
            ach.add(TrophyType.OVERACHIEVER_12);
        } else if (totalMonths > 24 && Utils.markTrophyDone(TrophyType.OVERACHIEVER_24)) {
            ach.add(TrophyType.OVERACHIEVER_24);
        }

        // Called even when the list is empty.
        TrophiesDialog.showTrophies(MainActivity.this, ach);
    }
    /**
     * EventBus delivers this on the main thread, and the presenter handles the loading.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventCheckTrophies(EventCheckTrophies event) {
        ((MainPresenter) presenter).loadTrophies(event);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // The menu item id is saved rather than the index, because onRestoreInstanceState passes
        // it straight to showFragment.
        int selectedIndex = bottomNavigation.getSelectedIndex();
        int itemId = bottomNavigation.getMenuItemId(selectedIndex);
        outState.putInt("itemId", itemId);
    }

    public static void selectMenuItem(MainActivity activity, int itemId){
        activity.showFragment(itemId);
    }

    /**
     * The index is zero-based, so 4 is the fifth tab.
     */
    public void selectFifthTab() {
        bottomNavigation.setSelectedIndex(4, true);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        int itemId = savedInstanceState.getInt("itemId", -1);
        // -1 means no tab was saved, so the fragment set up in initViews stays.
        if (itemId != -1) {
            showFragment(itemId);
        }

        super.onRestoreInstanceState(savedInstanceState);
    }

    /**
     * Maps a menu id to a new fragment instance and swaps it in; an unknown id leaves the current
     * fragment in place. The reset button is visible only while the home fragment is shown.
     */
    public final void showFragment(int menuId) {
        BaseFragment fragment = null;
        switch (menuId) {
            case R.id.menuWorkout:
                fragment = HomeFragment.newInstance();
                break;
            case R.id.menuRoutines:
                fragment = TrainingFragment.newInstance();
                break;
            case R.id.menuReport:
                fragment = ReportFragment.newInstance();
                break;
            case R.id.menuSettings:
                fragment = SettingsFragment.newInstance();
                break;
            case R.id.menuPremium:
                fragment = PremiumFragment.newInstance();
        }

        if (fragment != null) {
            Utils.replaceFragment(this, fragment);
            btnReset.setVisibility(fragment instanceof HomeFragment ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void showTrophies(ArrayList<TrophyType> achievements) {
        TrophiesDialog.showTrophies(MainActivity.this, achievements);
    }
    @Override
    public void onDestroy() {
        Utils.unregister(this);
        super.onDestroy();
    }

    /**
     * Never calls super, so the activity closes only through the finish calls here or in the
     * dialog buttons. Offline, it finishes at once. Online, the custom dialog appears only when
     * number is 555, pack is not installed and the user is not premium. Every other online case
     * shows the rate prompt while check_first1 is true, and finishes otherwise.
     */
    @Override
    public void onBackPressed() {
        try {
            // The flag is read fresh on each press, so a store visit saved by an earlier prompt
            // takes effect. Any read error falls back to showing the prompt.
            checkFirst = getSharedPreferences("my_data", Context.MODE_PRIVATE).getBoolean("check_first1", true);

        } catch (Exception e) {
            checkFirst = true;
        }
        boolean isConnected = false;
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            // On API 29 and up, only cellular, Wi-Fi or Ethernet transports count as connected;
            // any other transport leaves isConnected false.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                NetworkCapabilities capabilities = cm.getNetworkCapabilities(cm.getActiveNetwork());
                if (capabilities != null) {
                    if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                        isConnected = true;
                    }
                }
            } else {
                try {
                    // Older releases rely on NetworkInfo.isConnected; a null active network or an
                    // exception leaves isConnected false.
                    NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
                    if (activeNetwork != null) {
                        isConnected = activeNetwork.isConnected();
                    }
                } catch (Exception e) {
                }
            }
        }
        if (isConnected) {
            // An early back press, before Firebase has filled number, skips straight to the
            // rate-prompt branch.
            if (number != null && number == 555) {
                String pagename = pack;
                PackageManager pm = getPackageManager();
                boolean app_installed;
                try {
                    // getPackageInfo throws NameNotFoundException when no package by that name is
                    // installed, and that is the only case marked as not installed.
                    pm.getPackageInfo(pagename, PackageManager.GET_ACTIVITIES);
                    app_installed = true;
                } catch (PackageManager.NameNotFoundException e) {
                    app_installed = false;
                }
                if (!app_installed && !premiumHelper.isPremium()) {
                    View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_exit, null);
                    WindowManager.LayoutParams lp;
                    final Dialog dialog = new Dialog(this, R.style.CustomAlertDialog);
                    dialog.setContentView(dialogView);

                    lp = new WindowManager.LayoutParams();
                    lp.copyFrom(dialog.getWindow().getAttributes());

                    int devWidth = getResources().getDisplayMetrics().widthPixels;
                    // The dialog is 80% of the screen width, truncated to an int: 1080 px gives
                    // 864.
                    lp.width = (int) (devWidth * 0.8);

                    dialog.getWindow().setAttributes(lp);
                    // The back key cancels the dialog and leaves the activity open, while touches
                    // outside it are ignored.
                    dialog.setCancelable(true);
                    dialog.setCanceledOnTouchOutside(false);

                    ImageView icon = dialogView.findViewById(R.id.ad_app_icon);
                    ImageView image = dialogView.findViewById(R.id.ad_image);
                    TextView tv_Name = dialogView.findViewById(R.id.ad_headline);
                    TextView tv_Des = dialogView.findViewById(R.id.ad_body);

                    Button btnDown = dialogView.findViewById(R.id.btndown);
                    Button btnExit = dialogView.findViewById(R.id.btnexit);

                    // Picasso loads the Firebase image URLs into the views asynchronously; the
                    // null callback means load results are not handled.
                    Picasso.get().load(userImage).into(icon, null);
                    Picasso.get().load(userScreen).into(image, null);

                    tv_Name.setText(userName);
                    tv_Des.setText(userDes);

                    btnDown.setOnClickListener(new DownloadClickListener(this));
                    btnExit.setOnClickListener(new DismissAndFinishListener(this, dialog));
                    dialog.show();
                } else {
                    // Also reached when the package is installed or the user is premium.
                    if (checkFirst) {

                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        builder.setMessage(getResources().getString(R.string.ad_exit_rate_msg));
                        builder.setPositiveButton(getResources().getString(R.string.ad_exit_rate_yes),
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        Navigation.openStore(MainActivity.this, getPackageName());
                                        // commit writes synchronously, so the cleared flag is
                                        // stored before finish; after that, back presses finish
                                        // without prompting.
                                        SharedPreferences.Editor editor = getSharedPreferences("my_data", Context.MODE_PRIVATE).edit();
                                        editor.putBoolean("check_first1", false);
                                        editor.commit();
                                        finish();
                                    }
                                });

                        builder.setNegativeButton(getResources().getString(R.string.ad_exit_rate_cancel),
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        // Declining keeps check_first1 true, so the prompt returns
                                        // on the next back press. Cancelling with the back key
                                        // dismisses the prompt and keeps the activity open.
                                        finish();
                                    }
                                });
                        builder.setCancelable(true);
                        builder.show();
                    } else {
                        finish();
                    }
                }
            } else {
                // The same rate prompt, for online cases where number is not 555 or has not loaded
                // yet.
                if (checkFirst) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setMessage(getResources().getString(R.string.ad_exit_rate_msg));
                    builder.setPositiveButton(getResources().getString(R.string.ad_exit_rate_yes),
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    Navigation.openStore(MainActivity.this, getPackageName());
                                    SharedPreferences.Editor editor = getSharedPreferences("my_data", Context.MODE_PRIVATE).edit();
                                    editor.putBoolean("check_first1", false);
                                    editor.commit();
                                    finish();
                                }
                            });

                    builder.setNegativeButton(getResources().getString(R.string.ad_exit_rate_cancel),
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    finish();
                                }
                            });
                    builder.setCancelable(true);
                    builder.show();
                } else {
                    finish();
                }
            }
        } else {
            // With no usable network, no dialog is tried and the activity just closes.
            finish();
        }

    }
}
