/*
 * Stand-in for the city list library (com.lljjcoder.style.citylist.utils.CityListLoader): loads the
 * cities from the small data file /citylist/cities.json (in stubs/resources).
 */
package com.lljjcoder.style.citylist.utils;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lljjcoder.style.citylist.bean.CityInfoBean;

import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.List;

public class CityListLoader {
    private static final CityListLoader INSTANCE = new CityListLoader();
    private List<CityInfoBean> cities;

    public static CityListLoader getInstance() {
        return INSTANCE;
    }

    /**
     * This stub ignores the context and reads a classpath resource once, keeping the result for
     * later calls, whereas the library reads its city data from the app's assets through the
     * context.
     */
    public void loadCityData(Context context) {
        if (cities != null) {
            return;
        }
        InputStreamReader reader = new InputStreamReader(CityListLoader.class.getResourceAsStream("/citylist/cities.json"),
                Charset.forName("UTF-8"));
        cities = new Gson().fromJson(reader, new TypeToken<List<CityInfoBean>>() {
        }.getType());
    }

    public List<CityInfoBean> getCityListData() {
        return cities;
    }
}
