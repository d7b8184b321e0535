/*
 * Settings tab of MainActivity, built on SettingsPresenterContract. initViews sets the host's
 * toolbar title, asks the presenter to load the stored settings, and shows the units straight from
 * AppPreferences. The presenter answers through the show methods, which set switch states and row
 * values. Switch changes reach the presenter through listeners installed in setupListeners. Row
 * clicks in onViewClicked open a dialog or another screen, and the dialogs write back through
 * presenter setters or listener objects that hold this fragment.
 */
package com.zalnotec.thirtydayfitnesschallenge.loseweight.ui.main.fragment.settings;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.fitness.data.LengthUnit;
import app.fitness.data.WeightUnit;
import app.settings.mvp.BackgroundMusicListener;
import app.settings.mvp.SettingsPresenter;
import app.settings.mvp.SettingsPresenterContract;
import app.settings.mvp.SettingsView;
import app.settings.mvp.TtsSelectionListener;
import app.ui.AppPreferences;
import app.ui.Navigation;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnotec.thirtydayfitnesschallenge.loseweight.R;
import com.zalnotec.thirtydayfitnesschallenge.loseweight.base.mvp.BaseFragment;
import com.zalnotec.thirtydayfitnesschallenge.loseweight.ui.dialog.ChangeBackgroundMusicDialog;
import com.zalnotec.thirtydayfitnesschallenge.loseweight.ui.dialog.ChangeTimeDurationDialog;
import com.zalnotec.thirtydayfitnesschallenge.loseweight.ui.dialog.ChangeUnitDialog;
import com.zalnotec.thirtydayfitnesschallenge.loseweight.ui.dialog.TTSSelectionDialog;
import com.zalnotec.thirtydayfitnesschallenge.loseweight.ui.main.MainActivity;
import com.zalnotec.thirtydayfitnesschallenge.loseweight.ui.reminder.ReminderActivity;
import com.zalnotec.thirtydayfitnesschallenge.loseweight.ui.trophies.TrophiesActivity;
import com.zalnotec.thirtydayfitnesschallenge.loseweight.ui.view.FieldSetting;

/**
 * Settings tab: one row per setting. Switch rows store their value at once; the other rows open
 * the dialog or screen that changes it.
 */
public class SettingsFragment extends BaseFragment<SettingsPresenterContract> implements SettingsView {

    /**
     * fieldReminder is the switch row; fieldReminders is the separate row that opens
     * ReminderActivity.
     */
    @BindView(R.id.fieldReminder)
    public FieldSetting fieldReminder;

    @BindView(R.id.fieldReminders)
    public FieldSetting fieldReminders;

    @BindView(R.id.fieldSound)
    public FieldSetting fieldSound;

    @BindView(R.id.fieldVoice)
    public FieldSetting fieldVoice;

    @BindView(R.id.fieldVoiceEngine)
    public FieldSetting fieldVoiceEngine;

    @BindView(R.id.fieldMusic)
    public FieldSetting fieldMusic;

    @BindView(R.id.fieldMusicTrack)
    public FieldSetting fieldMusicTrack;

    @BindView(R.id.fieldExerciseTime)
    public FieldSetting fieldExerciseTime;

    @BindView(R.id.fieldRestTime)
    public FieldSetting fieldRestTime;

    @BindView(R.id.fieldUnits)
    public FieldSetting fieldUnits;

    @BindView(R.id.fieldTrophies)
    public FieldSetting fieldTrophies;

    /**
     * An empty arguments bundle is set, so getArguments() does not return null.
     */
    public static SettingsFragment newInstance() {
        Bundle args = new Bundle();
        SettingsFragment fragment = new SettingsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public SettingsPresenterContract createPresenter() {
        return new SettingsPresenter(getContext(), this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_settings;
    }

    /**
     * getActivity() is cast to MainActivity to reach its toolbar, so this fragment only works when
     * MainActivity hosts it.
     */
    @Override
    public void initViews() {
        ((MainActivity) getActivity()).toolbar.setTitle(getString(R.string.setting_title));
        presenter.loadSettings();
        // Units are not part of loadSettings: they are read here directly, and afterwards changed
        // on screen only by onUnitsChanged.
        AppPreferences preferences = AppPreferences.getInstance(getContext());
        showUnits(preferences.getUnitHeight(), preferences.getUnitWeight());
    }

    @Override
    public void setupListeners() {
        // Each toggle passes its new checked state straight to the matching presenter setter.
        fieldReminder.setSwitchListener((buttonView, isChecked) -> presenter.setReminderEnabled(isChecked));
        fieldSound.setSwitchListener((buttonView, isChecked) -> presenter.setSoundEnabled(isChecked));
        fieldVoice.setSwitchListener((buttonView, isChecked) -> presenter.setTtsEnabled(isChecked));
        fieldMusic.setSwitchListener((buttonView, isChecked) -> presenter.setBackgroundMusicEnabled(isChecked));
    }

    @OnClick({R.id.fieldReminders, R.id.fieldVoiceEngine, R.id.fieldMusicTrack, R.id.fieldExerciseTime,
            R.id.fieldRestTime, R.id.fieldUnits, R.id.fieldTrophies})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fieldReminders:
                ReminderActivity.open(getContext());
                break;
            case R.id.fieldVoiceEngine:
                // The dialog reports back through a TtsSelectionListener that holds this fragment.
                new TTSSelectionDialog(getContext(), new TtsSelectionListener(this)).show();
                break;
            case R.id.fieldMusicTrack:
                // The dialog gets the current track from the presenter and a
                // BackgroundMusicListener that holds this fragment.
                new ChangeBackgroundMusicDialog(getContext(), presenter.getBackgroundMusic(), new BackgroundMusicListener(this)).show();
                break;
            case R.id.fieldExerciseTime:
                // The boolean is the only difference between the two duration dialogs: true here
                // for exercise time, false for rest time. Each gets the current value and sends
                // the chosen one to the matching presenter setter.
                new ChangeTimeDurationDialog(getContext(), presenter.getExerciseTime(), true, presenter::setExerciseTime).show();
                break;
            case R.id.fieldRestTime:
                new ChangeTimeDurationDialog(getContext(), presenter.getRestTime(), false, presenter::setRestTime).show();
                break;
            case R.id.fieldUnits:
                // The dialog calls onUnitsChanged with the chosen length and weight units.
                new ChangeUnitDialog(getContext(), this::onUnitsChanged).show();
                break;
            case R.id.fieldTrophies:
                TrophiesActivity.launch(getContext());
                break;
        }
    }

    /**
     * Saves first, then updates the row, so the row shows the units just passed in without reading
     * the preferences again.
     */
    public void onUnitsChanged(LengthUnit lengthUnit, WeightUnit weightUnit) {
        presenter.saveUnits(lengthUnit, weightUnit);
        showUnits(lengthUnit, weightUnit);
    }

    public final void showUnits(LengthUnit lengthUnit, WeightUnit weightUnit) {
        // Shows the enum constant names as declared, not localized labels, joined with ", ".
        fieldUnits.setValue(lengthUnit.name() + ", " + weightUnit.name());
    }

    /**
     * Opens the system's text-to-speech settings, where the engine is chosen.
     */
    public void selectTtsEngine() {
        // If no activity handles this action, startActivity throws ActivityNotFoundException.
        startActivity(new Intent("com.android.settings.TTS_SETTINGS"));
    }

    /**
     * Opens the store page of Google's text-to-speech engine.
     */
    public void downloadTtsEngine() {
        // requireActivity throws if the fragment is not attached to an activity.
        Navigation.openStore(requireActivity(), "com.google.android.tts");
    }

    @Override
    public void showSoundEnabled(boolean isEnabled) {
        // swEnable is the row's switch; the presenter sends the stored value here.
        fieldSound.swEnable.setChecked(isEnabled);
    }

    @Override
    public void showBackgroundMusicEnabled(boolean isEnabled) {
        fieldMusic.swEnable.setChecked(isEnabled);
    }

    @Override
    public void showReminderEnabled(boolean isEnabled) {
        fieldReminder.swEnable.setChecked(isEnabled);
    }

    @Override
    public void showExerciseTime(String formattedString) {
        // The presenter sends ready-formatted text; the row does no formatting of its own.
        fieldExerciseTime.setValue(formattedString);
    }

    @Override
    public void showRestTime(String formattedString) {
        fieldRestTime.setValue(formattedString);
    }

    @Override
    public void showTtsEnabled(boolean isEnabled) {
        fieldVoice.swEnable.setChecked(isEnabled);
    }

    @Override
    public void showBackgroundMusic(String backgroundMusic) {
        // The track arrives as display text for the row.
        fieldMusicTrack.setValue(backgroundMusic);
    }
}
