/*
 * Binds the toolbar, list and start button of ListStepActivity and turns a start-button press into
 * the activity's result. The click reads the checked positions from the activity's
 * SelectStepAdapter and maps them to exercises. It puts them in the result intent under "data"
 * with RESULT_OK and finishes. unbind clears the fields and the click listener.
 */
package com.zalnotec.thirtydayfitnesschallenge.loseweight.ui.main.fragment.rounties.add.list;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.zalnotec.thirtydayfitnesschallenge.loseweight.R;
import com.zalnotec.thirtydayfitnesschallenge.loseweight.ui.main.fragment.rounties.add.adapter.SelectStepAdapter;

import java.util.ArrayList;
import java.util.Iterator;

public class ListStepActivity_ViewBinding implements Unbinder {
    public ListStepActivity target;
    /**
     * Kept so unbind can remove the click listener, which holds a reference to the activity.
     */
    public View startButton;

    public ListStepActivity_ViewBinding(final ListStepActivity target, View view) {
        this.target = target;
        target.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.recyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        View button = Utils.findRequiredView(view, R.id.buttonStart, "method 'onViewClicked'");
        this.startButton = button;
        // Butter Knife's debouncing listener drops extra clicks that come in quick succession.
        button.setOnClickListener(new DebouncingOnClickListener() {

            // Returns the checked exercises to the calling screen
            @Override
            public void doClick(View view) {
                ListStepActivity activity = target;
                // Before showSteps has run there is no adapter, so the press does nothing and the
                // screen stays open.
                if (activity.selectAdapter != null) {
                    Intent intent = new Intent();
                    SelectStepAdapter adapter = activity.selectAdapter;
                    if (adapter == null) {
                        throw null;
                    } else {
                        ArrayList list = new ArrayList();
                        // With nothing checked the list stays empty, and an empty result is still
                        // returned with RESULT_OK.
                        if (!adapter.selectedPositions.isEmpty()) {
                            // HashSet iteration has no set order, so the result need not follow
                            // list order; checked positions {0, 3} yield getItem(0) and getItem(3)
                            // in whichever order the set gives.
                            Iterator<Integer> iterator = adapter.selectedPositions.iterator();

                            while (iterator.hasNext()) {
                                Integer next = iterator.next();
                                Object item = adapter.getItem(next);
                                list.add(item);
                            }
                        }

                        // The items must be Parcelable to travel in this extra.
                        intent.putParcelableArrayListExtra("data", list);
                        activity.setResult(Activity.RESULT_OK, intent);
                        activity.finish();
                    }
                }
            }
        });
    }

    @Override
    public void unbind() {
        ListStepActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.toolbar = null;
        target.recyclerView = null;
        // Removing the listener drops its hold on the activity captured in doClick.
        startButton.setOnClickListener(null);
        startButton = null;
    }
}
