package app.ui.exercise.select.detail.steps;

import io.reactivex.functions.Consumer;

public final class IgnoringErrorConsumer implements Consumer<Throwable> {
    public static final IgnoringErrorConsumer INSTANCE = new IgnoringErrorConsumer();

    private IgnoringErrorConsumer() {
    }

    @Override public final void accept(Throwable t) {}
}
