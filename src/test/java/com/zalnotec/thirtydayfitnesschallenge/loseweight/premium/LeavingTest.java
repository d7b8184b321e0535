/*
 * Checks what pressing back on the main screen does. With a network and no promotion set up, an
 * AlertDialog asks the user to rate the app. Offline, the screen finishes without any dialog. With
 * the fields of a promoted app filled in, an unpaid user who lacks that app sees a promotion
 * dialog instead. Each test launches a new main activity through Screens and calls onBackPressed
 * directly, and pictureServer gives the promotion images a loopback HTTP address to load from.
 */
package com.zalnotec.thirtydayfitnesschallenge.loseweight.premium;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.ImageView;
import android.widget.TextView;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.squareup.picasso.PicassoProvider;
import com.zalnotec.thirtydayfitnesschallenge.loseweight.R;
import com.zalnotec.thirtydayfitnesschallenge.loseweight.start.Screens;
import com.zalnotec.thirtydayfitnesschallenge.loseweight.ui.main.MainActivity;

import app.billing.PurchaseStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;

@RunWith(RobolectricTestRunner.class)
public class LeavingTest {

    @Before
    public void freshProcessState() {
        Screens.freshProcess();
    }

    /**
     * Null unless pictureServer ran; the teardown stops it when set.
     */
    private HttpServer server;

    @After
    public void unpaid() {
        // Clears any purchase marked during the test, so the next test starts unpaid.
        BillingProcessor.resetForTest();
        if (server != null) {
            // stop(0) closes the server without waiting for open exchanges.
            server.stop(0);
        }
    }

    @Test
    public void backWithNoServerAnsweringOffersRatingUntilTheUserRates() {
        MainActivity main = (MainActivity) Screens.launch();
        // No promotion fields are set here, so back offers the rate prompt.
        main.onBackPressed();
        AlertDialog rate = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(main.getString(R.string.ad_exit_rate_msg), shadowOf(rate).getMessage().toString());
        // Negative button: the screen finishes and no activity is started.
        rate.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Screens.settle(100);
        assertTrue(main.isFinishing());
        assertNull(shadowOf(main).getNextStartedActivity());

        main = (MainActivity) Screens.launch();
        main.onBackPressed();
        // Positive button opens this package's store page through a market: URI and also finishes.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.settle(100);
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals("market://details?id=" + main.getPackageName(), store.getDataString());
        assertTrue(main.isFinishing());

        // After the user has rated, back on a new launch finishes at once; the latest alert is
        // still the one captured before back, so no new prompt was shown.
        main = (MainActivity) Screens.launch();
        AlertDialog last = ShadowAlertDialog.getLatestAlertDialog();
        main.onBackPressed();
        assertTrue(main.isFinishing());
        assertTrue(last == ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void backOfflineFinishesAndPromotesTheRemoteAppOnlyToUnpaidUsersWithoutIt() throws IOException {
        MainActivity main = (MainActivity) Screens.launch();
        ConnectivityManager cm = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        // A null active network means offline; the original info is kept and restored afterwards
        // so the later launches are online.
        shadowOf(cm).setActiveNetworkInfo(null);
        main.onBackPressed();
        assertTrue(main.isFinishing());
        // Offline, not even the rate prompt shows.
        assertNull(ShadowDialog.getLatestDialog());
        shadowOf(cm).setActiveNetworkInfo(online);

        // Android creates the manifest's providers at process start; Robolectric leaves that to the test.
        Robolectric.setupContentProvider(PicassoProvider.class);
        // What the remote record app25 gives, as the database listener stores it.
        main = (MainActivity) Screens.launch();
        main.number = 555;
        main.link = "https://example.org/other";
        main.pack = "org.example.other";
        main.userName = "Other app";
        main.userDes = "Try our other app";
        // Both the icon and the screenshot address point at the local server.
        main.userImage = main.userScreen = pictureServer();
        main.onBackPressed();
        Dialog promo = ShadowDialog.getLatestDialog();
        // The promotion is a plain Dialog, distinct from the rate AlertDialog.
        assertFalse(promo instanceof AlertDialog);
        assertEquals("Other app", ((TextView) promo.findViewById(R.id.ad_headline)).getText().toString());
        assertEquals("Try our other app", ((TextView) promo.findViewById(R.id.ad_body)).getText().toString());
        // The screenshot arrives over HTTP, so the loop settles up to 50 times until the image
        // view has a drawable.
        for (int i = 0; i < 50 && ((ImageView) promo.findViewById(R.id.ad_image)).getDrawable() == null; i++) {
            Screens.settle(100);
        }
        assertNotNull(((ImageView) promo.findViewById(R.id.ad_app_icon)).getDrawable());
        assertNotNull(((ImageView) promo.findViewById(R.id.ad_image)).getDrawable());
        // The download button starts an activity on the record's link.
        promo.findViewById(R.id.btndown).performClick();
        assertEquals("https://example.org/other", shadowOf(main).getNextStartedActivity().getDataString());
        // The exit button dismisses the promotion and finishes the screen.
        promo.findViewById(R.id.btnexit).performClick();
        assertFalse(promo.isShowing());
        assertTrue(main.isFinishing());

        // With the promoted app installed, or for a paid user, the rate prompt shows instead.
        PackageInfo other = new PackageInfo();
        other.packageName = "org.example.other";
        // With the promoted package installed the promotion is skipped; the second pass removes
        // the package again and pays, so each pass differs from the promoted case in one
        // condition.
        shadowOf(main.getPackageManager()).installPackage(other);
        for (boolean paid : new boolean[]{false, true}) {
            if (paid) {
                shadowOf(main.getPackageManager()).deletePackage("org.example.other");
                BillingProcessor.markPurchasedForTest(PurchaseStore.PRODUCT_MONTHLY);
            }
            MainActivity again = (MainActivity) Screens.launch();
            again.number = 555;
            again.link = main.link;
            again.pack = main.pack;
            again.onBackPressed();
            // In both passes the rate AlertDialog shows instead of the promotion; it is dismissed
            // before the next launch.
            assertTrue(ShadowDialog.getLatestDialog() instanceof AlertDialog);
            ShadowDialog.getLatestDialog().dismiss();
        }
    }

    /** Serves a small picture on this machine, as the record's icon and screenshot address. */
    private String pictureServer() throws IOException {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // An 8x8 bitmap compressed to PNG; the quality value 100 has no effect on PNG output.
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        // Port 0 takes any free port on loopback, and a backlog of 0 uses the system default.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // Every path is answered with the same PNG, sent with its exact byte count as the content
        // length.
        server.createContext("/", exchange -> {
            exchange.getResponseHeaders().add("Content-Type", "image/png");
            exchange.sendResponseHeaders(200, png.size());
            exchange.getResponseBody().write(png.toByteArray());
            exchange.close();
        });
        server.start();
        // The port the server actually got is read back to build the address.
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/promo.png";
    }
}
