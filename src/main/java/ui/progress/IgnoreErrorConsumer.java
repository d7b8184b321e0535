package ui.progress;

import io.reactivex.functions.Consumer;

/**
 * Shared error callback: casts its argument to Throwable and discards it.
 */
public final class IgnoreErrorConsumer
        implements Consumer {

    public static final IgnoreErrorConsumer INSTANCE
            = new IgnoreErrorConsumer();

    private IgnoreErrorConsumer() {
    }

    @Override
    public final void accept(Object t) {
        Throwable throwable = (Throwable) t;
    }
}
