/*
 * Sets up the app-wide services when the process starts and exposes them through static accessors.
 * onCreate initializes the Baidu map SDK, the default pull-to-refresh header and footer, and the
 * image loader, then publishes the application context. The Volley queue, the shared Gson, and the
 * login flag, token and user helpers all depend on that context, so they work only after onCreate
 * has run. Login state, token and user are kept in preferences; each getter reads back from there,
 * and the instance fields only mirror the last value read or written.
 */
package com.garrilia.wine36519.application;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.multidex.MultiDexApplication;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.garrilia.wine36519.R;
import com.garrilia.wine36519.bean.User;
import com.garrilia.wine36519.utils.PreferencesUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.tencent.mm.opensdk.openapi.IWXAPI;

public class MyApplication extends MultiDexApplication {
    /**
     * Assigned as the last step of onCreate; it is null before then. Every preference helper and
     * the Volley queue depend on it.
     */
    public static Context applicationContext;
    public static RequestQueue requestQueue;
    /**
     * Filled lazily by getInstance; onCreate does not assign it.
     */
    private static MyApplication mApplication;
    private static Gson gson;
    private boolean isLogin;
    private String token;
    /**
     * Builds one instance with the plain constructor on first call and returns it after that. Its
     * instance methods work only because they go through the static applicationContext, not this
     * object's own context.
     */
    public static MyApplication getInstance() {
        if (mApplication == null) {
            mApplication = new MyApplication();
        }
        return mApplication;
    }
    /**
     * Creates the Volley queue on first use from applicationContext, so a call before onCreate
     * would pass null. The field is public, so code that assigns it directly bypasses this lazy
     * setup.
     */
    public static RequestQueue getQueue() {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(applicationContext);
        }
        return requestQueue;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        //baidu
        SDKInitializer.initialize(this);
        // Sets the coordinate system to BD09LL right after the SDK is initialized, so later map
        // calls take and return coordinates in that system.
        SDKInitializer.setCoordType(CoordType.BD09LL);
        //smartlayout
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @NonNull
            @Override
            public RefreshHeader createRefreshHeader(@NonNull Context context, @NonNull RefreshLayout layout) {
                // Colors the layout with white and base_color each time a header is created,
                // rather than once.
                layout.setPrimaryColorsId(R.color.white, R.color.base_color);
                return new ClassicsHeader(applicationContext);
            }
        });
        //上拉加载
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @NonNull
            @Override
            public RefreshFooter createRefreshFooter(@NonNull Context context, @NonNull RefreshLayout layout) {
                return new ClassicsFooter(applicationContext);
            }
        });
        //IMageLoader
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .showImageOnFail(R.drawable.ic_error)
                .build();
        // The memory cache is an LRU of 2 * 1024 * 1024 = 2,097,152 bytes. Keeping one decoded
        // size per image in memory helps that small limit last. The disk cache holds at most 200 *
        // 1024 * 1024 = 209,715,200 bytes and 200 files. Every display call defaults to both
        // caches and shows ic_error on failure.
        ImageLoaderConfiguration configuration = new ImageLoaderConfiguration
                .Builder(getApplicationContext())
                .denyCacheImageMultipleSizesInMemory()
                .memoryCache(new LruMemoryCache(2 * 1024 * 1024))
                .memoryCacheSize(2 * 1024 * 1024)
                .diskCacheSize(200 * 1024 * 1024)
                .diskCacheFileCount(200)
                .defaultDisplayImageOptions(options)
                .build();
        // Must run before any ImageLoader display call, because the loader has no configuration
        // until init.
        ImageLoader.getInstance().init(configuration);
        applicationContext = getApplicationContext();
    }

    /**
     * One lazily created Gson shared by every caller, including the user helpers below.
     */
    public static Gson getGson() {
        if (gson == null) {
            gson = new Gson();
        }
        return gson;
    }

    public boolean isLogin() {
        // Reads the preference on every call, so the field holds only a copy of the last read.
        isLogin = PreferencesUtils.getBoolean(applicationContext, "is_login");
        return isLogin;
    }

    public void setIsLogin(boolean isLogin) {
        // Writes the preference first and then the field, so the next isLogin call reads the
        // stored value.
        PreferencesUtils.putBoolean(applicationContext, "is_login", isLogin);
        this.isLogin = isLogin;
    }

    public String getToken() {
        // Reads "token" from preferences on every call rather than trusting the cached field.
        token = PreferencesUtils.getString(applicationContext, "token");
        return token;
    }

    public void setToken(String token) {
        PreferencesUtils.putString(applicationContext, "token", token);
        this.token = token;
    }

    private User user;

    public User getUser_2() {
        // Builds a new User from the stored JSON on each call. Edits to the returned object are
        // not kept until they are passed to setUser.
        user = MyApplication.getGson().fromJson(PreferencesUtils.getString(applicationContext, "user"), User.class);
        return user;
    }

    public void setUser(User user) {
        // Gson writes null as the text "null", which fromJson later reads back as null. So storing
        // null makes getUser_2 return null.
        PreferencesUtils.putString(applicationContext, "user", MyApplication.getGson().toJson(user));
        this.user = user;
    }
    /**
     * Kept only in this object and never saved to preferences. It stays null until setIwxapi is
     * called, and it is lost when the process ends.
     */
    private IWXAPI iwxapi;

    public IWXAPI getIwxapi() {
        return iwxapi;
    }

    public void setIwxapi(IWXAPI iwxapi) {
        this.iwxapi = iwxapi;
    }
}
