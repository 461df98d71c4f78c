// Stand-in for the Aliyun push network layer's anet.channel.util.Utils: the application context, set by PushServiceFactory.init.
package anet.channel.util;

import android.content.Context;

public class Utils {
    public static volatile Context context;
}
