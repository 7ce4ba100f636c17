package app.config;

import com.brivivia.sdk.common.entity.ChlConfInfo;
import com.brivivia.sdk.common.entity.OtherConfigInfo;
import com.brivivia.sdk.common.entity.ServiceInfo;
import com.brivivia.sdk.common.pay.entity.PayTypeInfo;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import app.pay.state.PayTypeManager;

/**
 * The server's init config, loaded at SuQuSDK.init: channel branding, further settings, the
 * service contact, the pay types (handed to PayTypeManager) and the feature switches. A part the
 * config lacks reads as null.
 */
public class ConfigManager {
    private static final ConfigManager instance = new ConfigManager();
    /**
     * The fields are volatile so a load on one thread is seen by readers on others. Each part is
     * replaced separately, so a reader during a load can see old and new parts mixed.
     */
    private volatile ChlConfInfo chlConfInfo;
    private volatile OtherConfigInfo otherConfigInfo;
    private volatile ServiceInfo serviceInfo;
    private volatile JSONObject switches = new JSONObject();

    public static ConfigManager getInstance() {
        return instance;
    }

    /**
     * Every call replaces all parts. optJSONObject gives null for an absent key, and that null is
     * what fromJson receives.
     */
    public void load(JSONObject config) {
        chlConfInfo = ChlConfInfo.fromJson(config.optJSONObject("chlConf"));
        otherConfigInfo = OtherConfigInfo.fromJson(config.optJSONObject("otherConf"));
        serviceInfo = ServiceInfo.fromJson(config.optJSONObject("service"));
        JSONObject switchConf = config.optJSONObject("switches");
        // Missing switches become an empty object, so every switch then reads as on.
        switches = switchConf == null ? new JSONObject() : switchConf;
        List<PayTypeInfo> payTypes = new ArrayList<>();
        JSONArray types = config.optJSONArray("payTypes");
        // A missing payTypes array leaves the list empty, which replaces any earlier pay types.
        for (int i = 0; types != null && i < types.length(); i++) {
            payTypes.add(PayTypeInfo.fromJson(types.optJSONObject(i)));
        }
        PayTypeManager.setPayTypes(payTypes);
        // optInt gives 0 when payMode is absent or not a number.
        PayTypeManager.setPayMode(config.optInt("payMode"));
    }

    public ChlConfInfo getChlConfInfo() {
        return chlConfInfo;
    }

    public OtherConfigInfo getOtherConfigInfo() {
        return otherConfigInfo;
    }

    public ServiceInfo getServiceInfo() {
        return serviceInfo;
    }

    /** A switch is on unless the config turns it off. */
    public boolean isSwitchOn(String name) {
        // This returns true when the switch is absent or cannot be read as a boolean.
        return switches.optBoolean(name, true);
    }
}
