// Stand-in for XRecyclerView's refresh header (not served). The stand-in draws no refresh header, so there is
// no refresh time to show.
package com.jcodecraeer.xrecyclerview;

public class ArrowRefreshHeader {

    public void setRefreshTimeVisible(boolean show) {
    }
}
