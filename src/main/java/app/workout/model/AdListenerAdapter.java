package app.workout.model;

import c.h.b.c.f.a.vg;

/**
 * Every callback is an empty no-op, so subclasses override only the ones they need.
 */
public abstract class AdListenerAdapter implements c.h.b.c.a.y.c_2 {
    @Override
    public void o0(int i) {

    }

    @Override
    public void u0() {

    }

    @Override
    public void C() {

    }

    @Override
    public void z0(vg item) {

    }

    @Override
    public void y0() {

    }

    @Override
    public void v0() {

    }
}
