// Stand-in for it.sephiroth.android.library.bottomnavigation.BottomNavigation (the only served
// version, 2.0.1-rc1, needs the pre-AndroidX support library): a row of tabs built from the menu
// resource given by the layout attribute app:bbn_entries (item id, title, icon), with a selected
// index that changes by tap or by setSelectedIndex and is reported to the item-selection listener.
package it.sephiroth.android.library.bottomnavigation;

import android.content.Context;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.util.Xml;
import android.view.Gravity;
import android.view.InflateException;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads only app:bbn_entries and, per item, id, title and icon, so android:enabled, badges,
 * shifting mode, and the library's bbn_ color attributes have no effect; the active tab takes the
 * theme accent and the others a fixed grey.
 */
public class BottomNavigation extends LinearLayout {

    public interface OnMenuItemSelectionListener {
        void onMenuItemSelect(int itemId, int position, boolean fromUser);

        void onMenuItemReselect(int itemId, int position, boolean fromUser);
    }

    /** android:icon, android:id, android:title, in ascending attribute order. */
    private static final int[] ITEM_ATTRS = {android.R.attr.icon, android.R.attr.id, android.R.attr.title};

    private final List<Integer> itemIds = new ArrayList<>();
    private int selectedIndex = 0;
    private OnMenuItemSelectionListener listener;
    private final int activeColor;
    private final int inactiveColor = 0x8A000000;

    public BottomNavigation(Context context) {
        this(context, null);
    }

    public BottomNavigation(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        TypedValue accent = new TypedValue();
        activeColor = context.getTheme().resolveAttribute(android.R.attr.colorAccent, accent, true)
                && accent.type >= TypedValue.TYPE_FIRST_COLOR_INT ? accent.data : 0xFF2196F3;
        int entriesAttr = context.getResources().getIdentifier("bbn_entries", "attr", context.getPackageName());
        if (attrs != null && entriesAttr != 0) {
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{entriesAttr});
            int menuRes = a.getResourceId(0, 0);
            a.recycle();
            if (menuRes != 0) {
                inflateMenu(menuRes);
            }
        }
    }

    private void inflateMenu(int menuRes) {
        XmlResourceParser parser = getResources().getXml(menuRes);
        try {
            int event;
            while ((event = parser.next()) != XmlPullParser.END_DOCUMENT) {
                if (event == XmlPullParser.START_TAG && "item".equals(parser.getName())) {
                    TypedArray a = getContext().obtainStyledAttributes(Xml.asAttributeSet(parser), ITEM_ATTRS);
                    addItem(a.getResourceId(1, View.NO_ID), a.getText(2), a.getDrawable(0));
                    a.recycle();
                }
            }
        } catch (XmlPullParserException | IOException e) {
            throw new InflateException("Cannot read menu " + getResources().getResourceName(menuRes), e);
        } finally {
            parser.close();
        }
        updateItems();
    }

    private void addItem(int id, CharSequence title, Drawable icon) {
        final int position = itemIds.size();
        itemIds.add(id);
        LinearLayout item = new LinearLayout(getContext());
        item.setOrientation(VERTICAL);
        item.setGravity(Gravity.CENTER);
        int padding = (int) (6 * getResources().getDisplayMetrics().density);
        item.setPadding(0, padding, 0, padding);
        ImageView iconView = new ImageView(getContext());
        iconView.setImageDrawable(icon);
        int size = (int) (24 * getResources().getDisplayMetrics().density);
        item.addView(iconView, new LayoutParams(size, size));
        TextView titleView = new TextView(getContext());
        titleView.setText(title);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        titleView.setGravity(Gravity.CENTER);
        titleView.setSingleLine(true);
        item.addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        item.setOnClickListener(v -> select(position, true));
        addView(item, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
    }

    private void select(int index, boolean fromUser) {
        if (index < 0 || index >= itemIds.size()) {
            return;
        }
        if (index == selectedIndex) {
            if (fromUser && listener != null) {
                listener.onMenuItemReselect(itemIds.get(index), index, true);
            }
            return;
        }
        selectedIndex = index;
        updateItems();
        if (listener != null) {
            listener.onMenuItemSelect(itemIds.get(index), index, fromUser);
        }
    }

    private void updateItems() {
        for (int i = 0; i < getChildCount(); i++) {
            LinearLayout item = (LinearLayout) getChildAt(i);
            int color = i == selectedIndex ? activeColor : inactiveColor;
            item.setSelected(i == selectedIndex);
            ((ImageView) item.getChildAt(0)).setColorFilter(color);
            ((TextView) item.getChildAt(1)).setTextColor(color);
        }
    }

    public void setMenuItemSelectionListener(OnMenuItemSelectionListener listener) {
        this.listener = listener;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    /** The id of the menu item at position, 0 while no menu is set. */
    public int getMenuItemId(int position) {
        return itemIds.isEmpty() ? 0 : itemIds.get(position);
    }

    /** Selects the item as a tap would, reporting it to the listener with fromUser false. */
    public void setSelectedIndex(int index, boolean animate) {
        // The animate argument is ignored and the change is immediate, while the library animates
        // the switch when animate is true.
        select(index, false);
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Bundle state = new Bundle();
        state.putParcelable("superState", super.onSaveInstanceState());
        state.putInt("selectedIndex", selectedIndex);
        return state;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        Bundle bundle = (Bundle) state;
        super.onRestoreInstanceState(bundle.getParcelable("superState"));
        selectedIndex = bundle.getInt("selectedIndex");
        updateItems();
    }
}
