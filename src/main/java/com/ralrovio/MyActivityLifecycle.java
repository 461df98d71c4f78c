/*
 * Tracks whether any of the app's activities is visible by counting lifecycle start and stop
 * callbacks. It posts a BackgroundForegroundEvent on the default EventBus when the app crosses
 * between foreground and background. A single shared instance, reached through getInstance, holds
 * the counter, a foreground flag and an app status code that other code sets and reads.
 */
package com.ralrovio;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.ralrovio.data.event.BackgroundForegroundEvent;

import org.greenrobot.eventbus.EventBus;

public class MyActivityLifecycle implements Application.ActivityLifecycleCallbacks {

    /**
     * Volatile so that a thread passing the unsynchronized null check in getInstance sees a fully
     * constructed object.
     */
    private static volatile MyActivityLifecycle instance = null;
    /**
     * Number of activities started but not yet stopped, where 0 means none is visible.
     */
    private int startCount;

    private boolean isForground;
    /**
     * Starts at STATUS_FORCE_KILLED until setAppStatus is called.
     */
    public int mAppStatus = AppStatusConstant.STATUS_FORCE_KILLED;

    public static MyActivityLifecycle getInstance() {
        if (instance == null) {  //判空
            synchronized (MyActivityLifecycle.class) {  //同步锁
                if (instance == null) {
                    instance = new MyActivityLifecycle();
                }
            }
        }
        return instance;
    }
    public int getStartCount(){
        return startCount;
    }

    public int getAppStatus() {
        return mAppStatus;
    }

    public void setAppStatus(int status) {
        this.mAppStatus = status;
    }

    public boolean isForground(){
        return isForground;
    }
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        startCount++;
        // Only the step from 0 to 1 posts an event. Moving from activity A to B starts B before A
        // stops, so the count goes 1, 2, 1 and no event fires.
        if(startCount == 1){
            EventBus.getDefault().post(new BackgroundForegroundEvent(true));
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // The flag becomes true on resume, not on start, so right after the foreground event it
        // can still read false until an activity resumes.
        isForground = true;
    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {
        startCount--;
        // Dropping to 0 marks the move to background. The flag is cleared before posting so that
        // subscribers reading isForground see false.
        if(startCount == 0){
            isForground = false;
            EventBus.getDefault().post(new BackgroundForegroundEvent(isForground));
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }
}
