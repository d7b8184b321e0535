package com.zalnotec.thirtydayfitnesschallenge.loseweight.base.mvp;

/**
 * Marker for the views presenters report to.
 */
public interface BaseView {
}
