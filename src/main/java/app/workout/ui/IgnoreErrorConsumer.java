package app.workout.ui;

import e.b.n.b_2;

/**
 * Stateless consumer whose a() discards whatever error it is given; the private constructor leaves
 * INSTANCE as the only instance.
 */
public final class IgnoreErrorConsumer implements b_2 {
    public static final IgnoreErrorConsumer INSTANCE = new IgnoreErrorConsumer();

    @Override // e.b.n.b_2
    public final void a(Object error) {
        // Errors are deliberately ignored.
    }

    private IgnoreErrorConsumer() {
    }
}
