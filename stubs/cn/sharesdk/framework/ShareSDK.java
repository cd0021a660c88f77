/* Stand-in for ShareSDK: the share service is not rebuilt; OnekeyShare uses Android's chooser. */
package cn.sharesdk.framework;

import android.content.Context;

public class ShareSDK {

    /** Nothing to set up: this stand-in holds no platforms, keys or sessions. */
    public static void initSDK(Context context) {
    }
}
