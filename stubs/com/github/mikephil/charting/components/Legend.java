// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart): the chart legend (not drawn by
// the stand-in chart, so only the switch is kept).
package com.github.mikephil.charting.components;

public class Legend {
    private boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
