/*
 * Sends command 101 as a single SdkRequest parameter map. The reply text must parse as a JSON
 * object; if it doesn't, the request fails with a set message and returns false.
 */
package core.net.request;

import org.json.JSONException;
import org.json.JSONObject;

import app.config.ConfigManager;
import app.list.paged.ApiResponse;

/** 同步请求: the SDK's init config, loaded into ConfigManager on success. */
public class InitConfigRequest extends ApiResponse {
    public static final int CMD = 101;

    public InitConfigRequest load() {
        requestData(new SdkRequest(), SdkRequest.command(CMD));
        return this;
    }

    @Override
    public boolean onDataMessage(int cmdCode, String dataStr, String message) {
        try {
            // Config is loaded before the base handler runs, so a parse error skips both. On
            // success the base handler's answer becomes this method's answer.
            ConfigManager.getInstance().load(new JSONObject(dataStr));
            return super.onDataMessage(cmdCode, dataStr, message);
        } catch (JSONException e) {
            setMessage("配置解析失败");
            return false;
        }
    }
}
