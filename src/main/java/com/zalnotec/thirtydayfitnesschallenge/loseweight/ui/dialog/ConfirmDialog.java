/*
 * Shows a title, a message and a confirm button whose texts come from a Builder, plus a cancel
 * button. Builder.create builds the dialog and shows it at once. The constructor copies any
 * non-empty builder text into the views and otherwise keeps the layout's text. Confirm calls the
 * builder's ConfirmListener and then closes. Cancel, or any click when there is no builder or
 * listener, only closes.
 */
package com.zalnotec.thirtydayfitnesschallenge.loseweight.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnotec.thirtydayfitnesschallenge.loseweight.base.dialog.BaseDialog;

import com.zalnotec.thirtydayfitnesschallenge.loseweight.R;

public class ConfirmDialog extends BaseDialog {
    public interface ConfirmListener {
        void onConfirm();
    }

    @BindView(R.id.tvTitle)
    public TextView tvTitle;

    @BindView(R.id.tvMessage)
    public TextView tvMessage;

    @BindView(R.id.buttonCancel)
    public Button buttonCancel;

    @BindView(R.id.buttonConfirm)
    public Button buttonConfirm;

    /**
     * The listener is read from here at click time, so setting builder.listener after create still
     * takes effect.
     */
    public Builder builder;

    public ConfirmDialog(Context context, Builder builder) {
        super(context);

        this.builder = builder;
        // Null or empty strings are skipped: a builder with only message set keeps the layout's
        // default title and confirm label.
        setTextIfNotEmpty(tvTitle, builder.title);
        setTextIfNotEmpty(tvMessage, builder.message);
        setTextIfNotEmpty(buttonConfirm, builder.confirmText);
    }

    public static class Builder {
        public Context context;
        public String title;
        public String message;
        public String confirmText;
        public ConfirmListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Shows the dialog before returning it. Title, message and confirmText must be set before
         * this call, because the constructor reads them only once.
         */
        public ConfirmDialog create() {
            ConfirmDialog dialog = new ConfirmDialog(context, this);
            dialog.show();
            return dialog;
        }
    }

    @Override
    public void bindViews() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_confirm;
    }

    @OnClick({R.id.buttonCancel, R.id.buttonConfirm})
    public void onViewClicked(View view) {
        // Without a listener, both buttons act the same and only close.
        if (builder == null || builder.listener == null) {
            dismiss();
            return;
        }

        switch (view.getId()) {
            case R.id.buttonCancel:    break;
            // onConfirm runs before dismiss, so the dialog is still showing while the listener
            // runs.
            case R.id.buttonConfirm: builder.listener.onConfirm(); break;
        }
        dismiss();
    }

    /**
     * Does nothing for a null or empty value, or for a view that is not a TextView.
     */
    public final void setTextIfNotEmpty(View view, String value) {
        if (!TextUtils.isEmpty(value)) {
            if (view instanceof TextView) {
                ((TextView) view).setText(value);
            } else if (view instanceof Button) {
                ((Button) view).setText(value);
            }
        }
    }
}
