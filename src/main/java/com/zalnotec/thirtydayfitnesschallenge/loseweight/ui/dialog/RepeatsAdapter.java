/*
 * Lists week days as checkboxes and keeps each day's checked state in checkedStates, keyed by
 * calendarDay, so the states survive view recycling.
 */
package com.zalnotec.thirtydayfitnesschallenge.loseweight.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import butterknife.BindView;

import com.zalnotec.thirtydayfitnesschallenge.loseweight.base.adapter.BaseAdapter;
import com.zalnotec.thirtydayfitnesschallenge.loseweight.base.adapter.BaseViewHolder;
import app.fitness.data.WeekDay;

import com.zalnotec.thirtydayfitnesschallenge.loseweight.R;

import java.util.HashMap;
import java.util.List;

public class RepeatsAdapter extends BaseAdapter<WeekDay, RepeatsAdapter.ViewHolder> {

    public HashMap<Integer, Boolean> checkedStates = new HashMap<>();

    public RepeatsAdapter(Context context, List<WeekDay> items, String repeats) {
        super(context, items, null);

        // A day starts checked when its number appears as a substring of repeats, so repeats "135"
        // checks days 1, 3 and 5.
        for (int i = 0; i < items.size(); i++) {
            WeekDay day = items.get(i);
            checkedStates.put(day.calendarDay, repeats.contains("" + day.calendarDay));
        }
    }

    @Override public int getLayoutId() {
        return R.layout.item_repeats;
    }

    @Override public ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override public void bindViewHolder(ViewHolder holder, int position, WeekDay weekDay) {
        // The listener is replaced before setChecked, so on a recycled holder setChecked writes
        // into this day's entry, not the previous day's.
        holder.chk.setOnCheckedChangeListener((button, isChecked) -> {
            checkedStates.put(weekDay.calendarDay, isChecked);
        });

        holder.chk.setText(weekDay.label);
        // Unboxing needs an entry for each day, which the constructor adds for every item.
        holder.chk.setChecked(checkedStates.get(weekDay.calendarDay));
    }

    public static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.chk) public CheckBox chk;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
