/*
 * Lets the user enter a whole number in a fixed range, either 15 to 180 or 10 to 30 depending on
 * isLongTime, by typing or with the previous and next buttons. The constructor sets the range and
 * the starting text. bindViews attaches a DurationWatcher that refills a cleared field, and
 * adjustTime steps the value but keeps it inside the range. OK parses the text with getTimeValue,
 * rejects empty or out-of-range input with a toast, and otherwise reports the number through
 * DurationListener and closes.
 */
package com.zalnotec.thirtydayfitnesschallenge.loseweight.ui.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnotec.thirtydayfitnesschallenge.loseweight.base.dialog.BaseDialog;

import com.zalnotec.thirtydayfitnesschallenge.loseweight.R;

public class ChangeTimeDurationDialog extends BaseDialog {
    public interface DurationListener {
        void onDurationSet(int duration);
    }

    @BindView(R.id.tvTitle)
    public TextView tvTitle;

    @BindView(R.id.edtTime)
    public EditText edtTime;

    public DurationListener listener;
    /**
     * Set by the constructor before any text is shown; both bounds are inclusive.
     */
    public int minValue = 0;
    public int maxValue = 0;

    public class DurationWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Detached while it edits the field, because its own setText would otherwise call
            // onTextChanged again from inside itself.
            edtTime.removeTextChangedListener(this);
            // Only an emptied field is corrected here. getTimeValue then returns 0, which is below
            // either minimum, so the field is refilled with minValue, such as 10 in short mode. A
            // typed value outside the range is left as it is and rejected on OK.
            if (s != null && TextUtils.isEmpty(s.toString())) {
                int current = getTimeValue();
                if (current < minValue) {
                    current = minValue;
                } else if (current > maxValue) {
                    current = maxValue;
                }
                edtTime.setText(formatTime(current));
            }
            edtTime.addTextChangedListener(this);
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }

    public ChangeTimeDurationDialog(Context context, int time, boolean isLongTime, DurationListener listener) {
        super(context);

        if (isLongTime) {
            minValue = 15;
            maxValue = 180;
        } else {
            minValue = 10;
            maxValue = 30;
        }

        this.listener = listener;
        // Uses the same zero padding as later updates, so a starting value of 5 shows as 05.
        edtTime.setText(formatTime(time));
        // Relies on edtTime and tvTitle being bound once super(context) returns.
        tvTitle.setText(getContext().getString(R.string.change_duration, minValue, maxValue));
    }

    @Override
    public void bindViews() {
        edtTime.addTextChangedListener(new DurationWatcher());
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_change_time_duration;
    }

    /**
     * Applies the step only if the result stays inside the range. In short mode Next at 29 gives
     * 30, while Next at 30 leaves 30 unchanged.
     */
    public final void adjustTime(int add) {
        int current = getTimeValue();
        current += add;
        if (current >= minValue && current <= maxValue) {
            edtTime.setText(formatTime(current));
        }
    }

    /**
     * Empty text, non-numeric text or a number too big for an int gives 0, which is below both
     * minimums and so never passes the OK check.
     */
    public final int getTimeValue() {
        try {
            return Integer.parseInt(edtTime.getText().toString());
        } catch (Exception ex) {
        }
        return 0;
    }

    /**
     * Pads a single digit with a leading zero, so 7 gives 07 and 12 stays 12.
     */
    public final String formatTime(int time) {
        if (time < 10) {
            return "0" + time;
        } else {
            return String.valueOf(time);
        }
    }

    @OnClick({R.id.buttonPrev, R.id.buttonNext, R.id.buttonCancel, R.id.buttonOK})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.buttonCancel:    break;
            case R.id.buttonOK:
                // Checked apart from the range so that an empty field gets its own message.
                if (edtTime.getText().toString().isEmpty()) {
                    Toast.makeText(getContext(), getContext().getString(R.string.error_time), Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    int current = getTimeValue();
                    if (current < minValue || current > maxValue) {
                        Toast.makeText(getContext(), getContext().getString(R.string.error_time_2, minValue, maxValue), Toast.LENGTH_SHORT).show();
                        return;
                    } else {
                        listener.onDurationSet(current);
                    }
                }
                break;
            // The step buttons return early so the dialog stays open.
            case R.id.buttonPrev:     adjustTime(-1); return;
            case R.id.buttonNext:     adjustTime(1);  return;
            default:                  return;
        }
        // Reached only from Cancel or an accepted OK.
        dismiss();
    }
}
