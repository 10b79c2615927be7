package com.github.mikephil.charting.data;

/**
 * Part of the chart stand-in (see README): one point of a data set, with an optional object of the
 * caller's attached through setData and read back with getData.
 */
public class Entry {
    public final float x;
    public final float y;
    private Object data;

    public Entry(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public Object getData() {
        return data;
    }
}
