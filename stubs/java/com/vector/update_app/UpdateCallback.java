/*
 * Stand-in for update-app (com.vector.update_app.UpdateCallback): the app parses the answer and is
 * told before and after the check, and when there is no newer version.
 */
package com.vector.update_app;

public abstract class UpdateCallback {

    protected abstract UpdateAppBean parseJson(String json);

    public void onBefore() {
    }

    public void onAfter() {
    }

    protected void noNewApp(String error) {
    }
}
