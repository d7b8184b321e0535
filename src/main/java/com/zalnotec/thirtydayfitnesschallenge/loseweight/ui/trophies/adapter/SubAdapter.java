/*
 * Adapter for one group's trophy types, where each row shows the type's title and one of its two
 * icons. The icon depends on whether the type's ordinal appears in selectedPositions. That list
 * comes from the caller and is read on every bind, so later changes to it show once rows are
 * rebound. getLayoutId and createViewHolder give the base class the row layout and holder type.
 */
package com.zalnotec.thirtydayfitnesschallenge.loseweight.ui.trophies.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.zalnotec.thirtydayfitnesschallenge.loseweight.base.adapter.BaseAdapter;
import com.zalnotec.thirtydayfitnesschallenge.loseweight.base.adapter.BaseViewHolder;
import com.zalnotec.thirtydayfitnesschallenge.loseweight.base.adapter.OnItemClickListener;
import app.trophies.TrophyType;

import com.zalnotec.thirtydayfitnesschallenge.loseweight.R;

import java.util.List;

public class SubAdapter extends BaseAdapter {

    /**
     * Ordinals of finished trophy types, matched by value against TrophyType.ordinal(). The
     * caller's list is stored as given, not copied.
     */
    public List<Integer> selectedPositions;

    public SubAdapter(Context context, List<TrophyType> items, List<Integer> selectedPositions, OnItemClickListener<TrophyType> clickListener) {
        super(context, items, clickListener);
        this.selectedPositions = selectedPositions;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_trophies;
    }

    @Override
    public void bindViewHolder(BaseViewHolder holder, int position, Object item) {
        // Both casts assume the holder came from createViewHolder and the item is a TrophyType.
        // Anything else throws ClassCastException.
        final ViewHolder viewHolder = (ViewHolder) holder;
        TrophyType trophyType = (TrophyType) item;
        viewHolder.tvName.setText(trophyType.titleRes);

        // The second icon is shown once the trophy is finished.
        viewHolder.imageIcon.setImageResource(selectedPositions.contains(trophyType.ordinal()) ? trophyType.iconRes.second : trophyType.iconRes.first);
    }

    @Override
    public BaseViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    public static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.imageIcon)
        public ImageView imageIcon;
        @BindView(R.id.tvName)
        public TextView tvName;

        public ViewHolder(View view) {
            super(view);
        }
    }
}
