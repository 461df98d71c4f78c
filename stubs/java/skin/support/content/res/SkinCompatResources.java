// Stand-in for Android-skin-support 4.0.x: resolves a resource to its "<name>_<skin>" twin while a built-in skin is loaded.
package skin.support.content.res;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;

import java.util.HashMap;
import java.util.Map;

import skin.support.SkinCompatManager;

public final class SkinCompatResources {
    private static final Map<String, Integer> cache = new HashMap<>();

    private SkinCompatResources() {
    }

    public static int getColor(Context context, int resId) {
        return ContextCompat.getColor(context, getTargetResId(context, resId));
    }

    public static ColorStateList getColorStateList(Context context, int resId) {
        return AppCompatResources.getColorStateList(context, getTargetResId(context, resId));
    }

    public static Drawable getDrawable(Context context, int resId) {
        return AppCompatResources.getDrawable(context, getTargetResId(context, resId));
    }

    /** The id to use under the current skin: the twin if it exists, else resId. */
    public static int getTargetResId(Context context, int resId) {
        SkinCompatManager manager = SkinCompatManager.getInstance();
        String skin = manager == null ? "" : manager.getCurSkinName();
        return getTargetResId(context, resId, skin);
    }

    public static int getTargetResId(Context context, int resId, String skin) {
        if (resId == 0 || skin == null || skin.isEmpty()) {
            return resId;
        }
        String key = skin + ':' + resId;
        synchronized (cache) {
            Integer hit = cache.get(key);
            if (hit != null) return hit;
        }
        int target = resId;
        try {
            Resources res = context.getResources();
            // Only a same-package twin named "<name>_<skin>" is looked up here, while the library
            // can also take skin resources from a separate skin package loaded from storage or
            // assets, which this stub never does.
            int id = res.getIdentifier(res.getResourceEntryName(resId) + "_" + skin,
                    res.getResourceTypeName(resId), res.getResourcePackageName(resId));
            if (id != 0) target = id;
        } catch (Resources.NotFoundException ignored) {
        }
        synchronized (cache) {
            cache.put(key, target);
        }
        return target;
    }
}
