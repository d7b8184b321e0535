// Stand-in for com.github.mikephil.charting.charts.LineChart (MPAndroidChart is not served): draws
// each LineDataSet of its LineData as a line (with circles as the set asks) over the X axis and the
// left/right Y axes, their labels and grid lines as set. At most setVisibleXRangeMaximum x units are
// shown; moveViewToX sets the leftmost one, and a horizontal drag moves the view. No legend,
// description or pinch zoom: the app turns them off.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

/**
 * Draws each data set as a path of lines, with circles when the set asks, inside a content
 * rectangle left after room for the axis labels; both Y axes are scaled from the points of all
 * sets together, and the X axis shows at most the visible range starting at viewX. onDraw
 * recomputes every range on each pass and clamps viewX into them, so moveViewToX and horizontal
 * drags in onTouchEvent only shift viewX and redraw. While part of the data is out of view, a
 * touch-down asks the parent not to intercept the drag.
 */
public class LineChart extends View {

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Legend legend = new Legend();
    private LineData data;
    private float visibleXRangeMaximum = Float.MAX_VALUE;
    private float viewX = Float.NEGATIVE_INFINITY;
    private float lastTouchX;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final RectF content = new RectF();
    private final float density;

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    /**
     * The legend is kept but never drawn, whereas MPAndroidChart draws it unless it is disabled.
     */
    public Legend getLegend() {
        return legend;
    }

    /**
     * The description is ignored and never drawn, unlike MPAndroidChart, which draws one in a
     * corner by default.
     */
    public void setDescription(Description description) {
    }

    /**
     * Ignored, since this chart has no pinch or double-tap zoom at all, unlike MPAndroidChart,
     * where this switch turns those gestures on or off.
     */
    public void setScaleEnabled(boolean enabled) {
    }

    public void setData(LineData data) {
        this.data = data;
        invalidate();
    }

    public void setVisibleXRangeMaximum(float maxXRange) {
        visibleXRangeMaximum = maxXRange;
        invalidate();
    }

    /** Makes xValue the leftmost visible x value (as far as the data reaches). */
    public void moveViewToX(float xValue) {
        viewX = xValue;
        invalidate();
    }

    // ---- value ranges ----

    private float[] dataRange() {
        float xMin = Float.MAX_VALUE, xMax = -Float.MAX_VALUE, yMin = Float.MAX_VALUE, yMax = -Float.MAX_VALUE;
        for (LineDataSet set : data.dataSets) {
            for (Entry e : set.entries) {
                xMin = Math.min(xMin, e.getX());
                xMax = Math.max(xMax, e.getX());
                yMin = Math.min(yMin, e.getY());
                yMax = Math.max(yMax, e.getY());
            }
        }
        if (xMin > xMax) {
            xMin = 0f;
            xMax = 0f;
            yMin = 0f;
            yMax = 0f;
        }
        return new float[]{xMin, xMax, yMin, yMax};
    }

    /** The x axis range (from its own minimum, at least one unit) and the visible part of it. */
    private float[] xRange(float[] d) {
        float xMin = xAxis.axisMinimum;
        float xMax = Math.max(d[1], xMin + 1f);
        float visibleRange = Math.min(xMax - xMin, visibleXRangeMaximum);
        return new float[]{xMin, xMax, visibleRange};
    }

    /** The y range of an axis: from its own minimum to 10% above the data. */
    private float[] yRange(YAxis axis, float dataMin, float dataMax) {
        float range = Math.abs(dataMax - dataMin);
        if (range == 0f) {
            range = Math.max(1f, Math.abs(dataMax));
        }
        // An axis minimum that was never set counts as 0 here, as it does for the x axis too,
        // unlike MPAndroidChart, which then derives the minimum from the data.
        float min = axis.axisMinimum;
        float max = dataMax + range * 0.1f;
        if (max <= min) {
            max = min + 1f;
        }
        return new float[]{min, max};
    }

    private static float niceStep(float range, int count) {
        double raw = range / count;
        double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
        double normalized = raw / magnitude;
        double step = normalized <= 1 ? 1 : normalized <= 2 ? 2 : normalized <= 5 ? 5 : 10;
        return (float) (step * magnitude);
    }

    private static String formatNumber(float value, float step) {
        int decimals = step >= 1f ? 0 : (int) Math.ceil(-Math.log10(step));
        return String.format("%." + decimals + "f", value);
    }

    // ---- drawing ----

    @Override
    protected void onDraw(Canvas canvas) {
        if (data == null) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.rgb(247, 189, 51));
            paint.setTextSize(12f * density);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        float[] d = dataRange();
        float[] x = xRange(d);
        float[] left = yRange(axisLeft, d[2], d[3]);
        float[] right = yRange(axisRight, d[2], d[3]);
        float leftStep = niceStep(left[1] - left[0], 5);
        float rightStep = niceStep(right[1] - right[0], 5);

        float visibleRange = x[2];
        viewX = Math.max(x[0], Math.min(viewX, x[1] - visibleRange));
        float viewRight = viewX + visibleRange;

        // Room for the labels around the drawing area
        float pad = 4f * density;
        paint.setTextSize(axisLeft.textSize);
        float leftLabels = axisLeft.drawLabels ? paint.measureText(formatNumber(left[1], leftStep)) + pad : 0f;
        paint.setTextSize(axisRight.textSize);
        float rightLabels = axisRight.drawLabels ? paint.measureText(formatNumber(right[1], rightStep)) + pad : 0f;
        float xLabels = xAxis.drawLabels ? xAxis.textSize + pad : 0f;
        content.set(getPaddingLeft() + leftLabels + pad, getPaddingTop() + pad,
                getWidth() - getPaddingRight() - rightLabels - pad,
                getHeight() - getPaddingBottom() - pad - xLabels);
        if (content.width() <= 0f || content.height() <= 0f) {
            return;
        }

        drawYAxis(canvas, axisLeft, left, leftStep, true);
        drawYAxis(canvas, axisRight, right, rightStep, false);
        drawXAxis(canvas, viewRight, visibleRange);

        canvas.save();
        canvas.clipRect(content);
        for (LineDataSet set : data.dataSets) {
            drawDataSet(canvas, set, left, viewRight);
        }
        canvas.restore();
    }

    private float px(float x, float viewRight) {
        return content.left + (x - viewX) / (viewRight - viewX) * content.width();
    }

    private float py(float y, float[] range) {
        return content.bottom - (y - range[0]) / (range[1] - range[0]) * content.height();
    }

    private void drawYAxis(Canvas canvas, YAxis axis, float[] range, float step, boolean isLeft) {
        paint.setStrokeWidth(density);
        float first = (float) Math.ceil(range[0] / step) * step;
        for (int i = 0; i <= 50 && first + i * step <= range[1] + step / 1000f; i++) {
            float v = first + i * step;
            float y = py(v, range);
            if (axis.drawGridLines) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(Color.rgb(160, 160, 160));
                canvas.drawLine(content.left, y, content.right, y, paint);
            }
            if (axis.drawLabels) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(axis.textColor);
                paint.setTextSize(axis.textSize);
                paint.setTextAlign(isLeft ? Paint.Align.RIGHT : Paint.Align.LEFT);
                String label = formatNumber(v, step);
                float x = isLeft ? content.left - 4f * density : content.right + 4f * density;
                canvas.drawText(label, x, y + axis.textSize / 3f, paint);
            }
        }
        if (axis.drawAxisLine) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.GRAY);
            float x = isLeft ? content.left : content.right;
            canvas.drawLine(x, content.top, x, content.bottom, paint);
        }
    }

    private void drawXAxis(Canvas canvas, float viewRight, float visibleRange) {
        paint.setStrokeWidth(density);
        float step = Math.max(1f, (float) Math.ceil(visibleRange / 6f));
        float first = (float) Math.ceil(viewX / step) * step;
        for (int i = 0; i <= 50 && first + i * step <= viewRight; i++) {
            float v = first + i * step;
            float x = px(v, viewRight);
            if (xAxis.drawGridLines) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(Color.rgb(160, 160, 160));
                canvas.drawLine(x, content.top, x, content.bottom, paint);
            }
            if (xAxis.drawLabels) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(xAxis.textColor);
                paint.setTextSize(xAxis.textSize);
                paint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(xAxis.valueFormatter.getFormattedValue(v), x, content.bottom + xAxis.textSize + 2f * density, paint);
            }
        }
        if (xAxis.drawAxisLine) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.GRAY);
            canvas.drawLine(content.left, content.bottom, content.right, content.bottom, paint);
        }
    }

    private void drawDataSet(Canvas canvas, LineDataSet set, float[] range, float viewRight) {
        if (set.entries.isEmpty()) {
            return;
        }
        path.reset();
        for (int i = 0; i < set.entries.size(); i++) {
            Entry e = set.entries.get(i);
            if (i == 0) {
                path.moveTo(px(e.getX(), viewRight), py(e.getY(), range));
            } else {
                path.lineTo(px(e.getX(), viewRight), py(e.getY(), range));
            }
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(set.lineWidth);
        paint.setColor(set.color);
        canvas.drawPath(path, paint);
        if (set.drawCircles) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(set.circleColor);
            for (Entry e : set.entries) {
                canvas.drawCircle(px(e.getX(), viewRight), py(e.getY(), range), set.circleRadius, paint);
            }
        }
    }

    // ---- touch ----

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (data == null) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchX = event.getX();
                // The chart keeps the gesture only while part of the data is out of view.
                float[] range = xRange(dataRange());
                getParent().requestDisallowInterceptTouchEvent(range[2] < range[1] - range[0]);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() == 1 && content.width() > 0f) {
                    viewX -= (event.getX() - lastTouchX) / content.width() * xRange(dataRange())[2];
                    invalidate();
                }
                lastTouchX = event.getX();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                return true;
            default:
                return true;
        }
    }
}
