package app.fitness.data;

import app.database.entity.WeightSummary;

import io.reactivex.functions.Consumer;

/**
 * Shared instance that discards a WeightSummary; other argument types throw ClassCastException.
 */
public final class IgnoreWeightSummaryConsumer implements Consumer {

    public static final IgnoreWeightSummaryConsumer INSTANCE = new IgnoreWeightSummaryConsumer();

    private IgnoreWeightSummaryConsumer() {
    }

    @Override
    public final void accept(Object obj) {
        // The result is ignored.
        WeightSummary weightSummary = (WeightSummary) obj;

    }
}
