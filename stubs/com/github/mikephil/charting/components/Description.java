// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart): the chart description (no text
// is drawn by the stand-in chart, so the switch changes nothing).
package com.github.mikephil.charting.components;

public class Description {

    public void setEnabled(boolean enabled) {
    }
}
