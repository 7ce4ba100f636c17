package app.net.response;

import app.config.code.FunCode;
import app.config.code.ServiceCode;
import app.config.result.HandleStatus;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Carries the outcome of a handler call: status, server response code, error code and message, and
 * the raw reply map. Each field starts unknown or null until a handler sets it. The class is
 * Serializable, so it can be passed along as a single object.
 */
public class PayResponse implements Serializable {
    public ServiceCode serviceCode;
    /**
     * Defaults to the unknown marker because handlers do not set it.
     */
    public FunCode funCode = FunCode.UNKNOWN_FUNCODE;// 功能号码
    public HandleStatus status = HandleStatus.HANDLE_UNKNOWN;
    public String respCode = null;
    public String errorCode = null;
    public String respMsg = null;
    /**
     * Holds the whole decoded reply map on success or server error. It stays null for timeouts and
     * local errors unless an earlier call on the same instance set it.
     */
    public HashMap<String, String> params = null;

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // The params map is appended last through its own toString, and null fields print as
        // "null".
        buffer.append("service_code= ").append(serviceCode).append("\n")
                .append("funcode= ").append(funCode).append("\n")
                .append("status= ").append(status).append("\n")
                .append("respCode= ").append(respCode).append("\n")
                .append("errorCode=").append(errorCode).append("\n")
                .append("respMsg= ").append(respMsg).append("\n")
                .append(params);
        return buffer.toString();
    }

}
