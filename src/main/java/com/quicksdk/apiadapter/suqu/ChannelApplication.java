/*
 * Application subclass that, when the process starts, initializes the MSA library and asks
 * MiitHelper for device ids. When the ids arrive through the callback, the oaid is stored in
 * AppConfig under "channel_oaid". Any exception from this setup is caught and logged, so
 * application start continues.
 */
package com.quicksdk.apiadapter.suqu;

import android.app.Application;
import android.util.Log;

import com.bun.miitmdid.core.JLibrary;
import com.quicksdk.utility.AppConfig;

public class ChannelApplication extends Application {
    static MiitHelper miitHelper;

    public static void initMsa(Application application) {
        try {
            JLibrary.InitEntry(application);
            miitHelper = new MiitHelper(new MiitHelper.AppIdsUpdater() {
                @Override
                public void OnIdsAvalid(String oaid, String vaid, String aaid) {
                    Log.d("channel.", "oaid: " + oaid + "   vaid: " + vaid + "   aaid:" + aaid);
                    AppConfig.getInstance().addConfigValue("channel_oaid", oaid);
                }
            });
            miitHelper.getDeviceIds(application);
        } catch (Exception e) {
            Log.e("channel.", "init MSA  Erro: " + e.toString());
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initMsa(this);
    }

}
