/*
 * Fills the home screen's list with three kinds of row from one list of ParcelableItem. A null
 * entry becomes the slide carousel, a MonthProgress becomes the overall progress bar, and every
 * other item uses the day tile layout. getItemViewType picks the kind, onCreateViewHolder inflates
 * the matching layout, and bindViewHolder fills the row by testing the holder's class. The
 * constructor takes the items and the slides from HomeData, and currentDay, which the fragment can
 * change later, decides which tile is highlighted.
 */
package com.zalnotec.thirtydayfitnesschallenge.loseweight.ui.main.fragment.home;

import common.app.util.Utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.zalnotec.thirtydayfitnesschallenge.loseweight.base.adapter.BaseAdapter;
import com.zalnotec.thirtydayfitnesschallenge.loseweight.base.adapter.BaseViewHolder;
import com.zalnotec.thirtydayfitnesschallenge.loseweight.base.adapter.OnItemClickListener;
import app.database.entity.DayProgress;
import app.database.entity.ExerciseCategory;
import app.database.entity.HomeData;
import app.database.entity.MonthProgress;
import app.database.entity.ParcelableItem;

import com.zalnotec.thirtydayfitnesschallenge.loseweight.R;
import com.synnapps.carouselview.CarouselView;

import java.util.List;

import me.tankery.lib.circularseekbar.CircularSeekBar;

public class HomeAdapter extends BaseAdapter<ParcelableItem, BaseViewHolder> {

    /**
     * View type 0 is the day tile, which onCreateViewHolder passes to the base class through its
     * default branch.
     */
    private static final int TYPE_SLIDE = 2;
    private static final int TYPE_PROGRESS = 3;

    /**
     * Compared with each DayProgress's day number to decide which tile is highlighted. The
     * fragment sets it before it asks for a rebind.
     */
    public int currentDay;
    /**
     * The carousel pages, in order. A null entry shows the premium page instead of a category.
     */
    public List<ExerciseCategory> slides;

    /**
     * The carousel casts the adapter's listener to this type, so the listener given to the
     * constructor must implement it or binding the slide row throws ClassCastException.
     */
    public interface ItemClickListener extends OnItemClickListener<ParcelableItem> {

    }

    @Override
    public int getItemViewType(int position) {
        ParcelableItem item = items.get(position);
        // A null entry stands for the slide carousel
        if (item == null) {
            return TYPE_SLIDE;
        }
        if (item instanceof MonthProgress) {
            return TYPE_PROGRESS;
        }
        // Any other non-null item, DayProgress included, gets type 0 and the day tile.
        return 0;
    }

    @Override
    public void bindViewHolder(BaseViewHolder viewHolder, int position, ParcelableItem item) {
        // The branch is chosen by the holder's class, which onCreateViewHolder set from the view
        // type, not by the item's class.
        if (viewHolder instanceof ViewHolder) {
            ViewHolder holder = (ViewHolder) viewHolder;
            if (item instanceof DayProgress) {
                DayProgress day = (DayProgress) item;
                holder.tvTitle.setText(day.getPreviewDays());
                // Every branch sets all three views, because holders are recycled and would
                // otherwise keep the last day's icons. Exactly one of the rest icon, the done icon
                // and the progress ring ends up visible, and a rest day wins over any progress.
                if (day.isRestDay()) {
                    holder.frProgress.setVisibility(View.GONE);
                    holder.imDone.setVisibility(View.GONE);
                    holder.imRest.setVisibility(View.VISIBLE);
                } else {
                    // Only exactly 100 counts as done. A day at 99, for example, shows the ring
                    // with "99%".
                    if (day.getProgress() == 100) {
                        holder.frProgress.setVisibility(View.GONE);
                        holder.imDone.setVisibility(View.VISIBLE);
                        holder.imRest.setVisibility(View.GONE);
                    } else {
                        holder.imRest.setVisibility(View.GONE);
                        // INVISIBLE rather than GONE, so the done icon still takes up its space in
                        // the layout.
                        holder.imDone.setVisibility(View.INVISIBLE);
                        holder.frProgress.setVisibility(View.VISIBLE);
                        holder.tvProgress.setText(day.getProgress() + "%");
                        holder.progressSeekBar.setProgress(day.getProgress());
                    }
                }
                // Both branches set the activated state, so a recycled card does not stay
                // highlighted for the wrong day.
                if (Utils.dayNumber(day.getDays()) == currentDay) {
                    holder.cardView.setActivated(true);
                } else {
                    holder.cardView.setActivated(false);
                }
                holder.progressSeekBar.setCircleColor(ContextCompat.getColor(context, R.color.colorpink1));
            }
            // Items in day-tile rows must be DayProgress for this cast to succeed.
            // getAdapterPosition is read when the click happens, so it reflects any moves made
            // since binding.
            viewHolder.itemView.setOnClickListener(view -> listener.onItemClick(this, viewHolder.getAdapterPosition(), (DayProgress) item));
        } else if (viewHolder instanceof SlideViewHolder) {
            SlideViewHolder holder = (SlideViewHolder) viewHolder;
            // These fields are copied into locals, so the carousel lambdas keep the context, slide
            // list and listener that were current at bind time.
            Context context = this.context;
            List<ExerciseCategory> listSlide = slides;
            ItemClickListener clickListener = (ItemClickListener) listener;
            holder.carouselView.setViewListener(slidePosition -> SlideViewHolder.createSlideView(listSlide, context, slidePosition));
            // listSlide must not be null here, or size() throws NullPointerException.
            holder.carouselView.setPageCount(listSlide.size());
            // The carousel click goes through ItemClickListener, which is why the constructor's
            // listener must implement it.
            holder.carouselView.setImageClickListener(slidePosition -> SlideViewHolder.onSlideClick(clickListener, listSlide, slidePosition));
        } else if (viewHolder instanceof ProgressViewHolder) {
            ProgressViewHolder holder = (ProgressViewHolder) viewHolder;
            if (item instanceof MonthProgress) {
                MonthProgress month = (MonthProgress) item;
                holder.seekBar.setProgress(month.getProgress());
                // Share of 3000, as a percentage rounded to two decimals
                double percent = Math.round(month.getProgress() / 3000.0F * 100.0F * 100.0) / 100.0;
                // Example: a progress of 1000 gives 1000/3000 = 33.333…, which is scaled and
                // rounded to 3333 and divided back to 33.33, so the text reads "33.33%".
                holder.tvProgress.setText(percent + "%");
                // count_month is a format string that receives the month count.
                holder.tvCountMonth.setText(context.getString(R.string.count_month, month.getCountMonth()));
            }
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only the slide and progress types are inflated here. Type 0 and any other type go to the
        // base adapter.
        switch (viewType) {
            case TYPE_SLIDE:
                return new SlideViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_slide, parent, false));

            case TYPE_PROGRESS:
                return new ProgressViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_progress, parent, false));

            default:
                return super.onCreateViewHolder(parent, viewType);
        }
    }

    /**
     * home.getListData() becomes the item list and may hold a null entry for the carousel. If it
     * does, the listener must be an ItemClickListener.
     */
    public HomeAdapter(Context context, HomeData home, int currentDay, OnItemClickListener<ParcelableItem> listener) {
        super(context, home.getListData(), listener);
        this.slides = home.getSlide();
        this.currentDay = currentDay;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_home_thirty_days;
    }

    /**
     * Wraps default rows in ViewHolder, the class that bindViewHolder's DayProgress branch tests
     * for.
     */
    @Override
    public BaseViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }


    public static class ViewHolder extends BaseViewHolder {

        @BindView(R.id.tvTitle)
        public TextView tvTitle;

        @BindView(R.id.imDone)
        public ImageView imDone;

        @BindView(R.id.progressSeekBar)
        public CircularSeekBar progressSeekBar;

        @BindView(R.id.tvProgress)
        public TextView tvProgress;

        @BindView(R.id.frProgress)
        public FrameLayout frProgress;

        @BindView(R.id.imRest)
        public ImageView imRest;

        @BindView(R.id.cardView)
        public CardView cardView;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class SlideViewHolder extends BaseViewHolder {

        @BindView(R.id.carouselView)
        public CarouselView carouselView;

        public SlideViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Builds one carousel page. A null slide gives the premium page. Any other slide gets an
         * item_slide view with its image loaded from getAbsImage. A slide with id -1 keeps the
         * layout's own title, description and lock icon.
         */
        public static View createSlideView(List<ExerciseCategory> slides, Context context, int position) {
            ExerciseCategory slide = slides.get(position);
            if (slide == null) {
                return LayoutInflater.from(context).inflate(R.layout.item_preimum, null);
            } else {
                View customView = LayoutInflater.from(context).inflate(R.layout.item_slide, null);
                if (-1 != slide.getId()) {
                    TextView tvTitle = customView.findViewById(R.id.tvTitle);
                    tvTitle.setText(slide.getName());
                    TextView tvDesc = customView.findViewById(R.id.tvDesc);
                    tvDesc.setText(slide.getShortDescription());
                    View imageLock = customView.findViewById(R.id.imageLock);
                    // A lock value of 1 or 2 shows the lock icon, and any other value hides it.
                    if (slide.getLock() == 1 || slide.getLock() == 2) {
                        imageLock.setVisibility(View.VISIBLE);
                    } else {
                        imageLock.setVisibility(View.GONE);
                    }
                }
                ImageView imageView = customView.findViewById(R.id.image);
                Utils.loadImage(imageView, slide.getAbsImage());
                return customView;
            }
        }

        /**
         * The adapter argument is null, so the click handler must not depend on it. The position
         * indexes straight into slides.
         */
        public static void onSlideClick(ItemClickListener listener, List<ExerciseCategory> slides, int position) {
            listener.onItemClick(null, position, slides.get(position));
        }
    }

    /**
     * Holds the monthly progress row. Its plain SeekBar shows the raw progress value, and its
     * binding consumes touches on the disableClick view.
     */
    public static class ProgressViewHolder extends BaseViewHolder {

        @BindView(R.id.progressSeekBar)
        public SeekBar seekBar;

        @BindView(R.id.tvProgress)
        public TextView tvProgress;

        @BindView(R.id.tvCountMonth)
        public TextView tvCountMonth;

        public ProgressViewHolder(View itemView) {
            super(itemView);
        }
    }
}
