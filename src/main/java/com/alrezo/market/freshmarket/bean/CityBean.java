/*
 * Holds an area tree three levels deep: cities, then counties with an isSelect flag starting
 * false. Both are inner classes, so each needs an enclosing CityBean.
 */
package com.alrezo.market.freshmarket.bean;

import java.util.List;

public class CityBean {
    public String areaId;
    public String areaName;

    public List<citiesBean> cities;

    public class citiesBean {
        public String areaId;
        public String areaName;
        public List<countiesBean> counties;
    }

    public class countiesBean {
        public String areaId;
        public String areaName;
        public boolean isSelect = false;
    }
}
