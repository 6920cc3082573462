/*
 * Chart view built on XCL-Charts' ChartView that supplies default plot padding for bar/line charts
 * and for pie charts. Each is a new four-element array in left, top, right, bottom order,
 * converted from dp to pixels with the current screen density.
 */
package com.alrezo.market.freshmarket.ui.widget.chartview;

import android.content.Context;
import android.util.AttributeSet;

import org.xclcharts.common.DensityUtil;
import org.xclcharts.view.ChartView;

public class DemoView extends ChartView {

	public DemoView(Context context) {
		super(context);
	}
	
	public DemoView(Context context , AttributeSet attrs){
        super(context,attrs);
	}
	
	public DemoView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	protected int[] getBarLnDefaultSpadding()
	{
		// Bottom padding is the largest, 40 dp, which at a density of 2.0 comes to about 80 px
		// below the plot.
		int[] padding = new int[4];
		padding[0] = DensityUtil.dip2px(getContext(), 20);//left
		padding[1] = DensityUtil.dip2px(getContext(), 15);//top
		padding[2] = DensityUtil.dip2px(getContext(), 20);//right
		padding[3] = DensityUtil.dip2px(getContext(), 40);//bottom
		return padding;
	}

	protected int[] getPieDefaultSpadding()
	{
		int [] ret = new int[4];
		ret[0] = DensityUtil.dip2px(getContext(), 20); //left
		ret[1] = DensityUtil.dip2px(getContext(), 65); //top
		ret[2] = DensityUtil.dip2px(getContext(), 20); //right
		ret[3] = DensityUtil.dip2px(getContext(), 20); //bottom
		return ret;
	}
	
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
	}

}
