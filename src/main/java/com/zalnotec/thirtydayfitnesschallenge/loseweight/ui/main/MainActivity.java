package com.zalnotec.thirtydayfitnesschallenge.loseweight.ui.main;

import a.b.k.t;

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

import c.h.c.h.a0.m_2;
import c.h.c.h.a_2$a;
import c.h.c.h.c_2;
import c.h.c.h.d_2;
import c.h.c.h.e_2;
import c.h.c.h.o;
import c.h.c.h.p;
import c.h.c.h.u;
import c.h.c.h.y.j_2;
import c.h.c.h.y.r0;
import c.h.c.h.y.v0;
import c.h.c.h.y.y;
import c.h.c.h.y.y0.g_2;
import c.h.c.h.y.y0.l_2;
import c.h.c.h.y.z0.k_2;

import com.crashlytics.android.Crashlytics;
import com.fitness.challenge.app.base.mvp.BaseActivity;
import com.fitness.challenge.app.base.mvp.BaseFragment;
import com.fitness.challenge.app.base.mvp.BasePresenter;
import com.fitness.challenge.app.base.util.AdsManager;
import app.ui.AppPreferences;
import com.fitness.challenge.app.base.util.AppUtils;
import com.fitness.challenge.app.event.EventCheckTrophies;
import com.fitness.challenge.app.model.Achievement;
import com.fitness.challenge.app.ui.main.DownloadClickListener;
import com.fitness.challenge.app.ui.main.ExitClickListener;
import com.fitness.challenge.app.ui.main.MainPresenter;
import com.fitness.challenge.app.ui.main.MainPresenterImpl;
import com.fitness.challenge.app.ui.main.MainView;
import com.zalnotec.thirtydayfitnesschallenge.loseweight.App;
import com.zalnotec.thirtydayfitnesschallenge.loseweight.R;
import com.zalnotec.thirtydayfitnesschallenge.loseweight.data.entity.User;
import com.zalnotec.thirtydayfitnesschallenge.loseweight.ui.dialog.TrophiesDialog;
import com.zalnotec.thirtydayfitnesschallenge.loseweight.ui.main.fragment.home.HomeFragment;
import com.zalnotec.thirtydayfitnesschallenge.loseweight.ui.main.fragment.premium.PremiumFragment;
import com.zalnotec.thirtydayfitnesschallenge.loseweight.ui.main.fragment.report.ReportFragment;
import com.zalnotec.thirtydayfitnesschallenge.loseweight.ui.main.fragment.rounties.TrainingFragment;
import com.zalnotec.thirtydayfitnesschallenge.loseweight.ui.main.fragment.settings.SettingsFragment;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;

import io.fabric.sdk.android.Fabric;

import it.sephiroth.android.library.bottomnavigation.BottomNavigation;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Hosts the bottom-tab screens, shows ads and trophies, and chooses what happens on back press
 * using values read from the remote database.
 */
public class MainActivity extends BaseActivity implements MainView {

    public String link, pack;
    public AppPreferences appPrefs;
    public boolean checkFirst = true;
    public e_2 dbReference, dbReferenceCopy;
    public String userName, userDes, userImage, userScreen;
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
    public void initialize(Bundle savedInstanceState) {
        t.E1(this);
        showFragment(R.id.menuWorkout);
        //Crashlytics
        Fabric.with(this, new Crashlytics());
        Crashlytics.log("MainActivity");
        FirebaseAnalytics.getInstance(this);

        appPrefs = AppPreferences.getInstance(this);
        // The count is raised before it is read below, so the first launch sees 1.
        appPrefs.preferences.edit().putInt("openAppCount", appPrefs.getOpenAppCount() + 1).apply();


        // Non-premium users see an interstitial only on even launch counts from the third on: 4,
        // 6, 8 and so on.
        if (!premiumHelper.isPremium()) {
            if (appPrefs.getOpenAppCount() >= 3) {
                boolean pro = appPrefs.getOpenAppCount() % 2 == 0;
                if (pro) {
                    AdsManager.getInstance().showInterstitial(new AdsManager.AdListener() {
                        @Override
                        public void onAdClosed() {

                        }
                    });
                }
            }
        }


        //firebase
        FirebaseAnalytics.getInstance(this);
        // Look up the default database and open its repo on first use
        FirebaseApp app = FirebaseApp.getInstance();
        if (app == null) {
            throw new d_2("You must call FirebaseApp.initialize() first.");
        }
        app.a();
        String databaseUrl = app.c_4.c_4;
        c.h.c.h.h_2 database;
        synchronized (c.h.c.h.h_2.class) {
            // An empty URL and a URL with a path both throw at once instead of opening a database.
            if (TextUtils.isEmpty(databaseUrl)) {
                throw new d_2("Failed to get FirebaseDatabase instance: Specify DatabaseURL within FirebaseApp or from your getInstance() call.");
            }
            g_2 parsedUrl = l_2.e(databaseUrl);
            if (!parsedUrl.b.isEmpty()) {
                throw new d_2("Specified Database URL '" + databaseUrl
                        + "' is invalid. It should point to the root of a Firebase Database but it includes a path: "
                        + parsedUrl.b.toString());
            }
            t.v(app, "Provided FirebaseApp must not be null.");
            app.a();
            c.h.c.h.i_2 component = app.d.a(c.h.c.h.i_2.class);
            t.v(component, "Firebase Database component is not present.");
            database = component.a(parsedUrl.a);
        }
        // Locks on the database object so that two callers cannot each create the repo.
        synchronized (database) {
            if (database.c == null) {
                database.c = y.a(database.b, database.a, database);
            }
        }
        dbReference = new e_2(database.c, c.h.c.h.y.l_2.f);
        // Keeps the root reference before the next line moves dbReference to a child.
        dbReferenceCopy = dbReference;

        dbReference = dbReference.a("app25");

        u userListener = new u() {
            @Override
            public void b(c.h.c.h.b_2 dataSnapshot) {
                Iterator<m_2> iterator = dataSnapshot.a.iterator();
                c.h.c.h.a_2 children = new c.h.c.h.a_2(dataSnapshot, iterator);
                a_2$a childIterator = new a_2$a(children);
                // Every child overwrites the same fields, so the last child wins; with no children
                // they keep their previous values, null at first.
                while (childIterator.hasNext()) {
                    User mUser = c.h.c.h.y.y0.n.a_2.b(((c.h.c.h.b_2) childIterator.next()).a.c_4.getValue(), User.class);
                    userName = mUser.getName();
                    userDes = mUser.getDes();
                    userImage = mUser.getImage();
                    userScreen = mUser.getScreen();
                    link = mUser.getLink();
                    pack = mUser.getPack();
                    number = mUser.getNumber();
                }
            }

            @Override
            public void a(c_2 databaseError) {

            }
        };
        // Register the listener on the child reference
        p query = dbReference;
        r0 registration = new r0(query.a, new c.h.c.h.m_2(query, userListener), new k_2(query.b, query.c_4));
        v0 registry = v0.b;
        // The lookup, list creation and add must run under one lock, or two threads could each
        // create a list and one add would be lost.
        synchronized (registry.a) {
            List<j_2> registrations = registry.a.get(registration);
            if (registrations == null) {
                registrations = new ArrayList<>();
                registry.a.put(registration, registrations);
            }
            registrations.add(registration);
            if (!registration.f.b()) {
                k_2 defaultSpec = k_2.a(registration.f.a);
                r0 defaultRegistration = new r0(registration.d, registration.e, defaultSpec);
                List<j_2> defaultRegistrations = registry.a.get(defaultRegistration);
                if (defaultRegistrations == null) {
                    defaultRegistrations = new ArrayList<>();
                    registry.a.put(defaultRegistration, defaultRegistrations);
                }
                defaultRegistrations.add(registration);
            }
            registration.c_4 = true;
            registration.b = registry;
        }
        query.a.m(new o(query, registration));

        bottomNavigation.setMenuItemSelectionListener(new BottomNavigation.d_2() {

        });
        // Posting runs the check on a later pass of the main loop, after initialize has returned.
        new Handler().post(this::checkTrophies);
    }

    public void checkTrophies(){
        long totalDays = 0;

        String startTime = AppPreferences.getInstance(App.instance).preferences.getString("startTime", "");
        try {
            if (!TextUtils.isEmpty(startTime)) {
                Calendar startDate = Calendar.getInstance();
                SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
                startDate.setTime(sdf.parse(startTime));

                Calendar endDate = Calendar.getInstance();
                long diff = endDate.getTimeInMillis() - startDate.getTimeInMillis();

                // Whole days, truncated: 36 hours gives 1. An empty or unparseable start time
                // leaves 0.
                totalDays = diff / (24 * 60 * 60 * 1000);
            }
        } catch (Exception e) {
            //ignore
        }

        long totalWeek = totalDays / 30;

        ArrayList<Achievement> ach = new ArrayList<>();
        if (totalWeek > 3 && t.i(Achievement.OVERACHIEVER)) {
            ach.add(Achievement.OVERACHIEVER);
        } else if (totalWeek > 6 && t.i(Achievement.OVERACHIEVER_6)) {
            ach.add(Achievement.OVERACHIEVER_6);
        } else if (totalWeek > 12 && t.i(Achievement.OVERACHIEVER_12)) {
            ach.add(Achievement.OVERACHIEVER_12);
        } else if (totalWeek > 24 && t.i(Achievement.OVERACHIEVER_24)) {
            ach.add(Achievement.OVERACHIEVER_24);
        }

        // The dialog is called even when the list is empty.
        TrophiesDialog.showTrophies(MainActivity.this, ach);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventCheckTrophies(EventCheckTrophies event) {
        ((MainPresenter) presenter).loadExercises(event);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        BottomNavigation bottomNavigation = this.bottomNavigation;
        int selectedIndex = bottomNavigation.getSelectedIndex();
        f.a.a.a.a.j_2.a_2 menu = bottomNavigation.m_3;
        int itemId;
        // With no menu, 0 is saved; showFragment ignores ids it does not know, so restoring 0
        // changes nothing.
        if (menu != null) {
            itemId = menu.a_5[selectedIndex].c_4;
        } else {
            itemId = 0;
        }
        outState.putInt("itemId", itemId);
    }

    public static void selectMenuItem(MainActivity activity, int itemId){
        activity.showFragment(itemId);
    }

    public void selectFifthTab() {
        BottomNavigation bottomNavigation = this.bottomNavigation;
        f.a.a.a.a.i_2 itemsContainer = bottomNavigation.i;
        if (itemsContainer != null) {
            // Index 4 is the fifth tab, counting from zero.
            View child = itemsContainer.getChildAt(4);
            bottomNavigation.f(itemsContainer, child, 4, true, false);
        } else {
            bottomNavigation.o = 4;
        }
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        int positionTemp = savedInstanceState.getInt("itemId", -1);
        // -1 means no tab was saved, so the fragment set up in initialize stays.
        if (positionTemp != -1) {
            showFragment(positionTemp);
        }

        // The saved tab is shown before the superclass restores its own state.
        super.onRestoreInstanceState(savedInstanceState);
    }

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

        // Unknown ids leave the current fragment and the reset button as they are.
        if (fragment != null) {
            t.F1(this, fragment);
            // The reset button is shown only on the home tab.
            btnReset.setVisibility(fragment instanceof HomeFragment ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void showExercises(ArrayList<Achievement> achievements) {
        TrophiesDialog.showTrophies(MainActivity.this, achievements);
    }
    @Override
    public void onDestroy() {
        t.g2(this);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        try {
            // A missing key or a read failure both count as true, so the rate prompt is offered.
            checkFirst = getSharedPreferences("my_data", 0).getBoolean("check_first1", true);

        } catch (Exception e) {
            checkFirst = true;
        }
        boolean isConnected = false;
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            // From Android Q on, only cellular, Wi-Fi and Ethernet count as connected; other
            // transports leave isConnected false.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                NetworkCapabilities capabilities = cm.getNetworkCapabilities(cm.getActiveNetwork());
                if (capabilities != null) {
                    if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                        isConnected = true;
                    }
                }
            } else {
                try {
                    NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
                    if (activeNetwork != null) {
                        isConnected = activeNetwork.isConnected();
                    }
                } catch (Exception e) {
                }
            }
        }
        // Offline, back always exits without any dialog.
        if (isConnected) {
            // number stays null until the database listener has run, and in that case the rate
            // branch below is used.
            if (number != null && number == 555) {
                String pagename = link;
                PackageManager pm = getPackageManager();
                boolean app_installed;
                try {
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
                    // The dialog takes 80% of the screen width: 1080 px gives 864.
                    lp.width = (int) (devWidth * 0.8);

                    dialog.getWindow().setAttributes(lp);
                    // Back closes the dialog, but a tap outside it does not.
                    dialog.setCancelable(true);
                    dialog.setCanceledOnTouchOutside(false);

                    ImageView icon = dialogView.findViewById(R.id.ad_app_icon);
                    ImageView image = dialogView.findViewById(R.id.ad_image);
                    TextView tv_Name = dialogView.findViewById(R.id.ad_headline);
                    TextView tv_Des = dialogView.findViewById(R.id.ad_body);

                    Button btnDown = dialogView.findViewById(R.id.btndown);
                    Button btnExit = dialogView.findViewById(R.id.btnexit);

                    c.k.a.u.d().e(userImage).a(icon, null);
                    c.k.a.u.d().e(userScreen).a(image, null);

                    tv_Name.setText(userName);
                    tv_Des.setText(userDes);

                    btnDown.setOnClickListener(new DownloadClickListener(this));
                    btnExit.setOnClickListener(new ExitClickListener(this, dialog));
                    dialog.show();
                } else {
                    // Once the user has chosen to rate, check_first1 is false and back exits
                    // directly.
                    if (checkFirst) {

                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        builder.setMessage(getResources().getString(R.string.ad_exit_rate_msg));
                        builder.setPositiveButton(getResources().getString(R.string.ad_exit_rate_yes),
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        AppUtils.openStore(MainActivity.this, getPackageName());
                                        SharedPreferences.Editor editor = getSharedPreferences("my_data", 0).edit();
                                        editor.putBoolean("check_first1", false);
                                        // commit writes synchronously, so the flag is stored
                                        // before finish.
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
                // This prompt is the same as the one in the installed-or-premium branch above.
                if (checkFirst) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setMessage(getResources().getString(R.string.ad_exit_rate_msg));
                    builder.setPositiveButton(getResources().getString(R.string.ad_exit_rate_yes),
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    AppUtils.openStore(MainActivity.this, getPackageName());
                                    SharedPreferences.Editor editor = getSharedPreferences("my_data", 0).edit();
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
            finish();
        }

    }
}
