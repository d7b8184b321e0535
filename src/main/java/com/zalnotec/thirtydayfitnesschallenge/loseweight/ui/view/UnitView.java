/*
 * Two-option toggle for the first two constants of an enum array, each shown as a card labelled
 * with the constant's name. setUnits fills the labels and selects the card for the current
 * constant, a tap selects the tapped card, and getCurrentUnit reads back which card is selected.
 * The choice lives in the cards' selected flags. In this class, updateCard is the only method that
 * sets those flags and colours.
 */
package com.zalnotec.thirtydayfitnesschallenge.loseweight.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnotec.thirtydayfitnesschallenge.loseweight.R;

public class UnitView extends FrameLayout {

    @BindView(R.id.tvNameFirst)
    public TextView tvNameFirst;
    @BindView(R.id.cardFirst)
    public CardView cardFirst;

    @BindView(R.id.tvNameSecond)
    public TextView tvNameSecond;
    @BindView(R.id.cardSecond)
    public CardView cardSecond;

    public UnitView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(getContext()).inflate(R.layout.item_unit_view, this, true);
        ButterKnife.bind(this, this);
    }

    /**
     * Only indices 0 and 1 are read, so an array with fewer than two entries makes setUnits throw
     * ArrayIndexOutOfBoundsException.
     */
    public Enum[] units;

    public void setUnits(Enum[] units, Enum current) {
        this.units = units;
        tvNameFirst.setText(this.units[0].name());
        tvNameSecond.setText(this.units[1].name());
        // Selection goes by ordinal: ordinal 0 selects the first card and any other ordinal
        // selects the second. For example, ordinal 2 would select the second card.
        updateCard(current.ordinal() == 0 ? cardFirst : cardSecond, true);
        updateCard(current.ordinal() == 0 ? cardSecond : cardFirst, false);
    }

    @OnClick({R.id.cardFirst, R.id.cardSecond})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cardFirst:
                updateCard(cardFirst, true);
                updateCard(cardSecond, false);
                break;
            case R.id.cardSecond:
                updateCard(cardFirst, false);
                updateCard(cardSecond, true);
                break;
        }
    }

    public final void updateCard(CardView cardView, boolean isSelected) {
        Context context = getContext();
        if (isSelected) {
            cardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimary));
            ((TextView) cardView.getChildAt(0)).setTextColor(ContextCompat.getColor(getContext(), R.color.colorWhite));
        } else {
            cardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.colorWhite));
            ((TextView) cardView.getChildAt(0)).setTextColor(ContextCompat.getColor(getContext(), R.color.colorText));
        }
        cardView.setSelected(isSelected);
    }

    public Enum getCurrentUnit() {
        // Needs setUnits to have run first, since units is null until then.
        return units[cardFirst.isSelected() ? 0 : 1];
    }
}
