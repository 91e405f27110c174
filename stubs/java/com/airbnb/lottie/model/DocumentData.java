// Stand-in for a Lottie type under its shrunk member names (the real AAR does not fit): text document fields, used by unnamed/TextLayer.java.
package com.airbnb.lottie.model;

import android.graphics.PointF;

public class DocumentData {
    public enum Justification { LEFT_ALIGN, RIGHT_ALIGN, CENTER }

    public String a;
    public String b;
    public float c;
    public Justification d;
    public int e;
    public float f;
    public float g;
    public int h;
    public int i;
    public float j;
    public boolean k;
    public PointF l;
    public PointF m;
}
