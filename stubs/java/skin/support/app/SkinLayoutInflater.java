// Stand-in for Android-skin-support 4.0.x: a hook that may create the view for a layout tag (null leaves it to the others).
package skin.support.app;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public interface SkinLayoutInflater {
    View createView(Context context, String name, AttributeSet attrs);
}
