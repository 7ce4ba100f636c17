/*
 * Holds process-wide payment configuration: server addresses and an RSA public key read from a
 * native library, a run mode that picks among them, and a fixed list of parameter names. Each
 * nested class loads its values in its own static initializer on first use. The getters read
 * RunMode.mode on every call, so changing the mode later switches their results without reloading
 * anything.
 */
package app.config;

import android.content.Context;
import android.util.Log;

import com.ipaynow.plugin.utils.NativeUtils;

import java.util.ArrayList;

public final class PayConfig {
    public static Context appContext;
    public static ArrayList<String> paramNames;

    public static class ServerUrls {
        public static final String backupAddress;
        public static final String backupAddressAlt;
        public static final String serverAddress;
        public static final String serverAddressPu;
        public static final String serverAddressTu;
        public static final String serverAddressVzTu;

        /**
         * Mode 1 picks one host, modes 2 and 3 share a second, and mode 0 or any other value falls
         * to a third.
         */
        public static String getSyncExceptionUrl() {
            int mode = RunMode.mode;
            return mode == 1 ? "https://pay.payments.example/api_release/sdk/syncException" : (mode == 2 || mode == 3) ? "https://dby.payments.example/api/payment/sdk/syncException" : "https://pay.payments.example/sdk/syncException";
        }

        public static String getBackupAddressForMode() {
            int mode = RunMode.mode;
            // Modes 2 and 3 use backupAddressAlt; mode 0, mode 1 and any other value use
            // backupAddress.
            return mode != 0 ? (mode == 1 || !(mode == 2 || mode == 3)) ? backupAddress : backupAddressAlt : backupAddress;
        }

        public static String getServerAddressForMode() {
            int mode = RunMode.mode;
            // Mode 0 maps to serverAddress, 1 to serverAddressPu, 2 to serverAddressTu and 3 to
            // serverAddressVzTu; any other value falls back to serverAddress.
            return mode != 0 ? mode != 1 ? mode != 2 ? mode != 3 ? serverAddress : serverAddressVzTu : serverAddressTu : serverAddressPu : serverAddress;
        }

        static {
            // Addresses read before a failure are kept; the rest stay empty
            String server = "";
            String serverPu = "";
            String serverTu = "";
            String serverVzTu = "";
            String backup = "";
            String backupAlt = "";
            try {
                // Loading the library inside the try lets a missing library, an Error, land in the
                // Throwable catch instead of failing class setup.
                System.loadLibrary("plugin_phone");
                server = NativeUtils.getContent("ISU");
                serverPu = NativeUtils.getContent("ISPU");
                serverTu = NativeUtils.getContent("ISTU");
                serverVzTu = NativeUtils.getContent("ISVZTU");
                backup = NativeUtils.getContent("IU");
                backupAlt = NativeUtils.getContent("ITU");
            } catch (Throwable e) {
                Log.e("payplugin error", "获取服务器地址失败");
            }
            // Assigning the finals after the try sets each one exactly once, as Java requires for
            // a blank final, whether or not a lookup failed.
            serverAddress = server;
            serverAddressTu = serverTu;
            serverAddressPu = serverPu;
            serverAddressVzTu = serverVzTu;
            backupAddress = backup;
            backupAddressAlt = backupAlt;
        }
    }

    /** Selects which set of addresses and keys is used. */
    public static final class RunMode {
        /**
         * Defaults to 0 and is read by every getter at each call, so it can be changed at any
         * time.
         */
        public static int mode;
    }

    public static final class RsaKeys {
        public static final String publicKey;

        static {
            String key;
            try {
                System.loadLibrary("plugin_phone");
                // The result of this lookup is discarded; only the next lookup sets the key.
                NativeUtils.getContent("MK");
                key = NativeUtils.getContent("RSAK");
            } catch (Throwable unused) {
                // Any failure, including a missing library, leaves the native key empty instead of
                // failing class setup.
                key = "";
            }
            publicKey = key;
        }

        public static String getPublicKey() {
            int mode = RunMode.mode;
            // Modes 1, 2 and 3 return the key written out here; mode 0 and any other value return
            // the key read from the native library.
            return mode != 0 ? (mode == 1 || mode == 2 || mode == 3) ? "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEA1MLevZ7IPgEcx9hQANi1s/jqAYSk//uRoXBXixhMBAj/F07g/PgvFOZ79mR0E8pT1Jhyj1WN/HlahIYenieciJ1P/L8KHZoZR0hKeZ4K8g951AaZbL5B1HnrPpggZ8rNgeo0TsoK3uaWC9eSRW6zEhSR8hE/EE7CrI+eUlji8dFm3kw6MwUfbZpfH/+fePLijTMWl9KL8Nmb+kYjYtQdjiaee/IjNdjnrxlMFJ1ymXU0v4BvCn9uc7JL0PiHDwpyjtYZPX+wtimRNzOfuyXrZr/7yElKnsO3q/OmQ6cmC9qUyf0iaIGbtnVknZtVmozvFMLjxQGUK+z/hGk09pZ0SQIDAQAB" : publicKey : publicKey;
        }
    }

    public static class Switches {
        public static boolean enabled;
    }

    static {
        // Filled once, when PayConfig is first loaded.
        paramNames = new ArrayList<>();
        paramNames.add("$change");
        paramNames.add("payChannelType");
        paramNames.add("mhtOrderTimeOut");
        paramNames.add("outputType");
        paramNames.add("mhtOrderDetail");
        paramNames.add("mhtCharset");
        paramNames.add("mhtLimitPay");
        paramNames.add("mhtSubAppId");
        paramNames.add("mhtReserved");
        paramNames.add("consumerId");
        paramNames.add("consumerName");
    }
}
