/*
 * Stand-in for update-app (com.vector.update_app.HttpManager): the app's own HTTP client, through
 * which the update check is made.
 */
package com.vector.update_app;

import java.io.Serializable;
import java.util.Map;

public interface HttpManager extends Serializable {

    void asyncGet(String url, Map<String, String> params, Callback callBack);

    interface Callback {
        void onResponse(String result);

        void onError(String error);
    }
}
