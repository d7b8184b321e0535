/*
 * Shows three checkboxes for background music, sound and TTS, each showing and writing one boolean
 * in AppPreferences. bindViews first copies the stored values into the boxes and only then
 * attaches listeners. After that, each toggle is saved at once with apply under its own key. On
 * dismiss, the listener learns whether at least one of the three is still on.
 */
package com.zalnotec.thirtydayfitnesschallenge.loseweight.ui.dialog;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import butterknife.BindView;

import com.zalnotec.thirtydayfitnesschallenge.loseweight.base.dialog.BaseDialog;
import app.ui.AppPreferences;

import com.zalnotec.thirtydayfitnesschallenge.loseweight.R;

public class ChangeSoundSettingDialog extends BaseDialog {
    public interface SettingListener {
        void onSettingChanged(boolean isEnabled);
    }

    /**
     * Runs on every toggle of chkBackground; apply stores the value without waiting for the write
     * to finish.
     */
    public static void saveBackgroundMusicEnabled(AppPreferences appPreferences, CompoundButton buttonView, boolean isChecked)  {
        appPreferences.preferences.edit().putBoolean("enableBackgroundMusic", isChecked).apply();
    }

    public static void saveSoundEnabled(AppPreferences appPreferences, CompoundButton buttonView, boolean isChecked)  {
        appPreferences.preferences.edit().putBoolean("enableSound", isChecked).apply();
    }

    public static void saveTtsEnabled(AppPreferences appPreferences, CompoundButton buttonView, boolean isChecked)  {
        appPreferences.preferences.edit().putBoolean("enableTTS", isChecked).apply();
    }

    @BindView(R.id.chkBackground)
    public CheckBox chkBackground;

    @BindView(R.id.chkSound)
    public CheckBox chkSound;

    @BindView(R.id.chkVoice)
    public CheckBox chkVoice;

    public SettingListener listener;

    /**
     * listener must not be null, because dismiss calls it without a check.
     */
    public ChangeSoundSettingDialog(Context context, SettingListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public void bindViews() {
        AppPreferences preferences = AppPreferences.getInstance(getContext());
        chkBackground.setChecked(preferences.isBackgroundMusicEnabled());
        chkSound.setChecked(preferences.isSoundEnabled());
        chkVoice.setChecked(preferences.isTtsEnabled());
        // The listeners are attached after the setChecked calls above. If they were attached
        // first, those initial calls would fire them and write the stored values straight back.
        chkBackground.setOnCheckedChangeListener((buttonView, isChecked) -> saveBackgroundMusicEnabled(preferences, buttonView, isChecked));
        chkSound.setOnCheckedChangeListener((buttonView, isChecked) -> saveSoundEnabled(preferences, buttonView, isChecked));
        chkVoice.setOnCheckedChangeListener((buttonView, isChecked) -> saveTtsEnabled(preferences, buttonView, isChecked));
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_change_sound_setting;
    }

    @Override
    public void dismiss() {
        // Reports true if any box is checked: music off, sound off and voice on gives true, and
        // only all three off gives false.
        listener.onSettingChanged(chkBackground.isChecked() || chkSound.isChecked() || chkVoice.isChecked());
        super.dismiss();
    }
}
