package ui.progress;

import e.b.n.b_2;

/**
 * Shared error callback: casts its argument to Throwable and discards it.
 */
public final class IgnoreErrorConsumer
        implements b_2 {

    public static final IgnoreErrorConsumer INSTANCE
            = new IgnoreErrorConsumer();

    private IgnoreErrorConsumer() {
    }

    @Override
    public final void a(Object t) {
        Throwable throwable = (Throwable) t;
    }
}
