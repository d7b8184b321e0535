package app.ui.exercise.select.detail;

import io.reactivex.functions.Consumer;

/**
 * Stateless handler that silently drops every Throwable passed to it.
 */
public final class IgnoringErrorConsumer implements Consumer<Throwable> {
    public static final IgnoringErrorConsumer INSTANCE = new IgnoringErrorConsumer();

    private IgnoringErrorConsumer() {
    }

    @Override public final void accept(Throwable t) {}
}
