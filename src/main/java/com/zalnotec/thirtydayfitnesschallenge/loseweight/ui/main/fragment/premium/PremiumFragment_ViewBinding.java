package com.zalnotec.thirtydayfitnesschallenge.loseweight.ui.main.fragment.premium;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import b.b.b_2;
import b.b.c_2;

import butterknife.Unbinder;

import com.zalnotec.thirtydayfitnesschallenge.loseweight.R;

/**
 * Binds the premium views and routes both upgrade buttons to onViewClicked. Each id must exist in
 * the inflated view.
 */
public class PremiumFragment_ViewBinding implements Unbinder {
    public View viewButtonUpgradeMonth;
    public View viewButtonUpgradeYear;

    @Override
    public void unbind() {
    }

    public PremiumFragment_ViewBinding(final PremiumFragment target, View view) {
        target.imageBackground = c_2.c(view, R.id.imageBackground, "field 'imageBackground'", ImageView.class);
        target.recyclerViewFeature = c_2.c(view, R.id.recyclerViewFeature, "field 'recyclerViewFeature'", RecyclerView.class);
        target.viewPurchase = c_2.b(view, R.id.viewPurchase, "field 'viewPurchase'");
        target.viewSuccess = c_2.b(view, R.id.viewSuccess, "field 'viewSuccess'");
        target.tvPriceMonthly = c_2.c(view, R.id.tvPriceMonthly, "field 'tvPriceMonthly'", TextView.class);
        target.tvPriceYearly = c_2.c(view, R.id.tvPriceYearly, "field 'tvPriceYearly'", TextView.class);
        // The field name and view id differ here: tvPriceTotal is bound from tvPriceYearlyTotal.
        target.tvPriceTotal = c_2.c(view, R.id.tvPriceYearlyTotal, "field 'tvPriceTotal'", TextView.class);

        // Both buttons share one handler. onViewClicked tells them apart by view id, so these ids
        // must match its switch cases.
        viewButtonUpgradeMonth = c_2.b(view, R.id.buttonUpgradeMonth, "method 'onViewClicked'");
        viewButtonUpgradeMonth.setOnClickListener(new b_2() {
            @Override
            public void a(View clicked) {
                target.onViewClicked(clicked);
            }
        });

        viewButtonUpgradeYear = c_2.b(view, R.id.buttonUpgradeYear, "method 'onViewClicked'");
        viewButtonUpgradeYear.setOnClickListener(new b_2() {
            @Override
            public void a(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }
}
