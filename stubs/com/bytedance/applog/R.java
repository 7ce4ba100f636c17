/* Stand-in for the ad-attribution library (applog), which is not available here: it logs what it is given under the tag "applog". */
package com.bytedance.applog;

import android.content.Context;

public class R {
    public static void init(Context context) {
    }
}
