// Stand-in for XRecyclerView (not served): progress indicator styles.
package com.jcodecraeer.xrecyclerview;

public class ProgressStyle {

    public static final int BallSpinFadeLoader = 22;
}
