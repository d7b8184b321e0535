package app.ui.exercise.select;

import e.b.n.b_2;

/**
 * Stateless error handler that drops every Throwable; share INSTANCE.
 */
public final class IgnoringErrorConsumer implements b_2<Throwable> {
    public static final IgnoringErrorConsumer INSTANCE = new IgnoringErrorConsumer();

    private IgnoringErrorConsumer() {
    }

    @Override public final void a(Throwable t) {}
}
