package app.ui.exercise.select;

import io.reactivex.functions.Consumer;

/**
 * Behaves like IgnoringErrorConsumer: every Throwable is dropped silently.
 */
public final class ErrorDiscardingConsumer implements Consumer<Throwable> {
    public static final ErrorDiscardingConsumer INSTANCE = new ErrorDiscardingConsumer();

    private ErrorDiscardingConsumer() {
    }

    @Override public final void accept(Throwable t) {}
}
