package app.fitness.data;

import io.reactivex.functions.Consumer;

/**
 * Shared instance that drops every Throwable.
 */
public final class IgnoreErrorConsumer implements Consumer<Throwable> {

    public static final IgnoreErrorConsumer INSTANCE = new IgnoreErrorConsumer();

    private IgnoreErrorConsumer() {
    }

    @Override
    public final void accept(Throwable throwable) {
        // The error is ignored.
    }
}
