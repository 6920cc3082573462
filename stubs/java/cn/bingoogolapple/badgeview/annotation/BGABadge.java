// Stand-in for the BGABadgeView annotation (the served bga-badgeview 1.1.3 lacks it): names view types for badges.
package cn.bingoogolapple.badgeview.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
public @interface BGABadge {
    Class<?>[] value();
}
