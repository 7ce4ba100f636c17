package app.navigation;

import android.content.Context;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.supplier.IIdentifierListener;
import com.bun.supplier.IdSupplier;

/**
 * The device ids (oaid, vaid, aaid) from the device-id service. Requests wait on this object until
 * it is ready: once the ids arrive or the lookup fails, every waiter is woken.
 */
public class DeviceIdHelper implements IIdentifierListener {
    private static final DeviceIdHelper instance = new DeviceIdHelper();
    private String oaid = "";
    private String vaid = "";
    private String aaid = "";
    /**
     * ready and the ids are guarded by this object's monitor.
     */
    private boolean ready;

    public static DeviceIdHelper getInstance() {
        return instance;
    }

    /** Asks the service for the ids. */
    public void start(Context context) {
        try {
            // Any Throwable, including a missing library class, still marks the helper ready, with
            // empty ids.
            MdidSdkHelper.InitSdk(context, true, this);
        } catch (Throwable e) {
            OnSupport(false, null);
        }
    }

    @Override
    public synchronized void OnSupport(boolean isSupport, IdSupplier supplier) {
        // A null supplier leaves the ids as they were, which is "" on the first call.
        if (supplier != null) {
            oaid = supplier.getOAID() == null ? "" : supplier.getOAID();
            vaid = supplier.getVAID() == null ? "" : supplier.getVAID();
            aaid = supplier.getAAID() == null ? "" : supplier.getAAID();
        }
        // ready is set even on failure, so a waiter never blocks forever on an unsupported device.
        ready = true;
        // Wakes every thread waiting on this instance, not just one.
        notifyAll();
    }

    public synchronized boolean isReady() {
        return ready;
    }

    public synchronized String getOaid() {
        return oaid;
    }

    public synchronized String getVaid() {
        return vaid;
    }

    public synchronized String getAaid() {
        return aaid;
    }
}
