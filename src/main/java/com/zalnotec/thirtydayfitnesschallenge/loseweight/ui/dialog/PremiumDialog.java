/*
 * Offers an upgrade action and, when requested, a watch-video action, forwarding the choice to a
 * PremiumListener and then closing.
 */
package com.zalnotec.thirtydayfitnesschallenge.loseweight.ui.dialog;

import android.content.Context;
import android.view.View;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnotec.thirtydayfitnesschallenge.loseweight.base.dialog.BaseDialog;

import com.zalnotec.thirtydayfitnesschallenge.loseweight.R;

public class PremiumDialog extends BaseDialog {

    @BindView(R.id.buttonWatchVideo) public CardView buttonWatchVideo;

    public PremiumListener listener;

    /**
     * The watch-video button is only made visible here when watchVideo is true; otherwise its
     * layout visibility stands.
     */
    public PremiumDialog(Context context, boolean watchVideo, PremiumListener listener) {
        super(context);
        this.listener = listener;
        if (watchVideo) {
            buttonWatchVideo.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds and shows the dialog in one call.
     */
    public static void show(Context context, boolean watchVideo, PremiumListener listener) {
        new PremiumDialog(context, watchVideo, listener).show();
    }

    @OnClick({R.id.buttonUpgradePremium, R.id.buttonWatchVideo})
    public void onViewClicked(View view) {
         switch (view.getId()) {
             case R.id.buttonUpgradePremium:
                 listener.onUpgradeClicked();
                 break;
             case R.id.buttonWatchVideo:
                 listener.onWatchVideoClicked();
                 break;
         }
        // Dismisses after either button, so the listener runs while the dialog is still showing.
        dismiss();
    }

    @Override public int getLayoutId() {
        return R.layout.dialog_premium;
    }

    @Override public void bindViews() {

    }

    /**
     * Implemented by the caller, with one method per button.
     */
    public interface PremiumListener {
        void onUpgradeClicked();
        void onWatchVideoClicked();
    }
}
