// Stand-in for skin-support-appcompat 4.0.x: an AppCompat delegate (one per activity) whose inflated views follow the skin.
package androidx.appcompat.app;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

import skin.support.app.SkinCompatViewInflater;

public class SkinAppCompatDelegateImpl extends AppCompatDelegateImpl {
    private static final Map<Activity, WeakReference<AppCompatDelegate>> sDelegates = new WeakHashMap<>();

    private SkinAppCompatDelegateImpl(Activity activity, AppCompatCallback callback) {
        super(activity, callback);
    }

    public static AppCompatDelegate get(Activity activity, AppCompatCallback callback) {
        WeakReference<AppCompatDelegate> ref = sDelegates.get(activity);
        AppCompatDelegate delegate = ref == null ? null : ref.get();
        if (delegate == null) {
            delegate = new SkinAppCompatDelegateImpl(activity, callback);
            sDelegates.put(activity, new WeakReference<>(delegate));
        }
        return delegate;
    }

    /** The app's SkinLayoutInflaters first, then AppCompat, then the tag's own class; each view is recorded for skinning. */
    @Override
    public View createView(View parent, String name, Context context, AttributeSet attrs) {
        View view = SkinCompatViewInflater.createFromInflaters(context, name, attrs);
        if (view == null) {
            view = super.createView(parent, name, context, attrs);
        }
        if (view == null) {
            view = SkinCompatViewInflater.createFromTag(context, name, attrs);
        }
        if (view != null) {
            SkinCompatViewInflater.record(view, attrs);
        }
        return view;
    }
}
