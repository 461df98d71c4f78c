/*
 * Switches an Activity between portrait and landscape from orientation sensor readings. Callers
 * set switchFlag and isLandscape through toggle and then call enable. Each event compares the
 * activity's current orientation with the angle and those two fields.
 */
package com.ralrovio.polyvsdk.util;

import android.app.Activity;
import android.view.OrientationEventListener;

import java.lang.ref.WeakReference;

public class PolyvSensorHelper {
    private OrientationEventListener eventListener;
    private boolean switchFlag;
    private boolean isLandscape;

    public PolyvSensorHelper(Activity act) {
        // A weak reference plus the application context keeps the listener from holding the
        // activity alive. Events that arrive after the activity is collected return early.
        final WeakReference<Activity> activityRef = new WeakReference<Activity>(act);
        eventListener = new OrientationEventListener(act.getApplicationContext()) {
            @Override
            public void onOrientationChanged(int orientation) {
                Activity activity = activityRef.get();
                if (activity == null) {
                    return;
                }

                boolean isOrientationPortrait = PolyvScreenUtils.isPortrait(activity);
                // Near vertical is 0 to 10, 350 and up, or 170 to 190 degrees. Near horizontal is
                // 80 to 100 or 260 to 280 degrees. Other angles change nothing.
                if ((orientation > OrientationEventListener.ORIENTATION_UNKNOWN && orientation <= 10) || orientation >= 350 || (orientation <= 190 && orientation >= 170)) {
                    if (!isOrientationPortrait && switchFlag && !isLandscape) {
                        PolyvScreenUtils.setPortrait(activity);
                    }
                    if (isOrientationPortrait && !isLandscape) {
                        // isLandscape flips once the screen already matches the held posture,
                        // which arms the opposite band. For example, after toggle(true, false) on
                        // a portrait screen, a reading of 5 sets it true, and a later reading of
                        // 90 then calls setLandscape.
                        isLandscape = !isLandscape;
                    }
                } else if ((orientation <= 100 && orientation >= 80) || (orientation <= 280 && orientation >= 260)) {
                    if (isOrientationPortrait && switchFlag && isLandscape) {
                        PolyvScreenUtils.setLandscape(activity);
                    }
                    if (!isOrientationPortrait && isLandscape) {
                        isLandscape = !isLandscape;
                    }
                }
            }
        };
    }

    /**
     * 使能传感器，请在配置好isLandscape后进行调用
     */
    public void enable() {
        eventListener.enable();
    }

    /**
     * 关闭传感器
     */
    public void disable() {
        eventListener.disable();
    }

    /**
     * 切换横竖屏，请在横竖屏切换或保持不变后调用
     * @param switchFlag true可以切换横竖屏，false保持不变
     * @param isLandscape 正在显示的屏幕是否为横屏
     */
    public void toggle(boolean switchFlag, boolean isLandscape) {
        this.switchFlag = switchFlag;
        this.isLandscape = isLandscape;
    }

}
