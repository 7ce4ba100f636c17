/* Stand-in for the device-identifier (MSA) service, which is not available here: it reports ids read from this device. */
package com.bun.miitmdid.core;

import android.content.Context;
import android.provider.Settings;

import com.bun.supplier.IIdentifierListener;
import com.bun.supplier.IdSupplier;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class MdidSdkHelper {
    /**
     * Reads the device's ANDROID_ID as the oaid, and derives the vendor and app ids from it; with
     * no ANDROID_ID the ids are null and support is false. Returns 0.
     */
    public static int InitSdk(Context context, boolean isLog, IIdentifierListener listener) {
        final String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        final String packageName = context.getPackageName();
        listener.OnSupport(androidId != null, new IdSupplier() {
            public String getOAID() {
                return androidId;
            }

            public String getVAID() {
                return derive("vaid:" + androidId);
            }

            public String getAAID() {
                return derive(packageName + ":" + androidId);
            }

            private String derive(String seed) {
                return androidId == null ? null : UUID.nameUUIDFromBytes(seed.getBytes(StandardCharsets.UTF_8)).toString();
            }
        });
        return 0;
    }
}
