/*
 * Lists stored reminders and lets the user add, edit, toggle and delete them. The presenter loads
 * reminders and passes them to showReminders, which builds or refreshes the adapter. Row events
 * come back through the ReminderItemListener callbacks, which look up the reminder by adapter
 * position and forward changes to the presenter. A new reminder goes through two dialogs in turn,
 * time and then repeats. It is inserted into the list and passed to insertReminder only once the
 * repeats are chosen, while an existing reminder is saved after either dialog.
 */
package com.zalnotec.thirtydayfitnesschallenge.loseweight.ui.reminder;

import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalnotec.thirtydayfitnesschallenge.loseweight.base.adapter.BaseAdapter;
import com.zalnotec.thirtydayfitnesschallenge.loseweight.base.mvp.BaseActivity;
import app.database.entity.Reminder;
import app.reminder.mvp.ReminderPresenter;
import app.reminder.mvp.ReminderPresenterContract;
import app.reminder.mvp.ReminderView;

import com.zalnotec.thirtydayfitnesschallenge.loseweight.R;
import com.zalnotec.thirtydayfitnesschallenge.loseweight.ui.dialog.SelectRepeatDialog;

import java.util.List;

public class ReminderActivity extends BaseActivity<ReminderPresenterContract> implements ReminderView ,
    ReminderAdapter.ReminderItemListener {

  @BindView(R.id.recyclerView)
  public RecyclerView recyclerView;

  @BindView(R.id.loadingView)
  public LinearLayout loadingView;
  @BindView(R.id.toolbar)
  public Toolbar toolbar;

  /**
   * Null until the first showReminders call; the row callbacks read its items list.
   */
  public ReminderAdapter adapter;

  @Override
  public ReminderPresenterContract createPresenter() {
    return new ReminderPresenter(this,this);
  }

  @Override
  public void initViews(Bundle savedInstanceState) {
    setupToolbar(toolbar);
    presenter.loadReminders();
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_reminder;
  }

  // position -1 marks a new reminder that is not in the list yet
  public final void showTimePicker(Reminder item,int position){
    // The picker opens on the reminder's current hour and minutes in 24-hour mode, and the chosen
    // values are written into the same object before it is inserted or saved.
    TimePickerDialog timePickerDialog = new TimePickerDialog(this, (view, hourOfDay, minute) -> {
      item.setHour(hourOfDay);
      item.setMinutes(minute);
      if(position==-1){
        showRepeatDialog(item,position);
      }
      else{
        adapter.notifyItemChanged(position);
        getPresenter().saveReminder(item);
      }

    }, item.getHour(), item.getMinutes(), true);
    timePickerDialog.setTitle(getString(R.string.select_time));
    timePickerDialog.show();
  }
  public final void showRepeatDialog(Reminder item,int position){

    SelectRepeatDialog selectRepeatDialog=new SelectRepeatDialog(this, item.getRepeats(),repeats -> applyRepeats(item,position,repeats));
    selectRepeatDialog.show();
  }

  /**
   * Final step for both paths: position -1 puts the reminder at the top of the list and asks the
   * presenter to insert it, while any other position redraws that row and saves the edited object.
   */
  public void applyRepeats(Reminder reminder,int position,String repeats){
    reminder.setRepeats(repeats);
    if(position==-1){
      adapter.insertItem(0,reminder);
      presenter.insertReminder(reminder);
    }
    else{
      adapter.notifyItemChanged(position);
      presenter.saveReminder(reminder);
    }
  }

  @Override
  public void showReminders(List<Reminder> reminderList) {
    // The first load creates the adapter; later loads swap in the new list and redraw every row
    // instead of creating another adapter.
    if(adapter==null){
      adapter=new ReminderAdapter(this, reminderList,this);
      recyclerView.setAdapter(adapter);
    }
    else{
      adapter.items=reminderList;
      adapter.notifyDataSetChanged();
    }
    loadingView.setVisibility(View.GONE);
  }

  @Override
  public void onItemClick(BaseAdapter adapter, int position, Object data) {

  }

  @Override
  public void onEnableChanged(View v, int position, boolean enable) {
    // A row that is being removed reports NO_POSITION, which would make the list lookup fail.
    if(position==RecyclerView.NO_POSITION) return;
    Reminder item=adapter.items.get(position);
    presenter.setReminderEnabled(item,enable);
  }

  @Override
  public void onDeleteClicked(View v, int position) {
    List<Reminder> items=adapter.items;
    // The reminder is deleted only when the list is non-empty and the position still lies inside
    // it; a row already being removed reports no position (-1) and is left alone.
    if(items!=null && !items.isEmpty() && position>=0 && position<adapter.items.size()){
      // The reminder is fetched for the presenter before it is removed from the list, since
      // removal shifts later items into its index.
      presenter.deleteReminder(adapter.items.get(position));
      adapter.items.remove(position);
      adapter.notifyItemRemoved(position);
    }
  }

  @Override
  public void onRepeatsClicked(View v, int position) {
    if(position==RecyclerView.NO_POSITION) return;
    Reminder reminder=adapter.items.get(position);
    showRepeatDialog(reminder,position);
  }

  @Override
  public void onTimeClicked(View v, int position) {
    if(position==RecyclerView.NO_POSITION) return;
    Reminder reminder=adapter.items.get(position);
    showTimePicker(reminder,position);
  }

  /**
   * Starts this screen with no extras; it loads everything it shows through the presenter.
   */
  public static void open(Context context){
    Intent intent = new Intent(context,ReminderActivity.class);
    context.startActivity(intent);
  }
}
