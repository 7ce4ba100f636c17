/*
 * Process-wide string key-value store backed by a DiskCache in PathConfig.configDir, which
 * DeviceUtil uses to keep a second copy of the device UUID. The store is opened once, during the
 * first getInstance call; if that fails it stays null, reads return "" and writes are dropped.
 */
package app.device;

import android.text.TextUtils;

import java.io.File;

public class KeyValueCache {
    public static KeyValueCache instance;
    public static DiskCache store;

    public static synchronized KeyValueCache getInstance() {
        if (null == instance) {
            if (null == store) {
                try {
                    // Reading configDir loads PathConfig, whose initializers need AppConfig's
                    // context.
                    store = DiskCache.open(new File(PathConfig.configDir));
                } catch (Exception e) {
                }
            }
            instance = new KeyValueCache();
        }
        return instance;
    }

    public String getUuid() {
        String uuid = store == null ? "" : store.get("key_uuid");
        if (TextUtils.isEmpty(uuid)) {
            uuid = "";
        }
        return uuid;
    }

    public void setUuid(String uuid) {
        if (store != null) {
            store.put("key_uuid", uuid);
        }
    }

    public String getString(String key) {
        return store == null ? "" : store.get(key);
    }

    public void putString(String key, String value) {
        if(store != null) {
            store.put(key, value);
        }
    }
}
