/*
 * Base for response sinks. setResponseData stores the raw bytes and treats a top-level JSON object
 * as an error that carries a message. Any other non-empty text goes to the subclass's parseBody.
 * The public code, success and message fields are filled by those steps and read through the
 * getters.
 */
package app.list.paged;

import android.text.TextUtils;

import com.brivivia.framework.debug.LogUtil;
import com.brivivia.framework.http.ResponsePackage;

import org.json.JSONObject;

// Holds the raw response with its code, success flag and message.
public abstract class BaseResponse implements ResponsePackage {
    public int code;
    public byte[] rawData;
    public boolean success;
    public String message;

    public abstract void parseBody(String resultStr);

    public int getCode() {
        return this.code;
    }

    public boolean isSuccess() {
        return this.success;
    }

    /**
     * True only when setResponseData got null or was never called; an empty byte array still
     * counts as data.
     */
    public boolean hasNoData() {
        return this.rawData == null;
    }

    public String getMessage() {
        // An empty message falls back to fixed text, chosen by the success flag.
        return TextUtils.isEmpty(this.message) ? isSuccess() ? "result_ok" : "连接失败" : this.message;
    }

    @Override
    public void setResponseData(byte[] responseData) {
        this.rawData = responseData;
        if (responseData != null && responseData.length > 0) {
            try {
                // Decodes with the platform default charset.
                String resultStr = new String(this.rawData);
                LogUtil.d("response", resultStr);
                if (!TextUtils.isEmpty(resultStr)) {
                    // A JSON object instead of the expected array signals an error.
                    if (resultStr.startsWith("{")) {
                        JSONObject json = new JSONObject(resultStr);
                        setSuccess(false);
                        setMessage(json.optString("message", "网络请求失败"));
                        return;
                    }
                    parseBody(resultStr);
                }
            } catch (Exception e) {
                // A parse failure leaves the fields as far as they had been set.
                e.printStackTrace();
            }
        }
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
