/*
 * Builds the routines screen as a list of three kinds of rows: a carousel at the top, titled
 * groups that each host a nested SubItemAdapter, and native ad rows for anything that is not a
 * CategoryGroup. Taps inside the carousel and the nested lists become TrainingListener calls, so
 * the listener given to the constructor must implement that interface. Nested adapters are cached
 * by row position in subAdapters, which the fragment also uses to push a new category list into a
 * row that is already bound.
 */
package com.zalnotec.thirtydayfitnesschallenge.loseweight.ui.main.fragment.rounties;

import common.app.util.Utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.database.entity.CategoryGroup;
import app.database.entity.ExerciseCategory;
import app.database.entity.ParcelableItem;
import app.ui.exercise.select.ZoomOutPageTransformer;

import com.zalnotec.thirtydayfitnesschallenge.loseweight.base.adapter.BaseAdapter;
import com.zalnotec.thirtydayfitnesschallenge.loseweight.base.adapter.BaseViewHolder;
import com.zalnotec.thirtydayfitnesschallenge.loseweight.base.adapter.OnItemClickListener;

import com.zalnotec.thirtydayfitnesschallenge.loseweight.R;
import com.google.android.ads.nativetemplates.TemplateView;
import com.synnapps.carouselview.CarouselView;

import java.util.HashMap;
import java.util.List;

public class TrainingAdapter extends BaseAdapter {
	
	/**
	 * Keyed by the holder position at bind time. An entry survives rebinding, so the same
	 * SubItemAdapter is reused, and nothing in this adapter removes entries.
	 */
	public HashMap<Integer, SubItemAdapter> subAdapters = new HashMap<>();
	
	public TrainingAdapter(Context context, List<ParcelableItem> items, OnItemClickListener listener) {
		super(context, items, listener);
	}
	
	@Override
	public int getItemViewType(int position) {
		// Position 0 is always the carousel, so the item there must be a CategoryGroup or the cast
		// in bindViewHolder fails. Any other non-group item, for example at position 5, yields 3
		// and gets a native ad row.
		if (position == 0) {
			return 4;
		} else if (items.get(position) instanceof CategoryGroup) {
			return 2;
		} else {
			return 3;
		}
	}
	
	@Override
	public void bindViewHolder(BaseViewHolder holder, int position, Object item) {
		ParcelableItem exerciseItem = ((ParcelableItem) item);
		if (holder instanceof ItemViewHolder) {
			CategoryGroup group = (CategoryGroup) exerciseItem;
			int holderPosition = holder.getPosition();
			List<ExerciseCategory> categories = group.getCategories();
			TrainingListener trainingListener = (TrainingListener) listener;
			SubItemAdapter subAdapter;
			// A cached adapter keeps its click lambda and only swaps in the new list; otherwise a
			// fresh adapter is created and stored under this position.
			if (subAdapters.containsKey(holderPosition)) {
				subAdapter = subAdapters.get(holderPosition);
				subAdapter.items = categories;
				subAdapter.notifyDataSetChanged();
			} else {
				// In the nested list a null item is the create-custom tile, so a tap on it maps to
				// onAddRoutine; every other tap is a routine.
				subAdapter = new SubItemAdapter(context, categories, (v, subPosition, subItem) -> {
					if (subItem == null) {
						trainingListener.onAddRoutine();
					} else {
						trainingListener.onExerciseSelected(((ExerciseCategory) subItem));
					}
				});
				subAdapters.put(holderPosition, subAdapter);
			}
			
			ItemViewHolder itemHolder = (ItemViewHolder) holder;
			itemHolder.tvTitle.setText(group.getTitle());
			// The adapter is set on each bind because the recycled RecyclerView may still hold the
			// adapter of the row it showed before.
			itemHolder.recyclerView.setAdapter(subAdapter);
		} else if (holder instanceof PagerViewHolder) {
			
			final Context context = this.context;
			CategoryGroup group = (CategoryGroup) exerciseItem;
			String title = group.getTitle();
			List<ExerciseCategory> categories = group.getCategories();
			TrainingListener trainingListener = (TrainingListener) this.listener;
			PagerViewHolder pagerHolder = (PagerViewHolder) holder;
			pagerHolder.tvTitle.setText(title);
			// Pages are built on demand from the captured category list, and the page count comes
			// from its size, so a group with no categories gives an empty carousel.
			pagerHolder.carouselView.setViewListener(page -> pagerHolder.createPagerView(categories, context, page));
			pagerHolder.carouselView.setPageCount(categories.size());
			pagerHolder.carouselView.setImageClickListener(page -> PagerViewHolder.onPagerImageClick(categories, trainingListener, page));
			// Side padding with clipToPadding off lets neighbouring pages show at the edges, and
			// the negative margin pulls them toward the centre page.
			int padding = context.getResources().getDimensionPixelSize(R.dimen._30sdp);
			int pageMargin = context.getResources().getDimensionPixelOffset(R.dimen._minus20sdp);
			pagerHolder.carouselView.getContainerViewPager().setPadding(padding, 0, padding, 0);
			pagerHolder.carouselView.getContainerViewPager().setPageMargin(pageMargin);
			pagerHolder.carouselView.getContainerViewPager().setClipToPadding(false);
			pagerHolder.carouselView.setPageTransformer(new ZoomOutPageTransformer());
		}
	}
	
	public static class NativeViewHolder extends BaseViewHolder {
		
		@BindView(R.id.cv_ads)
		public CardView cv_ads;
		
		@BindView(R.id.my_template)
		public TemplateView my_template;
		
		/**
		 * The ad is requested once when the holder is created, not on each bind, so a recycled ad
		 * row keeps the ad it already loaded.
		 */
		public NativeViewHolder(View itemView) {
			super(itemView);
			Utils.loadNativeAd(itemView.getContext(), cv_ads, my_template);
		}
	}
	
	public static class PagerViewHolder extends BaseViewHolder {
		
		@BindView(R.id.tvTitle)
		public TextView tvTitle;
		
		@BindView(R.id.carouselView)
		public CarouselView carouselView;
		
		public PagerViewHolder(View itemView) {
			super(itemView);
		}
		
		/**
		 * Null entries are ad pages, so taps on them are ignored; any other tap goes straight to
		 * onExerciseSelected.
		 */
		public static void onPagerImageClick(List<ExerciseCategory> items, TrainingListener listener, int position) {
			if (items.get(position) != null) {
				listener.onExerciseSelected(items.get(position));
			}
		}
		
		public View createPagerView(List<ExerciseCategory> items, Context context, int position) {
			ExerciseCategory exerciseCategory = (items.get(position));
			// A null category becomes a native ad page, inflated without a parent, which returns
			// the layout's root view.
			if (exerciseCategory == null) {
				View customView = LayoutInflater.from(context).inflate(R.layout.item_native_ads, null);
				CardView cardView = customView.findViewById(R.id.cv_ads);
				TemplateView templateView = customView.findViewById(R.id.my_template);
				Utils.loadNativeAd(itemView.getContext(), cardView, templateView);
				return customView;
			}
			
			final View customView = LayoutInflater.from(context).inflate(R.layout.item_sub_training_item_pager, null);
			// A category with id -1 gets only its image; its title, count, duration and lock views
			// keep the layout's defaults.
			if (-1 != exerciseCategory.getId()) {
				((TextView) customView.findViewById(R.id.tvTitle)).setText(exerciseCategory.getName());
				((TextView) customView.findViewById(R.id.tvExCount)).setText(context.getString(R.string.format_ex_count, exerciseCategory.getCount()));
				((TextView) customView.findViewById(R.id.tvExTime)).setText(context.getString(R.string.format_ex_time, Utils.formatDuration(context, exerciseCategory.getCount(), false)));
				View lockView = customView.findViewById(R.id.imLock);
				int lock = exerciseCategory.getLock();
				if (lock == 1 || lock == 2) {
					lockView.setVisibility(View.VISIBLE);
				} else {
					lockView.setVisibility(View.GONE);
				}
			}
			
			ImageView imageView = customView.findViewById(R.id.image);
			Utils.loadImage(imageView, exerciseCategory.getAbsImage());
			return customView;
		}
	}
	
	public static class ItemViewHolder extends BaseViewHolder {
		
		@BindView(R.id.recyclerView)
		public RecyclerView recyclerView;
		
		@BindView(R.id.tvTitle)
		public TextView tvTitle;
		
		public ItemViewHolder(View itemView) {
			super(itemView);
		}
	}
	
	@Override
	public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// Types 3 and 4 are inflated here. Type 2 falls through to the base class, for which
		// getLayoutId and createViewHolder supply item_training and ItemViewHolder.
		if (viewType == 3) {
			View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_native_ads, parent, false);
			return new NativeViewHolder(view);
		} else if (viewType == 4) {
			View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_training_pager, parent, false);
			return new PagerViewHolder(view);
		}
		return super.onCreateViewHolder(parent, viewType);
	}
	
	@Override
	public int getLayoutId() {
		return R.layout.item_training;
	}
	
	@Override
	public BaseViewHolder createViewHolder(View view) {
		return new ItemViewHolder(view);
	}
	
	/**
	 * Extends the plain item listener with the two actions that the nested lists and the carousel
	 * raise.
	 */
	public interface TrainingListener extends OnItemClickListener<ParcelableItem> {
		
		void onExerciseSelected(ExerciseCategory item);
		
		void onAddRoutine();
	}
}
