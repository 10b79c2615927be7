/*
 * Paints its data sets, grid background and axes straight from public fields in onDraw.
 * MPAndroidChart's LineChart hands that work to renderer objects and also draws the description
 * and legend, which this class only holds as enabled flags.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.ComponentBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the chart library's line chart (see README): a View that draws each data set as a
 * line in its first colour, labels the x axis through the x axis formatter at the entries'
 * indices and the enabled y axes with their values, and shows the no-data text while it has no
 * entries. It takes no touch gestures.
 */
public class LineChart extends View {
    private final ComponentBase description = new ComponentBase();
    private final ComponentBase legend = new ComponentBase();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Starts empty, so nothing shows without setNoDataText; MPAndroidChart starts it as a built-in
     * message.
     */
    private String noDataText = "";
    private boolean drawGridBackground = true;
    private volatile ChartData data;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ComponentBase getDescription() {
        return description;
    }

    public ComponentBase getLegend() {
        return legend;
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

    public void setNoDataText(String text) {
        noDataText = text;
    }

    /** No gestures are taken, so there is nothing to switch. */
    public void setDragEnabled(boolean enabled) {
    }

    /** No gestures are taken, so there is nothing to switch. */
    public void setScaleEnabled(boolean enabled) {
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    public ChartData getData() {
        return data;
    }

    public void setData(ChartData data) {
        this.data = data;
        notifyDataSetChanged();
        invalidate();
    }

    /** Measures the data's ranges again after its entries changed; the caller redraws. */
    public void notifyDataSetChanged() {
        ChartData current = data;
        if (current != null) {
            for (DataSet set : current.dataSets) {
                set.calcMinMax();
            }
            current.calcMinMax();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        ChartData current = data;
        List<List<Entry>> lines = new ArrayList<>();
        if (current != null) {
            for (DataSet set : current.dataSets) {
                try {
                    lines.add(new ArrayList<>(set.entries));
                } catch (RuntimeException changedMeanwhile) {
                    lines.add(new ArrayList<>());
                }
            }
        }
        if (current == null || !current.hasEntries()) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.DKGRAY);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(Utils.convertDpToPixel(12f));
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        float labelSpace = xAxis.textSize * 2;
        float left = axisLeft.enabled ? labelSpace * 2 : labelSpace / 2;
        float right = getWidth() - (axisRight.enabled ? labelSpace * 2 : labelSpace / 2);
        float top = xAxis.position == XAxis.XAxisPosition.TOP ? labelSpace : labelSpace / 2;
        float bottom = getHeight() - (xAxis.position == XAxis.XAxisPosition.BOTTOM ? labelSpace : labelSpace / 2);
        if (drawGridBackground) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(left, top, right, bottom, paint);
        }
        // Unlike MPAndroidChart, which pads the y range by a share of its span, the plot runs from
        // the lowest to the highest value. A zero-width range is widened by one so the scales stay
        // finite.
        float xMin = current.xMin, xMax = Math.max(current.xMax, current.xMin + 1);
        float yMin = Math.min(current.yMin, current.yMax - 1), yMax = current.yMax;
        float xScale = (right - left) / (xMax - xMin), yScale = (bottom - top) / (yMax - yMin);

        for (int n = 0; n < lines.size(); n++) {
            DataSet set = current.dataSets.get(n);
            List<Entry> points = lines.get(n);
            if (points.isEmpty()) {
                continue;
            }
            LineDataSet line = set instanceof LineDataSet ? (LineDataSet) set : null;
            Path path = new Path();
            float lastX = 0, lastY = 0;
            for (int p = 0; p < points.size(); p++) {
                float x = left + (points.get(p).x - xMin) * xScale;
                float y = bottom - (points.get(p).y - yMin) * yScale;
                if (p == 0) {
                    path.moveTo(x, y);
                } else if (line != null && line.mode == LineDataSet.Mode.CUBIC_BEZIER) {
                    float middle = (lastX + x) / 2;
                    path.cubicTo(middle, lastY, middle, y, x, y);
                } else {
                    path.lineTo(x, y);
                }
                lastX = x;
                lastY = y;
            }
            int color = set.colors.isEmpty() ? Color.BLACK : set.colors.get(0);
            if (line != null && line.drawFilled) {
                Path fill = new Path(path);
                fill.lineTo(lastX, bottom);
                fill.lineTo(left + (points.get(0).x - xMin) * xScale, bottom);
                fill.close();
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(color);
                paint.setAlpha(60);
                canvas.drawPath(fill, paint);
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(color);
            paint.setStrokeWidth(line != null ? line.lineWidth : Utils.convertDpToPixel(1f));
            canvas.drawPath(path, paint);
            paint.setStyle(Paint.Style.FILL);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(Utils.convertDpToPixel(9f));
            for (Entry point : points) {
                float x = left + (point.x - xMin) * xScale;
                float y = bottom - (point.y - yMin) * yScale;
                if (line != null && line.drawCircles) {
                    canvas.drawCircle(x, y, Utils.convertDpToPixel(3f), paint);
                }
                if (set.drawValues) {
                    canvas.drawText(String.format("%.1f", point.y), x, y - Utils.convertDpToPixel(5f), paint);
                }
            }
        }

        drawXAxis(canvas, left, right, top, bottom, xMin, current.xMax, xScale);
        drawYAxis(canvas, axisLeft, left, top, bottom, yMin, yMax, Paint.Align.RIGHT);
        drawYAxis(canvas, axisRight, right, top, bottom, yMin, yMax, Paint.Align.LEFT);
    }

    private void drawXAxis(Canvas canvas, float left, float right, float top, float bottom,
                           float xMin, float xMax, float xScale) {
        // xMax is the last entry's x, so labels stop at the last entry.
        if (!xAxis.enabled) {
            return;
        }
        float axisY = xAxis.position == XAxis.XAxisPosition.TOP ? top : bottom;
        if (xAxis.drawLine) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(1);
            paint.setColor(xAxis.lineColor);
            canvas.drawLine(left, axisY, right, axisY, paint);
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(xAxis.textColor);
        paint.setTextSize(xAxis.textSize);
        paint.setTextAlign(Paint.Align.CENTER);
        // MPAndroidChart spaces labels by a rounded interval. Here labels fall on whole x values,
        // one in every step, so about labelCount show: x 0 to 11 with 6 labels gives step 2 and
        // labels at 0, 2 up to 10.
        int first = (int) Math.ceil(xMin), last = (int) Math.floor(xMax);
        int step = Math.max(1, (int) Math.ceil((last - first + 1) / (float) Math.max(1, xAxis.labelCount)));
        float textY = xAxis.position == XAxis.XAxisPosition.TOP ? top - xAxis.textSize / 2 : bottom + xAxis.textSize * 1.5f;
        for (int index = first; index <= last; index += step) {
            String label;
            try {
                label = xAxis.valueFormatter.getAxisLabel(index, xAxis);
            } catch (RuntimeException entriesChangedMeanwhile) {
                continue;
            }
            canvas.drawText(label, left + (index - xMin) * xScale, textY, paint);
            if (xAxis.drawGridLines) {
                paint.setColor(Color.LTGRAY);
                canvas.drawLine(left + (index - xMin) * xScale, top, left + (index - xMin) * xScale, bottom, paint);
                paint.setColor(xAxis.textColor);
            }
        }
    }

    private void drawYAxis(Canvas canvas, YAxis axis, float x, float top, float bottom,
                           float yMin, float yMax, Paint.Align align) {
        if (!axis.enabled) {
            return;
        }
        if (axis.drawLine) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(1);
            paint.setColor(axis.lineColor);
            canvas.drawLine(x, top, x, bottom, paint);
        }
        boolean outside = axis.position == YAxis.YAxisLabelPosition.OUTSIDE_CHART;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(axis.textColor);
        paint.setTextSize(axis.textSize);
        paint.setTextAlign(outside == (align == Paint.Align.RIGHT) ? Paint.Align.RIGHT : Paint.Align.LEFT);
        float gap = Utils.convertDpToPixel(4f) * (paint.getTextAlign() == Paint.Align.RIGHT ? -1 : 1);
        int count = Math.max(2, axis.labelCount);
        for (int n = 0; n < count; n++) {
            float value = yMin + (yMax - yMin) * n / (count - 1);
            float y = bottom - (bottom - top) * n / (count - 1);
            canvas.drawText(axis.valueFormatter.getAxisLabel(value, axis), x + gap, y + axis.textSize / 3, paint);
        }
    }
}
