// Stand-in for Android-skin-support 4.0.x: inflater for CardView; it creates none itself, since the skin delegate records every inflated view.
package skin.support.app;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class SkinCardViewInflater implements SkinLayoutInflater {
    @Override
    public View createView(Context context, String name, AttributeSet attrs) {
        return null;
    }
}
