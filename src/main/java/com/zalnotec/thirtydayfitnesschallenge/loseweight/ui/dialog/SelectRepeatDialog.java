/*
 * Shows every WeekDay value in a RecyclerView so the user can tick repeat days, then on OK hands
 * the ticked keys to a RepeatListener as one comma-separated string. The adapter owns the checked
 * state, and the OK handler reads its checkedStates map to build the result. An empty selection
 * shows a toast and keeps the dialog open, while Cancel and a successful OK both dismiss it.
 */
package com.zalnotec.thirtydayfitnesschallenge.loseweight.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.fitness.data.WeekDay;
import com.zalnotec.thirtydayfitnesschallenge.loseweight.base.dialog.BaseDialog;

import com.zalnotec.thirtydayfitnesschallenge.loseweight.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

/***
 * Dialog for selecting repeats
 ***/

public class SelectRepeatDialog extends BaseDialog {
    public RepeatsAdapter adapter;
    public RepeatListener listener;

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    public SelectRepeatDialog(Context context, String selected, RepeatListener listener) {
        super(context);
        this.listener = listener;
        // The selected string goes to the adapter as given. recyclerView must already be bound
        // once super(context) returns, or setAdapter fails here.
        adapter = new RepeatsAdapter(context, Arrays.asList(WeekDay.values()), selected);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_select_repeat;
    }

    @Override
    public void bindViews() {

    }

    @OnClick({R.id.buttonCancel, R.id.buttonOK})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.buttonCancel:
                // Cancel falls through to dismiss without calling the listener.
                break;
            case R.id.buttonOK:
                // Join the checked keys with commas
                StringBuilder builder = new StringBuilder();
                ArrayList<String> keys = new ArrayList<>();
                // Only entries whose value is true are kept, in the map's iteration order. For
                // {1=true, 3=false, 5=true} the result is "1,5".
                for (Map.Entry<Integer, Boolean> entry : adapter.checkedStates.entrySet()) {
                    if (entry.getValue().booleanValue()) {
                        keys.add(entry.getKey().toString());
                    }
                }
                for (int i = 0; i < keys.size(); i++) {
                    builder.append(keys.get(i));
                    if (i != keys.size() - 1) {
                        builder.append(",");
                    }
                }
                String repeats = builder.toString();
                if (TextUtils.isEmpty(repeats)) {
                    Toast.makeText(getContext(), getContext().getString(R.string.error_select_repeats_empty), Toast.LENGTH_SHORT).show();
                    // Returning here skips dismiss, so the dialog stays open for another try.
                    return;
                } else {
                    listener.onRepeatsSelected(repeats);
                }
                break;
        }
        dismiss();
    }

    public interface RepeatListener {
        void onRepeatsSelected(String repeats);
    }
}
