// Stand-in for Android-skin-support 4.0.x: keeps the current built-in skin (persisted), the inflater hooks, and re-skins live views on change.
package skin.support;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import skin.support.app.SkinCompatViewInflater;
import skin.support.app.SkinLayoutInflater;
import skin.support.content.res.SkinCompatResources;
import skin.support.widget.SkinCompatSupportable;

public final class SkinCompatManager {
    /** Skin resources are the app's own, named "<name>_<skin>". */
    public static final int SKIN_LOADER_STRATEGY_BUILD_IN = 1;

    private static volatile SkinCompatManager sInstance;

    private final SharedPreferences mPrefs;
    private final List<SkinLayoutInflater> mInflaters = new ArrayList<>();
    private final Set<Activity> mActivities = Collections.newSetFromMap(new WeakHashMap<>());
    private final Map<Activity, Integer> mWindowBackgrounds = new WeakHashMap<>();
    private boolean mSkinWindowBackgroundEnable;
    private String mSkinName = "";

    private SkinCompatManager(Application application) {
        mPrefs = application.getSharedPreferences("skin-support", Context.MODE_PRIVATE);
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                mActivities.add(activity);
                applyWindowBackground(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                mActivities.remove(activity);
            }
        });
    }

    public static SkinCompatManager withoutActivity(Application application) {
        if (sInstance == null) {
            synchronized (SkinCompatManager.class) {
                if (sInstance == null) {
                    sInstance = new SkinCompatManager(application);
                }
            }
        }
        return sInstance;
    }

    /** Null until withoutActivity has run. */
    public static SkinCompatManager getInstance() {
        return sInstance;
    }

    public SkinCompatManager addInflater(SkinLayoutInflater inflater) {
        mInflaters.add(inflater);
        return this;
    }

    public List<SkinLayoutInflater> getInflaters() {
        return mInflaters;
    }

    public SkinCompatManager setSkinWindowBackgroundEnable(boolean enable) {
        mSkinWindowBackgroundEnable = enable;
        return this;
    }

    /** "" for the default skin. */
    public String getCurSkinName() {
        return mSkinName;
    }

    /** Loads the skin saved by the last loadSkin/restoreDefaultTheme. */
    public void loadSkin() {
        String saved = mPrefs.getString("skin-name", "");
        if (!saved.isEmpty()) {
            loadSkin(saved, SKIN_LOADER_STRATEGY_BUILD_IN);
        }
    }

    /** Only the built-in strategy exists here, whatever strategy is passed. */
    public void loadSkin(String skinName, int strategy) {
        // The skin is applied at once on the calling thread, unlike the library, which loads a
        // skin in an AsyncTask and notifies its observers afterwards.
        mSkinName = skinName == null ? "" : skinName;
        mPrefs.edit().putString("skin-name", mSkinName).apply();
        notifyUpdateSkin();
    }

    public void restoreDefaultTheme() {
        loadSkin("", SKIN_LOADER_STRATEGY_BUILD_IN);
    }

    /**
     * The library re-skins through observers registered for each activity. This stub instead walks
     * the recorded views and each live activity's view tree, and the identity set limits applySkin
     * to one call per object.
     */
    private void notifyUpdateSkin() {
        Set<Object> done = Collections.newSetFromMap(new IdentityHashMap<>());
        SkinCompatViewInflater.applyRecorded(done);
        for (Activity activity : new ArrayList<>(mActivities)) {
            applyWindowBackground(activity);
            if (activity.getWindow() != null) {
                applyTree(activity.getWindow().getDecorView(), done);
            }
            if (activity instanceof SkinCompatSupportable && done.add(activity)) {
                ((SkinCompatSupportable) activity).applySkin();
            }
        }
    }

    private static void applyTree(View view, Set<Object> done) {
        if (view instanceof SkinCompatSupportable && done.add(view)) {
            ((SkinCompatSupportable) view).applySkin();
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                applyTree(group.getChildAt(i), done);
            }
        }
    }

    private void applyWindowBackground(Activity activity) {
        if (!mSkinWindowBackgroundEnable || activity.getWindow() == null) return;
        TypedArray a = activity.obtainStyledAttributes(new int[]{android.R.attr.windowBackground});
        int id = a.getResourceId(0, 0);
        a.recycle();
        if (id == 0) return;
        int target = SkinCompatResources.getTargetResId(activity, id);
        Integer last = mWindowBackgrounds.get(activity);
        if ((last == null ? id : last) == target) return;
        mWindowBackgrounds.put(activity, target);
        activity.getWindow().setBackgroundDrawable(SkinCompatResources.getDrawable(activity, target));
    }
}
