// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart): one slice value of a pie chart.
package com.github.mikephil.charting.data;

public class PieEntry {
    private float y;

    public PieEntry(float value, String label) {
        this.y = value;
    }

    public float getValue() {
        return y;
    }

    public void setY(float y) {
        this.y = y;
    }
}
