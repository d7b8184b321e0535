/*
 * ButterKnife binding for SettingsFragment. The constructor assigns all eleven setting rows from
 * the layout. It then collects the seven rows that open dialogs or screens into clickViews and
 * gives each the same listener. The four switch rows get no click listener here; their switches
 * are wired in the fragment's setupListeners. unbind nulls every field, detaches the click
 * listeners through clickViews and rejects a second call.
 */
package com.zalnotec.thirtydayfitnesschallenge.loseweight.ui.main.fragment.settings;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnotec.thirtydayfitnesschallenge.loseweight.R;
import com.zalnotec.thirtydayfitnesschallenge.loseweight.ui.view.FieldSetting;

/**
 * Binds the setting rows to the fragment and sends clicks on the dialog and screen rows to
 * onViewClicked.
 */
public class SettingsFragment_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind; a null here marks the bindings as cleared.
     */
    public SettingsFragment target;

    /**
     * unbind uses this array rather than the fragment's fields, which it has already nulled by the
     * time it detaches listeners.
     */
    public View[] clickViews;

    public SettingsFragment_ViewBinding(final SettingsFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view is not a FieldSetting; the quoted
        // text names what failed.
        target.fieldReminder = Utils.findRequiredViewAsType(source, R.id.fieldReminder, "field 'fieldReminder'", FieldSetting.class);
        target.fieldSound = Utils.findRequiredViewAsType(source, R.id.fieldSound, "field 'fieldSound'", FieldSetting.class);
        target.fieldVoice = Utils.findRequiredViewAsType(source, R.id.fieldVoice, "field 'fieldVoice'", FieldSetting.class);
        target.fieldMusic = Utils.findRequiredViewAsType(source, R.id.fieldMusic, "field 'fieldMusic'", FieldSetting.class);
        // The text also names onViewClicked because these seven rows are click targets.
        target.fieldReminders = Utils.findRequiredViewAsType(source, R.id.fieldReminders, "field 'fieldReminders' and method 'onViewClicked'", FieldSetting.class);
        target.fieldVoiceEngine = Utils.findRequiredViewAsType(source, R.id.fieldVoiceEngine, "field 'fieldVoiceEngine' and method 'onViewClicked'", FieldSetting.class);
        target.fieldMusicTrack = Utils.findRequiredViewAsType(source, R.id.fieldMusicTrack, "field 'fieldMusicTrack' and method 'onViewClicked'", FieldSetting.class);
        target.fieldExerciseTime = Utils.findRequiredViewAsType(source, R.id.fieldExerciseTime, "field 'fieldExerciseTime' and method 'onViewClicked'", FieldSetting.class);
        target.fieldRestTime = Utils.findRequiredViewAsType(source, R.id.fieldRestTime, "field 'fieldRestTime' and method 'onViewClicked'", FieldSetting.class);
        target.fieldUnits = Utils.findRequiredViewAsType(source, R.id.fieldUnits, "field 'fieldUnits' and method 'onViewClicked'", FieldSetting.class);
        target.fieldTrophies = Utils.findRequiredViewAsType(source, R.id.fieldTrophies, "field 'fieldTrophies' and method 'onViewClicked'", FieldSetting.class);

        // Must come after the eleven assignments above, since it reads those fields; its order
        // matches the id list in the fragment's @OnClick.
        clickViews = new View[]{target.fieldReminders, target.fieldVoiceEngine, target.fieldMusicTrack,
                target.fieldExerciseTime, target.fieldRestTime, target.fieldUnits, target.fieldTrophies};
        // One debouncing listener serves every row, so a rapid second tap opens nothing more.
        DebouncingOnClickListener listener = new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // The clicked view is passed through so onViewClicked can switch on its id.
                target.onViewClicked(view);
            }
        };
        for (View view : clickViews) {
            view.setOnClickListener(listener);
        }
    }

    @Override
    public void unbind() {
        // Copied to a local before the field is cleared, so the nulling below still reaches the
        // fragment.
        SettingsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.fieldReminder = null;
        target.fieldSound = null;
        target.fieldVoice = null;
        target.fieldMusic = null;
        target.fieldReminders = null;
        target.fieldVoiceEngine = null;
        target.fieldMusicTrack = null;
        target.fieldExerciseTime = null;
        target.fieldRestTime = null;
        target.fieldUnits = null;
        target.fieldTrophies = null;

        // Uses clickViews because the fields were nulled just above; removing the listener drops
        // each view's reference to it and, through it, to the fragment.
        for (View view : clickViews) {
            view.setOnClickListener(null);
        }
        // Any later unbind stops at the target check before it could read this array.
        clickViews = null;
    }
}
