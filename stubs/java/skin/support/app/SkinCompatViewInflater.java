// Stand-in for Android-skin-support 4.0.x: creates views for the skin delegate and records their skinnable resource attributes.
package skin.support.app;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import skin.support.SkinCompatManager;
import skin.support.content.res.SkinCompatResources;
import skin.support.widget.SkinCompatSupportable;

public final class SkinCompatViewInflater {
    private static final String ANDROID = "http://schemas.android.com/apk/res/android";
    private static final String AUTO = "http://schemas.android.com/apk/res-auto";
    /** Slots: background, textColor, textColorHint, src, drawableLeft/Top/Right/Bottom. */
    private static final String[] ATTRS = {"background", "textColor", "textColorHint", "src",
            "drawableLeft", "drawableTop", "drawableRight", "drawableBottom"};
    /** The same slots as framework attribute ids, to read them from the tag's style. */
    private static final int[] STYLE_ATTRS = {android.R.attr.background, android.R.attr.textColor,
            android.R.attr.textColorHint, android.R.attr.src, android.R.attr.drawableLeft, android.R.attr.drawableTop,
            android.R.attr.drawableRight, android.R.attr.drawableBottom};
    private static final String[] PREFIXES = {"android.widget.", "android.view.", "android.webkit."};
    /** Tags LayoutInflater or the fragment factory must handle themselves. */
    private static final Set<String> SKIP = new HashSet<>(Arrays.asList("include", "merge", "fragment", "view",
            "requestFocus", "tag", "blink", "ViewStub", "androidx.fragment.app.FragmentContainerView"));

    private static final Map<String, Constructor<? extends View>> constructors = new HashMap<>();
    private static final Set<String> unknown = new HashSet<>();
    private static final Map<View, int[][]> records = new WeakHashMap<>();

    private SkinCompatViewInflater() {
    }

    /** A view from the added SkinLayoutInflaters, else null. */
    public static View createFromInflaters(Context context, String name, AttributeSet attrs) {
        SkinCompatManager manager = SkinCompatManager.getInstance();
        if (manager == null) return null;
        for (SkinLayoutInflater inflater : manager.getInflaters()) {
            View view = inflater.createView(context, name, attrs);
            if (view != null) return view;
        }
        return null;
    }

    /** Builds the view named by the tag through its (Context, AttributeSet) constructor, else null. */
    public static View createFromTag(Context context, String name, AttributeSet attrs) {
        // This builds plain framework views, or the named class, by reflection, unlike the
        // library's inflater, which maps framework tags to its own SkinCompat widgets such as
        // SkinCompatTextView.
        if (SKIP.contains(name)) return null;
        Constructor<? extends View> c = constructor(context, name);
        if (c == null) return null;
        try {
            return c.newInstance(context, attrs);
        } catch (Exception e) {
            return null;
        }
    }

    private static Constructor<? extends View> constructor(Context context, String name) {
        synchronized (constructors) {
            Constructor<? extends View> c = constructors.get(name);
            if (c != null || unknown.contains(name)) return c;
            String[] candidates = name.indexOf('.') >= 0 ? new String[]{name}
                    : new String[]{PREFIXES[0] + name, PREFIXES[1] + name, PREFIXES[2] + name};
            for (String cls : candidates) {
                try {
                    c = Class.forName(cls, false, context.getClassLoader()).asSubclass(View.class)
                            .getConstructor(Context.class, AttributeSet.class);
                    c.setAccessible(true);
                    constructors.put(name, c);
                    return c;
                } catch (Exception | LinkageError ignored) {
                }
            }
            unknown.add(name);
            return null;
        }
    }

    /** Remembers the resource ids the tag or its style gave; applies the current skin if one is loaded. */
    public static void record(View view, AttributeSet attrs) {
        // The library keeps these resource ids in helpers inside each SkinCompat widget. This stub
        // keeps them for each view in a weakly keyed map.
        int[] base = new int[ATTRS.length];
        boolean any = false;
        int style = attrs.getStyleAttribute();
        for (int i = 0; i < ATTRS.length; i++) {
            base[i] = attrs.getAttributeResourceValue(ANDROID, ATTRS[i], 0);
            if (base[i] == 0 && style != 0) {
                TypedArray a = view.getContext().obtainStyledAttributes(style, new int[]{STYLE_ATTRS[i]});
                base[i] = a.getResourceId(0, 0);
                a.recycle();
            }
            any |= base[i] != 0;
        }
        if (base[3] == 0) {
            base[3] = attrs.getAttributeResourceValue(AUTO, "srcCompat", 0);
            any |= base[3] != 0;
        }
        if (!any && !(view instanceof SkinCompatSupportable)) return;
        int[][] entry = {base, base.clone()};
        synchronized (records) {
            records.put(view, entry);
        }
        SkinCompatManager manager = SkinCompatManager.getInstance();
        if (manager != null && !manager.getCurSkinName().isEmpty()) {
            apply(view, entry);
        }
    }

    /** Re-applies every recorded view; SkinCompatSupportable ones also get applySkin() once. */
    public static void applyRecorded(Set<Object> done) {
        List<Map.Entry<View, int[][]>> all;
        synchronized (records) {
            all = new ArrayList<>(records.entrySet());
        }
        for (Map.Entry<View, int[][]> e : all) {
            View view = e.getKey();
            if (view == null) continue;
            apply(view, e.getValue());
            if (view instanceof SkinCompatSupportable && done.add(view)) {
                ((SkinCompatSupportable) view).applySkin();
            }
        }
    }

    /** Sets only the attributes whose skinned id differs from the one last applied, so code-set values stay. */
    private static void apply(View view, int[][] entry) {
        Context context = view.getContext();
        int[] base = entry[0], applied = entry[1];
        int[] target = new int[base.length];
        for (int i = 0; i < base.length; i++) {
            target[i] = base[i] == 0 ? 0 : SkinCompatResources.getTargetResId(context, base[i]);
        }
        if (target[0] != applied[0]) {
            int l = view.getPaddingLeft(), t = view.getPaddingTop(), r = view.getPaddingRight(), b = view.getPaddingBottom();
            view.setBackground(SkinCompatResources.getDrawable(context, target[0]));
            view.setPadding(l, t, r, b);
        }
        if (view instanceof TextView) {
            TextView tv = (TextView) view;
            if (target[1] != applied[1]) tv.setTextColor(SkinCompatResources.getColorStateList(context, target[1]));
            if (target[2] != applied[2]) tv.setHintTextColor(SkinCompatResources.getColorStateList(context, target[2]));
            boolean compound = false;
            for (int i = 4; i < 8; i++) compound |= target[i] != applied[i];
            if (compound) {
                Drawable[] d = tv.getCompoundDrawables();
                for (int i = 4; i < 8; i++) {
                    if (target[i] != applied[i]) d[i - 4] = SkinCompatResources.getDrawable(context, target[i]);
                }
                tv.setCompoundDrawablesWithIntrinsicBounds(d[0], d[1], d[2], d[3]);
            }
        }
        if (view instanceof ImageView && target[3] != applied[3]) {
            ((ImageView) view).setImageDrawable(SkinCompatResources.getDrawable(context, target[3]));
        }
        System.arraycopy(target, 0, applied, 0, target.length);
    }
}
