/*
 * Empty class that only carries the BGABadge annotation, so the badge library's annotation
 * processor can generate a badge-capable variant of each listed view type.
 */
package com.alrezo.market.freshmarket.util;

import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.bingoogolapple.badgeview.annotation.BGABadge;

@BGABadge(value = {
View.class,
ImageView.class,
TextView.class,
RadioButton.class,
LinearLayout.class,
FrameLayout.class,
RelativeLayout.class,
FloatingActionButton.class
})
public class BGA {

}
