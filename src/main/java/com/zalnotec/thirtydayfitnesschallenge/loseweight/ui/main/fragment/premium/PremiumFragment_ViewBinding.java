/*
 * Connects PremiumFragment to its layout. The constructor looks up each view by id in the root
 * view and writes it into the fragment's fields. It then gives both upgrade buttons click
 * listeners that call onViewClicked. Every lookup is required, so a layout without one of these
 * ids fails when this binding is constructed, with an error naming the field or method in the
 * quoted text.
 */
package com.zalnotec.thirtydayfitnesschallenge.loseweight.ui.main.fragment.premium;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.zalnotec.thirtydayfitnesschallenge.loseweight.R;

public class PremiumFragment_ViewBinding implements Unbinder {
    public View viewButtonUpgradeMonth;
    public View viewButtonUpgradeYear;

    @Override
    public void unbind() {
    }

    public PremiumFragment_ViewBinding(final PremiumFragment target, View view) {
        target.imageBackground = Utils.findRequiredViewAsType(view, R.id.imageBackground, "field 'imageBackground'", ImageView.class);
        target.recyclerViewFeature = Utils.findRequiredViewAsType(view, R.id.recyclerViewFeature, "field 'recyclerViewFeature'", RecyclerView.class);
        target.viewPurchase = Utils.findRequiredView(view, R.id.viewPurchase, "field 'viewPurchase'");
        target.viewSuccess = Utils.findRequiredView(view, R.id.viewSuccess, "field 'viewSuccess'");
        target.tvPriceMonthly = Utils.findRequiredViewAsType(view, R.id.tvPriceMonthly, "field 'tvPriceMonthly'", TextView.class);
        target.tvPriceYearly = Utils.findRequiredViewAsType(view, R.id.tvPriceYearly, "field 'tvPriceYearly'", TextView.class);
        // The tvPriceTotal field is filled from the tvPriceYearlyTotal id, so the field name and
        // the id name differ.
        target.tvPriceTotal = Utils.findRequiredViewAsType(view, R.id.tvPriceYearlyTotal, "field 'tvPriceTotal'", TextView.class);

        viewButtonUpgradeMonth = Utils.findRequiredView(view, R.id.buttonUpgradeMonth, "method 'onViewClicked'");
        // DebouncingOnClickListener drops further clicks until the main thread has run once after
        // a handled click, so a double tap starts only a single purchase call.
        viewButtonUpgradeMonth.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });

        viewButtonUpgradeYear = Utils.findRequiredView(view, R.id.buttonUpgradeYear, "method 'onViewClicked'");
        viewButtonUpgradeYear.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }
}
