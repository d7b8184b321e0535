package app.fitness.data;

import e.b.n.b_2;

/**
 * Shared instance that drops every Throwable; other argument types throw ClassCastException.
 */
public final class IgnoreErrorConsumer implements b_2 {

    public static final IgnoreErrorConsumer INSTANCE = new IgnoreErrorConsumer();

    private IgnoreErrorConsumer() {
    }

    @Override
    public final void a(Object obj) {
        // The error is ignored.
        Throwable throwable = (Throwable) obj;

    }
}
