// Stand-in for MPAndroidChart's Description (com.github.mikephil.charting.components), written for this app from its
// callers: only switched off by the app; the stand-in charts draw no description.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
