package app.workout.ui;

import io.reactivex.functions.Consumer;

/**
 * Stateless consumer whose accept() discards whatever error it is given; the private
 * constructor leaves INSTANCE as the only instance.
 */
public final class IgnoreErrorConsumer implements Consumer {
    public static final IgnoreErrorConsumer INSTANCE = new IgnoreErrorConsumer();

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object error) {
        // Errors are deliberately ignored.
    }

    private IgnoreErrorConsumer() {
    }
}
