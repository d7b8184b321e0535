/*
 * Shows a list of earned trophies one at a time, each with its icon, title, description and a
 * sound effect. currentIndex is shared with the close-button handler bound to this dialog. That
 * handler advances it and calls showCurrent until the list runs out, then dismisses.
 */
package com.zalnotec.thirtydayfitnesschallenge.loseweight.ui.dialog;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.zalnotec.thirtydayfitnesschallenge.loseweight.base.dialog.BaseDialog;
import app.media.SoundPlayer;
import app.trophies.TrophyType;

import com.zalnotec.thirtydayfitnesschallenge.loseweight.R;

import java.util.List;

public class TrophiesDialog extends BaseDialog {
    @BindView(R.id.image)
    public ImageView image;
    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.tvDesc)
    public TextView tvDesc;

    public int currentIndex = 0;
    public List<TrophyType> trophies;
    public SoundPlayer soundPlayer = new SoundPlayer();

    public TrophiesDialog(Context context, List<TrophyType> trophies) {
        super(context);
        this.trophies = trophies;

        // Shows the first trophy right away, which requires the views to be bound by
        // super(context).
        showCurrent();
    }

    public static void showTrophies(Context context, List<TrophyType> trophies) {
        // Skips the dialog for null or empty lists, so a dialog opened here always has a trophy to
        // show.
        if (trophies == null || trophies.isEmpty()) return;
        new TrophiesDialog(context, trophies).show();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_trouphies;
    }

    @Override
    public void bindViews() {

    }

    public final void showCurrent() {
        if (currentIndex < trophies.size()) {
            TrophyType type = trophies.get(currentIndex);
            image.setImageResource(type.iconRes.second);
            tvTitle.setText(type.titleRes);
            tvDesc.setText(type.descRes);
            soundPlayer.playEffect(getContext(), "fs_success");
        }
    }

    @Override
    public void dismiss() {
        // The sound effect is released on every dismiss, before the base class closes the dialog.
        soundPlayer.releaseEffect();
        super.dismiss();
    }
}
