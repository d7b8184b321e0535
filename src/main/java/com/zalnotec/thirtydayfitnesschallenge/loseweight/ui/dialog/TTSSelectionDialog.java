/*
 * Runs a two-step prompt about the text-to-speech engine. The first press of the left button only
 * changes the message and button labels and sets secondStep, leaving the dialog open. After that,
 * the left button asks the host to select an engine and the right one asks it to download one. The
 * right button on the first step just dismisses.
 */
package com.zalnotec.thirtydayfitnesschallenge.loseweight.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnotec.thirtydayfitnesschallenge.loseweight.base.dialog.BaseDialog;
import app.settings.mvp.TtsSelectionListener;

import com.zalnotec.thirtydayfitnesschallenge.loseweight.R;

/***
 * Dialog for selecting or installing tts engine
 ***/

public class TTSSelectionDialog extends BaseDialog {
    /**
     * Stays false until the first left-button press, and decides what each button does.
     */
    public boolean secondStep = false;
    public TtsListener listener;

    @BindView(R.id.buttonLeft)
    public Button buttonLeft;
    @BindView(R.id.buttonRight)
    public Button buttonRight;

    @BindView(R.id.tvMessage)
    public TextView tvMessage;

    public TTSSelectionDialog(Context context, TtsListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_tts_selection;
    }

    @Override
    public void bindViews() {

    }


    @OnClick({R.id.buttonLeft, R.id.buttonRight})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // listener must be a TtsSelectionListener, since the second-step actions cast it to
            // reach its host.
            case R.id.buttonLeft:
                if (!secondStep) {
                    secondStep = true;
                    tvMessage.setText(getContext().getString(R.string.tts_message));
                    buttonLeft.setText(getContext().getString(R.string.select));
                    buttonRight.setText(getContext().getString(R.string.download));
                    return;
                } else {
                    ((TtsSelectionListener) listener).host.selectTtsEngine();
                }
                break;
            case R.id.buttonRight:
                if (secondStep) {
                    ((TtsSelectionListener) listener).host.downloadTtsEngine();
                }
                break;
        }
        dismiss();
    }

    public interface TtsListener {

    }
}
