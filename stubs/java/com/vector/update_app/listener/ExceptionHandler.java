/*
 * Stand-in for update-app (com.vector.update_app.listener.ExceptionHandler): told of a failed check.
 */
package com.vector.update_app.listener;

public interface ExceptionHandler {
    void onException(Exception e);
}
