/*
 * Defines the fixed set of trophies, each constant carrying Android resource ids for its title,
 * description and category label and a pair of icon drawables. Constants sharing a category
 * resource are declared next to each other, so the groups read as tiers of one kind of trophy. The
 * constructor packs the two icon ids into a Pair, so callers take the locked or finished image
 * from one field. No logic runs beyond the constructor, and callers work only with the public
 * fields.
 */
package app.trophies;

import android.util.Pair;

import com.zalnotec.thirtydayfitnesschallenge.loseweight.R;

/**
 * values() yields the constants in this declaration order, so moving one changes both its
 * ordinal() and its position in any iteration over values().
 */
public enum TrophyType {
    DAY_ONE(R.string.trophies_day_one, R.string.trophies_day_one_desc, R.string.trophies_cate_get_started,
            R.drawable.t_day_one, R.drawable.t_day_one_finish),
    SCOUT(R.string.trophies_scout, R.string.trophies_scout_desc, R.string.trophies_cate_get_started,
            R.drawable.t_scout, R.drawable.t_scout_finish),
    PHILANTHROPIST(R.string.trophies_philanthropist, R.string.trophies_philanthropist_desc, R.string.trophies_cate_get_started,
            R.drawable.t_philanthropist, R.drawable.t_philanthropist_finsih),

    /**
     * DISCIPLINE_7 takes the unsuffixed title and description strings, while the other two append
     * _14 or _30; all three share the self category.
     */
    DISCIPLINE_7(R.string.trophies_discipline, R.string.trophies_discipline_desc, R.string.trophies_cate_self,
            R.drawable.t_descipline_7, R.drawable.t_descipline_7_finish),
    DISCIPLINE_14(R.string.trophies_discipline_14, R.string.trophies_discipline_desc_14, R.string.trophies_cate_self,
            R.drawable.t_descipline_14, R.drawable.t_descipline_14_finish),
    DISCIPLINE_30(R.string.trophies_discipline_30, R.string.trophies_discipline_desc_30, R.string.trophies_cate_self,
            R.drawable.t_descipline_30, R.drawable.t_descipline_30_finish),

    /**
     * POWER_WILL has no number in its name but is backed by the _10 strings and the t_pw_10
     * drawables.
     */
    POWER_WILL(R.string.trophies_power_will_10, R.string.trophies_power_will_10_desc, R.string.trophies_cate_power_of_will,
            R.drawable.t_pw_10, R.drawable.t_pw_10_finish),
    POWER_WILL_50(R.string.trophies_power_will_50, R.string.trophies_power_will_50_desc, R.string.trophies_cate_power_of_will,
            R.drawable.t_pw_50, R.drawable.t_pw_50_finish),
    POWER_WILL_100(R.string.trophies_power_will_100, R.string.trophies_power_will_100_desc, R.string.trophies_cate_power_of_will,
            R.drawable.t_pw_100, R.drawable.t_pw_100_finish),

    TIME_1(R.string.trophies_time_1, R.string.trophies_time_1_desc, R.string.trophies_cate_time,
            R.drawable.t_time_1, R.drawable.t_time_1_finish),
    TIME_12(R.string.trophies_time_12, R.string.trophies_time_12_desc, R.string.trophies_cate_time,
            R.drawable.t_time_12, R.drawable.t_time_12_finish),
    TIME_24(R.string.trophies_time_24, R.string.trophies_time_24_desc, R.string.trophies_cate_time,
            R.drawable.t_time_24, R.drawable.t_time_24_finish),

    STEP_BY_STEP_10(R.string.trophies_step_10, R.string.trophies_step_10_desc, R.string.trophies_cate_step_by_step,
            R.drawable.t_step_10, R.drawable.t_step_10_finish),
    STEP_BY_STEP_50(R.string.trophies_step_50, R.string.trophies_step_50_desc, R.string.trophies_cate_step_by_step,
            R.drawable.t_step_50, R.drawable.t_step_50_finish),
    STEP_BY_STEP_100(R.string.trophies_step_100, R.string.trophies_step_100_desc, R.string.trophies_cate_step_by_step,
            R.drawable.t_step_100, R.drawable.t_step_100_finish),

    /**
     * The HEROIC_WORK descriptions use trophies_heroic_NN_desc, which lacks the _work part that
     * their titles carry.
     */
    HEROIC_WORK_15(R.string.trophies_heroic_work_15, R.string.trophies_heroic_15_desc, R.string.trophies_cate_heroic_work,
            R.drawable.t_hero_15, R.drawable.t_hero_15_finish),
    HEROIC_WORK_20(R.string.trophies_heroic_work_20, R.string.trophies_heroic_20_desc, R.string.trophies_cate_heroic_work,
            R.drawable.t_hero_20, R.drawable.t_hero_20_finish),
    HEROIC_WORK_25(R.string.trophies_heroic_work_25, R.string.trophies_heroic_25_desc, R.string.trophies_cate_heroic_work,
            R.drawable.t_hero_25, R.drawable.t_hero_25_finish),

    /**
     * MOVING_FORWARD uses the unsuffixed strings together with the t_moving_5 drawables.
     */
    MOVING_FORWARD(R.string.trophies_moving_forward, R.string.trophies_moving_forward_desc, R.string.trophies_cate_moving_forward,
            R.drawable.t_moving_5, R.drawable.t_moving_5_finish),
    MOVING_FORWARD_10(R.string.trophies_moving_forward_10, R.string.trophies_moving_forward_desc_10, R.string.trophies_cate_moving_forward,
            R.drawable.t_moving_10, R.drawable.t_moving_10_finish),
    MOVING_FORWARD_15(R.string.trophies_moving_forward_15, R.string.trophies_moving_forward_desc_15, R.string.trophies_cate_moving_forward,
            R.drawable.t_moving_15, R.drawable.t_moving_15_finish),

    /**
     * OVERACHIEVER maps to the _3 strings and drawables, and this group has four tiers where the
     * others have three.
     */
    OVERACHIEVER(R.string.trophies_overachiever_3, R.string.trophies_overachiever_3_desc, R.string.trophies_cate_overachiver,
            R.drawable.t_over_3, R.drawable.t_over_3_finish),
    OVERACHIEVER_6(R.string.trophies_overachiever_6, R.string.trophies_overachiever_6_desc, R.string.trophies_cate_overachiver,
            R.drawable.t_over_6, R.drawable.t_over_6_finish),
    OVERACHIEVER_12(R.string.trophies_overachiever_12, R.string.trophies_overachiever_12_desc, R.string.trophies_cate_overachiver,
            R.drawable.t_over_12, R.drawable.t_over_12_finish),
    OVERACHIEVER_24(R.string.trophies_overachiever_24, R.string.trophies_overachiever_24_desc, R.string.trophies_cate_overachiver,
            R.drawable.t_over_24, R.drawable.t_over_24_finish),
    ;

    /**
     * titleRes, descRes and categoryRes hold R.string ids, not text; resolve them through a
     * Context or Resources before display.
     */
    public int titleRes;

    public int descRes;

    public int categoryRes;

    // First: icon while locked, second: icon once finished
    public Pair<Integer, Integer> iconRes;

    /**
     * Enum constructors are implicitly private, so the list above is the only place a trophy can
     * be created.
     */
    TrophyType(int titleRes, int descRes, int categoryRes,
               int iconRes, int finishIconRes) {
        this.titleRes = titleRes;
        this.descRes = descRes;
        this.categoryRes = categoryRes;
        // Pair.create autoboxes both ids, and passing iconRes before finishIconRes is what makes
        // the pair's first element the locked icon.
        this.iconRes = Pair.create(iconRes, finishIconRes);
    }
}
