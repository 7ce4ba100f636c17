/*
 * Lifecycle hooks, empty by default, that fragments call on create and destroy.
 */
package com.brivivia.framework.base;

public class BasePresenter {
    public void onCreate() {
    }

    public void onDestroy() {
    }
}
