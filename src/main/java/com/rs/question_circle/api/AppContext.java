package com.rs.question_circle.api;

import android.app.Application;
import android.content.res.Resources;

/**
 * Application-wide access for code that has no Context at hand.
 */
public class AppContext {

    /** The running application's resources (the system ones before it exists). */
    public static Resources getResources() {
        Application app = application();
        return app != null ? app.getResources() : Resources.getSystem();
    }

    private static Application application() {
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            return null;
        }
    }
}
