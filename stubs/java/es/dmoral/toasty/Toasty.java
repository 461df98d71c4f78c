// Stand-in for Toasty (es.dmoral.toasty): the plain toast.
package es.dmoral.toasty;

import android.content.Context;
import android.widget.Toast;

public final class Toasty {
    private Toasty() {
    }

    public static Toast normal(Context context, CharSequence message) {
        return Toast.makeText(context, message, Toast.LENGTH_SHORT);
    }
}
