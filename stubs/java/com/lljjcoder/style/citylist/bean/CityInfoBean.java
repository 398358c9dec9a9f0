/*
 * Stand-in for the city list library (com.lljjcoder.style.citylist.bean.CityInfoBean): a city from the
 * city data file.
 */
package com.lljjcoder.style.citylist.bean;

import java.util.List;

public class CityInfoBean {
    private String name;

    public String getName() {
        return name;
    }

    public static CityInfoBean findCity(List<CityInfoBean> list, String cityName) {
        for (CityInfoBean city : list) {
            if (city.getName().equals(cityName)) {
                return city;
            }
        }
        return null;
    }
}
