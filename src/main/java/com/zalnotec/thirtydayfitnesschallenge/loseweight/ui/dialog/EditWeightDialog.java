/*
 * Lets the user enter a weight in a chosen unit, checks it and passes it to a WeightSaveListener.
 * bindViews only preselects the saved weight unit, so the field itself starts empty.
 */
package com.zalnotec.thirtydayfitnesschallenge.loseweight.ui.dialog;

import common.app.util.Utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnotec.thirtydayfitnesschallenge.loseweight.base.dialog.BaseDialog;
import app.ui.AppPreferences;
import app.fitness.data.WeightUnit;

import com.zalnotec.thirtydayfitnesschallenge.loseweight.R;
import com.zalnotec.thirtydayfitnesschallenge.loseweight.ui.view.UnitView;

public class EditWeightDialog extends BaseDialog {

    @BindView(R.id.editWeight) public EditText editWeight;
    @BindView(R.id.unitWeight) public UnitView unitWeight;

    public WeightSaveListener listener;

    public EditWeightDialog(Context context, WeightSaveListener listener) {
        super(context);
        this.listener = listener;
    }

    @OnClick({R.id.buttonCancel, R.id.buttonDone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.buttonCancel:
                dismiss();
                break;
            case R.id.buttonDone:
                // Without a listener, Done simply closes the dialog.
                if (listener != null) {
                    String weight = Utils.textOf(editWeight);
                    WeightUnit weightUnit = (WeightUnit) unitWeight.getCurrentUnit();

                    // Checks run in order: an empty field shows error_weight, an out-of-range
                    // value for the selected unit shows error_weight_valid, and only a value
                    // passing both reaches the listener, after which the dialog closes.
                    if (TextUtils.isEmpty(weight)) {
                        Toast.makeText(getContext(), getContext().getString(R.string.error_weight), Toast.LENGTH_SHORT).show();
                    } else if (!Utils.isValidWeight(Utils.parseNumber(weight), weightUnit)) {
                        Toast.makeText(getContext(), getContext().getString(R.string.error_weight_valid), Toast.LENGTH_SHORT).show();
                    } else {
                        // The number is sent as typed, in the selected unit, without conversion.
                        listener.onWeightSaved(Utils.parseNumber(weight), weightUnit);
                        dismiss();
                    }
                } else {
                    dismiss();
                }
                break;
        }
    }

    @Override public int getLayoutId() {
        return R.layout.dialog_edit_weight;
    }

    /**
     * Reads the saved unit from AppPreferences and offers every WeightUnit with that one as the
     * current unit.
     */
    @Override public void bindViews() {
        AppPreferences pref = AppPreferences.getInstance(getContext());
        WeightUnit weightUnit = pref.getUnitWeight();
        unitWeight.setUnits(WeightUnit.values(), weightUnit);
    }

    public interface WeightSaveListener {
        void onWeightSaved(float weight, WeightUnit unit);
    }
}
