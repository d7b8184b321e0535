package com.zalnotec.thirtydayfitnesschallenge.loseweight.base.mvp;

/**
 * Marker for the presenter of a view of type V.
 */
public interface Presenter<V> {
}
