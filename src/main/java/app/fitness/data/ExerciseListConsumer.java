package app.fitness.data;

import app.database.entity.WeightSummary;

import e.b.n.b_2;

/**
 * Shared instance that discards a WeightSummary; other argument types throw ClassCastException.
 */
public final class ExerciseListConsumer implements b_2 {

    public static final ExerciseListConsumer INSTANCE = new ExerciseListConsumer();

    private ExerciseListConsumer() {
    }

    @Override
    public final void a(Object obj) {
        // The result is ignored.
        WeightSummary weightSummary = (WeightSummary) obj;

    }
}
