/*
 * Collects a weight and a height, each with a unit, validates them and hands the entries to a
 * BmiSaveListener. bindViews prefills the fields from saved preferences, converting the stored
 * values into the saved units, and makes those units current. The Done click checks the inputs in
 * a fixed order and reports the first problem as a toast.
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
import app.fitness.data.LengthUnit;
import app.fitness.data.WeightUnit;

import com.zalnotec.thirtydayfitnesschallenge.loseweight.R;
import com.zalnotec.thirtydayfitnesschallenge.loseweight.ui.view.UnitView;

public class EditBmiDialog extends BaseDialog {

    @BindView(R.id.editWeight) public EditText editWeight;
    @BindView(R.id.unitWeight) public UnitView unitWeightView;
    @BindView(R.id.editHeight) public EditText editHeight;
    @BindView(R.id.unitHeight) public UnitView unitHeightView;

    /**
     * May be null; then Done does nothing and the dialog stays open.
     */
    public BmiSaveListener listener;

    public EditBmiDialog(Context context, BmiSaveListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override public int getLayoutId() {
        return R.layout.dialog_edit_bmi;
    }

    @OnClick({R.id.buttonCancel, R.id.buttonDone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.buttonCancel:
                dismiss();
                break;
            case R.id.buttonDone:
                if (listener != null) {
                    String height = Utils.textOf(editHeight);
                    String weight = Utils.textOf(editWeight);
                    WeightUnit weightUnit = (WeightUnit) unitWeightView.getCurrentUnit();
                    LengthUnit heightUnit = (LengthUnit) unitHeightView.getCurrentUnit();

                    String error = null;
                    // Both flags start true; the empty-field branches never reach the range
                    // checks, and the message is the same whichever flag fails.
                    boolean errorWeight = true, errorHeight = true;
                    if (TextUtils.isEmpty(weight)) {
                        error = getContext().getString(R.string.error_weight);
                    } else if (TextUtils.isEmpty(height)) {
                        error = getContext().getString(R.string.error_height);
                    } else {
                        errorWeight = !Utils.isValidWeight(Utils.parseNumber(weight), weightUnit);
                        // the height is only checked once the weight is valid
                        if (!errorWeight) {
                            // Dividing by the unit factor turns the entry back into the stored
                            // scale that bindViews multiplies by; with factor 1, an entry of 170
                            // gives 170, inside the open range 0 to 450, while 450 or more, or 0
                            // or less, is rejected.
                            float heightCm = Utils.parseNumber(height)/heightUnit.factor;
                            errorHeight = heightCm <= 0 || heightCm >= 450;
                        }
                        if (errorWeight || errorHeight)
                            error = getContext().getString(R.string.error_weight_height_valid);
                    }

                    if (error != null) {
                        Toast.makeText(getContext(), error, Toast.LENGTH_SHORT).show();
                    } else {
                        // Values go out as typed, in the chosen units and without conversion; the
                        // dialog closes only on this success path.
                        listener.onBmiSaved(Utils.parseNumber(height), Utils.parseNumber(weight), heightUnit, weightUnit);
                        dismiss();
                    }
                }
                break;
        }
    }

    @Override public void bindViews() {
        AppPreferences pref = AppPreferences.getInstance(getContext());
        float saveHeight = pref.getSaveHeight();
        float saveWeight = pref.getSaveWeight();
        LengthUnit lengthUnit = pref.getUnitHeight();
        WeightUnit weightUnit = pref.getUnitWeight();

        // A saved value of 0 or less leaves the field empty; otherwise it is shown with two
        // decimals in the saved unit, so a saved 70 with factor 1 shows 70.00.
        if (saveHeight > 0)
            editHeight.setText(String.format("%.2f", saveHeight * lengthUnit.factor));

        if (saveWeight > 0)
            editWeight.setText(String.format("%.2f", saveWeight * weightUnit.factor));

        unitHeightView.setUnits(LengthUnit.values(), lengthUnit);
        unitWeightView.setUnits(WeightUnit.values(), weightUnit);
    }

    public interface BmiSaveListener {
        void onBmiSaved(float height, float weight, LengthUnit heightUnit, WeightUnit weightUnit);
    }
}
