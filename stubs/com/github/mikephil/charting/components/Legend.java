// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart): the chart legend (not drawn by
// the stand-in chart, so the switch changes nothing).
package com.github.mikephil.charting.components;

public class Legend {

    public void setEnabled(boolean enabled) {
    }
}
