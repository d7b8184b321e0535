package app.ui.exercise.select.detail;

import io.reactivex.functions.Consumer;

/**
 * Drops every Throwable, exactly like IgnoringErrorConsumer in this package.
 */
public final class ErrorDiscardingConsumer implements Consumer<Throwable> {
    public static final ErrorDiscardingConsumer INSTANCE = new ErrorDiscardingConsumer();

    private ErrorDiscardingConsumer() {
    }

    @Override public final void accept(Throwable t) {}
}
