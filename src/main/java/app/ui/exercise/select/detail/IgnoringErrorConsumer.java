package app.ui.exercise.select.detail;

import e.b.n.b_2;

/**
 * Stateless handler that silently drops every Throwable passed to it.
 */
public final class IgnoringErrorConsumer implements b_2<Throwable> {
    public static final IgnoringErrorConsumer INSTANCE = new IgnoringErrorConsumer();

    private IgnoringErrorConsumer() {
    }

    @Override public final void a(Throwable t) {}
}
