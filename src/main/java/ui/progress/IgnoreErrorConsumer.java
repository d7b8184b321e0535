package ui.progress;

import io.reactivex.functions.Consumer;

/**
 * Shared error callback: discards the error it is given.
 */
public final class IgnoreErrorConsumer
        implements Consumer {

    public static final IgnoreErrorConsumer INSTANCE
            = new IgnoreErrorConsumer();

    private IgnoreErrorConsumer() {
    }

    @Override
    public final void accept(Object t) {
    }
}
