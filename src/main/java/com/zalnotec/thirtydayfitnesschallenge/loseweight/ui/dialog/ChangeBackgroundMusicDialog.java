/*
 * Lets the user pick one background track from the MP3 files bundled under the assets folder
 * sound/background, then passes the pick to the screen that opened the dialog. The constructor
 * lists those files, strips the .mp3 suffix and gives the names to the inner Adapter, which checks
 * the row matching currentMusic. Row taps go through the static onItemSelected, which moves the
 * adapter's selectedIndex and redraws the two affected rows. OK reads that index back, refuses an
 * empty choice with a toast, and otherwise passes the name to the listener's presenter before
 * closing; Cancel just closes.
 */
package com.zalnotec.thirtydayfitnesschallenge.loseweight.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnotec.thirtydayfitnesschallenge.loseweight.base.adapter.BaseAdapter;
import com.zalnotec.thirtydayfitnesschallenge.loseweight.base.adapter.BaseViewHolder;
import com.zalnotec.thirtydayfitnesschallenge.loseweight.base.adapter.OnItemClickListener;
import com.zalnotec.thirtydayfitnesschallenge.loseweight.base.dialog.BaseDialog;
import app.settings.mvp.BackgroundMusicListener;

import com.zalnotec.thirtydayfitnesschallenge.loseweight.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ChangeBackgroundMusicDialog extends BaseDialog {
    /**
     * Track name, without extension, that the Adapter looks up to decide which row starts checked.
     */
    public String currentMusic;

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    /**
     * onViewClicked casts this to BackgroundMusicListener, so the object passed in must be of that
     * type.
     */
    public MusicListener listener;
    public Adapter adapter;

    public interface MusicListener {

    }

    public ChangeBackgroundMusicDialog(Context context, String current, MusicListener listener) {
        super(context);
        this.listener = listener;
        // Must be set before the Adapter is built, because the Adapter constructor reads it to
        // find the initial selection.
        this.currentMusic = current;
        List<String> musics;
        // Any failure while listing assets leaves an empty list instead of an error; files
        // morning_run.mp3 and calm.mp3 would give the names morning_run and calm.
        try {
            musics = new ArrayList<>();
            String[] files = context.getAssets().list("sound/background");
            for (int i = 0 ; i < files.length ; i++) {
                musics.add(files[i].replace(".mp3", ""));
            }
        } catch (Exception ignored) {
            musics = Collections.emptyList();
        }

        adapter = new Adapter(context, musics, ChangeBackgroundMusicDialog::onItemSelected);
        // recyclerView is used right after super(context), so it has to be bound by the time the
        // base constructor returns.
        recyclerView.setAdapter(adapter);
    }

    /**
     * Moves the single selection and redraws only the rows whose check state changed. With row 2
     * checked and row 5 tapped, selectedIndex becomes 5, row 5 is refreshed to show its check and
     * row 2 to clear it. Tapping row 5 again changes nothing, and an index of -1 is never
     * refreshed.
     */
    public static void onItemSelected(BaseAdapter adapter, int selectedIndex, String item) {
        Adapter changeBackgroundMusicAdapter = (Adapter) adapter;
        int oldIndex = changeBackgroundMusicAdapter.selectedIndex;
        if (selectedIndex != oldIndex) {
            changeBackgroundMusicAdapter.selectedIndex = selectedIndex;
            if (selectedIndex != -1) {
                changeBackgroundMusicAdapter.refreshItem(selectedIndex);
            }
            if (oldIndex != -1) {
                changeBackgroundMusicAdapter.refreshItem(oldIndex);
            }
        }
    }

    @Override
    public void bindViews() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_change_background_music;
    }

    /**
     * Builds a label by upper-casing the first letter and turning underscores into spaces, so
     * morning_run becomes Morning run. The name must not be empty, because charAt(0) is read
     * first.
     */
    public static String capitalize(String path) {
        return String.valueOf(path.charAt(0)).toUpperCase() + path.substring(1).replace("_", " ");
    }

    @OnClick({R.id.buttonCancel, R.id.buttonOK})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id != R.id.buttonCancel) {
            if (id != R.id.buttonOK) {
                // Any other view id returns without closing.
                return;
            }
            int selectedIndex = adapter.selectedIndex;
            // An index of -1 means no row is selected; it maps to an empty string so it gets the
            // same toast as an empty name.
            String item = selectedIndex == -1 ? "" : (String) adapter.getItem(selectedIndex);
            if (TextUtils.isEmpty(item)) {
                Toast.makeText(getContext(), getContext().getString(R.string.error_select_background_music), Toast.LENGTH_SHORT).show();
                return;
            }
            // Hand the chosen track to the presenter of the screen that opened this dialog
            ((BackgroundMusicListener) listener).host.presenter.setBackgroundMusic(item);
        }
        // Reached by Cancel and by an accepted OK; a rejected OK has already returned, so the
        // dialog stays open.
        dismiss();
    }

    public class Adapter extends BaseAdapter<String, Adapter.ViewHolder> {
        public class ViewHolder extends BaseViewHolder {
            @BindView(R.id.chk)
            public CheckBox chk;

            public ViewHolder(View itemView) {
                super(itemView);
            }
        }

        public int selectedIndex = 0;

        public Adapter(Context context, List<String> data, OnItemClickListener<String> itemSelectedCallback) {
            super(context, data, itemSelectedCallback);
            // indexOf gives -1 when currentMusic is null or not among the asset names, so every
            // row starts unchecked. This replaces the 0 from the field initializer.
            selectedIndex = data.indexOf(currentMusic);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_background_music;
        }

        @Override
        public Adapter.ViewHolder createViewHolder(View view) {
            return new Adapter.ViewHolder(view);
        }

        @Override
        public void bindViewHolder(ViewHolder viewHolder, int index, String item) {
            viewHolder.chk.setText(capitalize(item));
            // The check state is worked out again on every bind from selectedIndex, which is why
            // onItemSelected only needs to refresh rows.
            viewHolder.chk.setChecked(index == selectedIndex);
        }
    }
}
