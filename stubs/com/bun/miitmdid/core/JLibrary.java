/* Stand-in for the device-identifier (MSA) service, which is not available here: it reports ids read from this device. */
package com.bun.miitmdid.core;

import android.content.Context;

public class JLibrary {
    /** The real service loads its native part here; the stand-in has none to load. */
    public static void InitEntry(Context context) {
    }
}
