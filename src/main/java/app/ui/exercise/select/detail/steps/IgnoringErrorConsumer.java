package app.ui.exercise.select.detail.steps;

import e.b.n.b_2;

public final class IgnoringErrorConsumer implements b_2<Throwable> {
    public static final IgnoringErrorConsumer INSTANCE = new IgnoringErrorConsumer();

    private IgnoringErrorConsumer() {
    }

    @Override public final void a(Throwable t) {}
}
