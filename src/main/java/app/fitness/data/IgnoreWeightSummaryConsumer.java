package app.fitness.data;

import app.database.entity.WeightSummary;

import io.reactivex.functions.Consumer;

/**
 * Shared instance that discards a WeightSummary.
 */
public final class IgnoreWeightSummaryConsumer implements Consumer<WeightSummary> {

    public static final IgnoreWeightSummaryConsumer INSTANCE = new IgnoreWeightSummaryConsumer();

    private IgnoreWeightSummaryConsumer() {
    }

    @Override
    public final void accept(WeightSummary weightSummary) {
        // The result is ignored.
    }
}
