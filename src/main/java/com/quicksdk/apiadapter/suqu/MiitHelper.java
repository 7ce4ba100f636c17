/*
 * Requests device identifiers from the MSA library and relays them to an AppIdsUpdater.
 * getDeviceIds starts the library through MdidSdkHelper with this object as its listener. The
 * library then calls OnSupport, which reads the three ids from the supplier and hands them to the
 * updater given to the constructor.
 */
package com.quicksdk.apiadapter.suqu;

import android.content.Context;
import android.util.Log;

import com.bun.miitmdid.core.MdidSdk;
import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.supplier.IIdentifierListener;
import com.bun.supplier.IdSupplier;

public class MiitHelper implements IIdentifierListener{
    private AppIdsUpdater _listener;

    public MiitHelper(AppIdsUpdater listener)
    {
        _listener= listener;
    }

    private int CallFromReflect(Context context)
    {
        return MdidSdkHelper.InitSdk(context, true, this);
    }

    private int CallFromStaticLib(Context context)
    {
        MdidSdk msa = new MdidSdk();
        return msa.InitSdk(context, this);
    }

    // 获取oaid
    public void getDeviceIds(Context cxt)
    {
        // The returned code is only logged; the ids themselves are delivered through OnSupport,
        // not through this value.
        int errCode = CallFromReflect(cxt);
        Log.d(this.getClass().getSimpleName(), "return value: " + String.valueOf(errCode));
    }

    @Override
    public void OnSupport(boolean isSupport, IdSupplier _supplier)
    {
         // isSupport is not consulted; only a null supplier stops delivery, and a null listener
         // drops the ids silently.
         if (_supplier == null)
        {
            return;
        }

        String oaid = _supplier.getOAID();
        String vaid = _supplier.getVAID();
        String aaid = _supplier.getAAID();

        if(_listener != null)
            _listener.OnIdsAvalid(oaid, vaid, aaid);
    }

    public  interface AppIdsUpdater {
        void OnIdsAvalid(String oaid, String vaid, String aaid);
    }
}
