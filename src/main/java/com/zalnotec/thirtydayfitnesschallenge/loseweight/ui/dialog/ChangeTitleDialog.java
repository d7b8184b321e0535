/*
 * Edits a single text value. The constructor fills the field with the given title. OK passes the
 * field's text to TitleListener and closes, unless the text is empty; then a toast appears and the
 * dialog stays open. Cancel closes without calling the listener.
 */
package com.zalnotec.thirtydayfitnesschallenge.loseweight.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnotec.thirtydayfitnesschallenge.loseweight.base.dialog.BaseDialog;

import com.zalnotec.thirtydayfitnesschallenge.loseweight.R;

public class ChangeTitleDialog extends BaseDialog {
    public interface TitleListener {
        void onTitleChanged(String title);
    }

    @BindView(R.id.edtTitle)
    public EditText edtTitle;

    public TitleListener listener;

    public ChangeTitleDialog(Context context, String title, TitleListener listener) {
        super(context);

        this.listener = listener;
        // Relies on edtTitle being bound by the time super(context) returns.
        edtTitle.setText(title);
    }

    @Override
    public void bindViews() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_change_title;
    }

    @OnClick({R.id.buttonCancel, R.id.buttonOK})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.buttonCancel:    break;
            case R.id.buttonOK:
                String title = edtTitle.getText().toString();
                // isEmpty only checks the length, so a title made only of spaces is accepted as it
                // is.
                if (TextUtils.isEmpty(title)) {
                    Toast.makeText(getContext(), getContext().getString(R.string.error_empty_title), Toast.LENGTH_SHORT).show();
                    return;
                }
                listener.onTitleChanged(title);
                break;
            // Unknown ids return without closing.
            default:                   return;
        }
        dismiss();
    }
}
