/*
 * Lists plain feature strings in a RecyclerView. Rows use the item_feature_unlock layout, each
 * gets a ViewHolder whose text field is bound by id, and each row shows its string unchanged.
 */
package com.zalnotec.thirtydayfitnesschallenge.loseweight.ui.main.fragment.premium.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zalnotec.thirtydayfitnesschallenge.loseweight.base.adapter.BaseAdapter;
import com.zalnotec.thirtydayfitnesschallenge.loseweight.base.adapter.BaseViewHolder;

import butterknife.BindView;

import com.zalnotec.thirtydayfitnesschallenge.loseweight.R;

import java.util.List;

public class FeatureUnlockAdapter extends BaseAdapter<String, BaseViewHolder> {

    @Override
    public BaseViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_feature_unlock;
    }

    @Override
    public void bindViewHolder(BaseViewHolder viewHolder, int position, String item) {
        // The cast holds because createViewHolder only ever returns this adapter's ViewHolder.
        ViewHolder holder = (ViewHolder) viewHolder;
        // Item text is shown as given, with no formatting or resource lookup.
        holder.text.setText(item);
    }

    public FeatureUnlockAdapter(Context context, List<String> items) {
        super(context, items, null);
    }

    public static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.text)
        public TextView text;

        public ViewHolder(View view) {
            super(view);
        }
    }
}
