/*
 * Assigns the ad card and native ad template of a TrainingAdapter.NativeViewHolder from its row
 * view. This must happen before the holder's constructor asks Utils.loadNativeAd to fill them,
 * because until then both fields are null.
 */
package com.zalnotec.thirtydayfitnesschallenge.loseweight.ui.main.fragment.rounties;

import android.view.View;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnotec.thirtydayfitnesschallenge.loseweight.R;
import com.google.android.ads.nativetemplates.TemplateView;

public class TrainingAdapter$NativeViewHolder_ViewBinding implements Unbinder {
    public TrainingAdapter$NativeViewHolder_ViewBinding(TrainingAdapter.NativeViewHolder holder, View view) {
        holder.cv_ads = Utils.findRequiredViewAsType(view, R.id.cv_ads, "field 'cv_ads'", CardView.class);
        holder.my_template = Utils.findRequiredViewAsType(view, R.id.my_template, "field 'my_template'", TemplateView.class);
    }

    @Override
    public void unbind() {
        // No references are held here, so there is nothing to clear.
    }
}
