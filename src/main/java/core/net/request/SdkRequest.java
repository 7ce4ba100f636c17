package core.net.request;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;

import app.config.AppConfig;
import app.list.paged.BaseRequest;

/** A request to the SDK's server, at the base URL of the string setting sdk_base_url. */
public class SdkRequest extends BaseRequest {
    @Override
    public String getBaseUrl() {
        Context context = AppConfig.getContext();
        // If the package has no sdk_base_url string, getIdentifier gives 0 and getString throws.
        return context.getString(context.getResources().getIdentifier("sdk_base_url", "string", context.getPackageName()));
    }

    /** One command's parameters: cmd, then key, value pairs. */
    public static ArrayList<HashMap<String, Object>> command(int cmd, Object... keyValues) {
        HashMap<String, Object> params = new HashMap<>();
        // cmd is put first, so a "cmd" key among the pairs overwrites it.
        params.put("cmd", cmd);
        // Pairs are read two at a time and keys must be Strings; an odd trailing key is dropped.
        // Example: command(102, "adchannelid", "7") gives [{cmd=102, adchannelid=7}].
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            params.put((String) keyValues[i], keyValues[i + 1]);
        }
        ArrayList<HashMap<String, Object>> list = new ArrayList<>();
        list.add(params);
        return list;
    }
}
