package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.data.Entry;

import d.d.a.a.c.b;
import d.d.a.a.c.h;
import d.d.a.a.c.i;
import d.d.a.a.d.c_2;
import d.d.a.a.d.g;
import d.d.a.a.d.k;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the chart library's line chart (see README): a View that draws each data set as a
 * line in its first colour, labels the x axis through the x axis formatter at the entries'
 * indices and the enabled y axes with their values, and shows the no-data text while it has no
 * entries. It takes no touch gestures.
 */
public class LineChart extends View {
    private final b description = new b();
    private final b legend = new b();
    private final h xAxis = new h();
    private final i axisLeft = new i();
    private final i axisRight = new i();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String noDataText = "";
    private boolean drawGridBackground = true;
    private volatile g data;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public b getDescription() {
        return description;
    }

    public b getLegend() {
        return legend;
    }

    public h getXAxis() {
        return xAxis;
    }

    public i getAxisLeft() {
        return axisLeft;
    }

    public i getAxisRight() {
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

    public g getData() {
        return data;
    }

    public void setData(g data) {
        this.data = data;
        l();
        invalidate();
    }

    /** Measures the data's ranges again after its entries changed; the caller redraws. */
    public void l() {
        g current = data;
        if (current != null) {
            for (c_2 set : current.i_2) {
                set.R();
            }
            current.e();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        g current = data;
        List<List<Entry>> lines = new ArrayList<>();
        if (current != null) {
            for (c_2 set : current.i_2) {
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
            paint.setTextSize(d.d.a.a.k.i.a(12f));
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        float labelSpace = xAxis.textSize * 2;
        float left = axisLeft.a ? labelSpace * 2 : labelSpace / 2;
        float right = getWidth() - (axisRight.a ? labelSpace * 2 : labelSpace / 2);
        float top = xAxis.P == h.a_2.TOP ? labelSpace : labelSpace / 2;
        float bottom = getHeight() - (xAxis.P == h.a_2.BOTTOM ? labelSpace : labelSpace / 2);
        if (drawGridBackground) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(left, top, right, bottom, paint);
        }
        float xMin = current.xMin, xMax = Math.max(current.xMax, current.xMin + 1);
        float yMin = Math.min(current.yMin, current.yMax - 1), yMax = current.yMax;
        float xScale = (right - left) / (xMax - xMin), yScale = (bottom - top) / (yMax - yMin);

        for (int n = 0; n < lines.size(); n++) {
            c_2 set = current.i_2.get(n);
            List<Entry> points = lines.get(n);
            if (points.isEmpty()) {
                continue;
            }
            k line = set instanceof k ? (k) set : null;
            Path path = new Path();
            float lastX = 0, lastY = 0;
            for (int p = 0; p < points.size(); p++) {
                float x = left + (points.get(p).x - xMin) * xScale;
                float y = bottom - (points.get(p).y - yMin) * yScale;
                if (p == 0) {
                    path.moveTo(x, y);
                } else if (line != null && line.H == k.a_2.CUBIC_BEZIER) {
                    float middle = (lastX + x) / 2;
                    path.cubicTo(middle, lastY, middle, y, x, y);
                } else {
                    path.lineTo(x, y);
                }
                lastX = x;
                lastY = y;
            }
            int color = set.a.isEmpty() ? Color.BLACK : set.a.get(0);
            if (line != null && line.G) {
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
            paint.setStrokeWidth(line != null ? line.F : d.d.a.a.k.i.a(1f));
            canvas.drawPath(path, paint);
            paint.setStyle(Paint.Style.FILL);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(d.d.a.a.k.i.a(9f));
            for (Entry point : points) {
                float x = left + (point.x - xMin) * xScale;
                float y = bottom - (point.y - yMin) * yScale;
                if (line != null && line.P) {
                    canvas.drawCircle(x, y, d.d.a.a.k.i.a(3f), paint);
                }
                if (set.drawValues) {
                    canvas.drawText(String.format("%.1f", point.y), x, y - d.d.a.a.k.i.a(5f), paint);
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
        if (!xAxis.a) {
            return;
        }
        float axisY = xAxis.P == h.a_2.TOP ? top : bottom;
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
        int first = (int) Math.ceil(xMin), last = (int) Math.floor(xMax);
        int step = Math.max(1, (int) Math.ceil((last - first + 1) / (float) Math.max(1, xAxis.p)));
        float textY = xAxis.P == h.a_2.TOP ? top - xAxis.textSize / 2 : bottom + xAxis.textSize * 1.5f;
        for (int index = first; index <= last; index += step) {
            String label;
            try {
                label = xAxis.g.a(index, xAxis);
            } catch (RuntimeException entriesChangedMeanwhile) {
                continue;
            }
            canvas.drawText(label, left + (index - xMin) * xScale, textY, paint);
            if (xAxis.s) {
                paint.setColor(Color.LTGRAY);
                canvas.drawLine(left + (index - xMin) * xScale, top, left + (index - xMin) * xScale, bottom, paint);
                paint.setColor(xAxis.textColor);
            }
        }
    }

    private void drawYAxis(Canvas canvas, i axis, float x, float top, float bottom,
                           float yMin, float yMax, Paint.Align align) {
        if (!axis.a) {
            return;
        }
        if (axis.drawLine) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(1);
            paint.setColor(axis.lineColor);
            canvas.drawLine(x, top, x, bottom, paint);
        }
        boolean outside = axis.R == i.b_2.OUTSIDE_CHART;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(axis.textColor);
        paint.setTextSize(axis.textSize);
        paint.setTextAlign(outside == (align == Paint.Align.RIGHT) ? Paint.Align.RIGHT : Paint.Align.LEFT);
        float gap = d.d.a.a.k.i.a(4f) * (paint.getTextAlign() == Paint.Align.RIGHT ? -1 : 1);
        int count = Math.max(2, axis.p);
        for (int n = 0; n < count; n++) {
            float value = yMin + (yMax - yMin) * n / (count - 1);
            float y = bottom - (bottom - top) * n / (count - 1);
            canvas.drawText(axis.g.a(value, axis), x + gap, y + axis.textSize / 3, paint);
        }
    }
}
