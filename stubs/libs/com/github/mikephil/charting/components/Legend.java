// Stand-in for MPAndroidChart's Legend (com.github.mikephil.charting.components), written for this app from its
// callers: only switched off by the app; the stand-in charts draw no legend.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
