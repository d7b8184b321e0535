package app.fitness.data;

import io.reactivex.functions.Consumer;

/**
 * Shared instance that drops every Throwable; other argument types throw ClassCastException.
 */
public final class IgnoreErrorConsumer implements Consumer {

    public static final IgnoreErrorConsumer INSTANCE = new IgnoreErrorConsumer();

    private IgnoreErrorConsumer() {
    }

    @Override
    public final void accept(Object obj) {
        // The error is ignored.
        Throwable throwable = (Throwable) obj;

    }
}
