/*
 * Outer adapter of the trophies screen, where each row is one Achievement group with its title and
 * a nested list of trophy types. The base class receives null as its listener. The stored listener
 * is instead passed to every nested SubAdapter, so taps reach it only from trophy-type rows. Items
 * arrive as a raw list and each is cast to Achievement when bound.
 */
package com.zalnotec.thirtydayfitnesschallenge.loseweight.ui.trophies.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalnotec.thirtydayfitnesschallenge.loseweight.base.adapter.BaseAdapter;
import com.zalnotec.thirtydayfitnesschallenge.loseweight.base.adapter.BaseViewHolder;
import com.zalnotec.thirtydayfitnesschallenge.loseweight.base.adapter.OnItemClickListener;
import app.database.entity.Achievement;
import app.trophies.TrophyType;

import com.zalnotec.thirtydayfitnesschallenge.loseweight.R;

import java.util.List;

public class TrophiesAdapter extends BaseAdapter {

    public OnItemClickListener<TrophyType> clickListener;

    public TrophiesAdapter(Context context, List items, OnItemClickListener<TrophyType> clickListener) {
        super(context, items, null);
        this.clickListener = clickListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_trophies_cate;
    }

    @Override
    public void bindViewHolder(BaseViewHolder holder, int position, Object item) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        Achievement achievement = (Achievement) item;
        viewHolder.tvTitle.setText(achievement.getTitleRes());
        // A fresh SubAdapter on every bind keeps recycled rows from showing the previous group's
        // trophies. The finished-ordinal list goes straight through for icon choice.
        SubAdapter subAdapter = new SubAdapter(context, achievement.getTrophies(), achievement.getOrdinalTrophiesFinish(), clickListener);
        viewHolder.subRecycler.setAdapter(subAdapter);
    }

    @Override
    public BaseViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    public static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tvTitle)
        public TextView tvTitle;
        @BindView(R.id.subRecyclerView)
        public RecyclerView subRecycler;

        public ViewHolder(View view) {
            super(view);
        }
    }
}
