/*
 * Adapter for the reminder list. BaseAdapter supplies the items and the listener, and this class
 * names the row layout, builds holders, and binds each reminder's title, time, switch, repeats
 * text and delete button. Every click or toggle in a row is routed to the listener, which must
 * implement ReminderItemListener, with the row's position read at the moment of the event.
 */
package com.zalnotec.thirtydayfitnesschallenge.loseweight.ui.reminder;

import common.app.util.Utils;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;

import com.zalnotec.thirtydayfitnesschallenge.loseweight.base.adapter.BaseAdapter;
import com.zalnotec.thirtydayfitnesschallenge.loseweight.base.adapter.BaseViewHolder;
import com.zalnotec.thirtydayfitnesschallenge.loseweight.base.adapter.OnItemClickListener;
import app.database.entity.Reminder;

import com.zalnotec.thirtydayfitnesschallenge.loseweight.R;

import java.util.List;

public class ReminderAdapter extends BaseAdapter<Reminder, ReminderAdapter.ViewHolder> {

  public static class ViewHolder extends BaseViewHolder {
    @BindView(R.id.tvTime)
    public TextView tvTime;
    @BindView(R.id.swEnable)
    public Switch swEnable;
    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.tvRepeats)
    public TextView tvRepeats;
    @BindView(R.id.btnDelete)
    public ImageView btnDelete;

    public ViewHolder(View view) {
      super(view);
    }
  }

  /**
   * Row-level events added on top of the item click from OnItemClickListener; the positions passed
   * in may be RecyclerView.NO_POSITION while a row is being removed or changed.
   */
  public interface ReminderItemListener<T> extends OnItemClickListener<T> {
    void onEnableChanged(View v,int position,boolean enable);
    void onDeleteClicked(View v,int position);
    void onRepeatsClicked(View v,int position);
    void onTimeClicked(View v,int position);

  }

  public ReminderAdapter(Context context,  List<Reminder> items,
      ReminderAdapter.ReminderItemListener listener) {
    super(context,items, listener);
  }

  @Override
  public int getLayoutId() {
    return R.layout.item_reminder;
  }

  @Override
  public ViewHolder createViewHolder(View item) {
    return new ViewHolder(item);
  }

  @Override
  public void bindViewHolder(ViewHolder viewHolder, int position, Reminder reminder) {
    // Listeners are replaced on every bind, and getAdapterPosition is read when the event fires,
    // so a recycled holder reports the row it shows now, not the one it was first bound to.
    viewHolder.btnDelete.setOnClickListener(v -> {
      ((ReminderItemListener)listener).onDeleteClicked(v,viewHolder.getAdapterPosition());
    });

    viewHolder.swEnable.setOnCheckedChangeListener((v,enable)->{
      ((ReminderItemListener)listener).onEnableChanged(v,viewHolder.getAdapterPosition(),enable);
    });

    viewHolder.tvTime.setOnClickListener(v -> {
      ((ReminderItemListener)listener).onTimeClicked(v,viewHolder.getAdapterPosition());
    });

    viewHolder.tvRepeats.setOnClickListener(v -> {
      ((ReminderItemListener)listener).onRepeatsClicked(v,viewHolder.getAdapterPosition());
    });

    viewHolder.tvTitle.setText(reminder.getTitle());
    // The time text is the hour and the minutes, each passed through twoDigits, joined by a colon.
    viewHolder.tvTime.setText(Utils.twoDigits(reminder.getHour())+":"+Utils.twoDigits(reminder.getMinutes()));
    viewHolder.swEnable.setChecked(reminder.isEnable());
    // Rows whose reminder does not allow deletion hide the delete button with GONE, so it takes no
    // layout space.
    viewHolder.btnDelete.setVisibility(reminder.isEnableDelete()?View.VISIBLE:View.GONE);
    viewHolder.tvRepeats.setText(reminder.getRepeatFormat());
  }
}
