/*
 * Lets the user choose a length unit and a weight unit. bindViews fills each UnitView with every
 * value of its enum and selects the unit stored in AppPreferences. OK reads the chosen units back
 * and hands them to UnitListener; this class does not save them itself. Cancel closes without a
 * callback.
 */
package com.zalnotec.thirtydayfitnesschallenge.loseweight.ui.dialog;

import android.content.Context;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnotec.thirtydayfitnesschallenge.loseweight.base.dialog.BaseDialog;
import app.ui.AppPreferences;
import app.fitness.data.LengthUnit;
import app.fitness.data.WeightUnit;

import com.zalnotec.thirtydayfitnesschallenge.loseweight.R;
import com.zalnotec.thirtydayfitnesschallenge.loseweight.ui.view.UnitView;

public class ChangeUnitDialog extends BaseDialog {
    public interface UnitListener {
        void onUnitsChanged(LengthUnit heightUnit, WeightUnit weightUnit);
    }

    @BindView(R.id.unitWeight)
    public UnitView unitWeight;

    @BindView(R.id.unitHeight)
    public UnitView unitHeight;

    public UnitListener listener;

    public ChangeUnitDialog(Context context, UnitListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public void bindViews() {
        // The preselected unit comes from the stored setting, not from anything passed to the
        // constructor.
        unitHeight.setUnits(LengthUnit.values(), AppPreferences.getInstance(getContext()).getUnitHeight());
        unitWeight.setUnits(WeightUnit.values(), AppPreferences.getInstance(getContext()).getUnitWeight());
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_change_unit;
    }

    @OnClick({R.id.buttonCancel, R.id.buttonOK})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.buttonCancel:    break;
            case R.id.buttonOK:
                // The casts rely on each UnitView having been filled with the matching enum in
                // bindViews; swapping the two setUnits calls would make them fail.
                listener.onUnitsChanged((LengthUnit) unitHeight.getCurrentUnit(), (WeightUnit) unitWeight.getCurrentUnit());
                break;
            default:                   return;
        }
        dismiss();
    }
}
