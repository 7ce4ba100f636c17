/*
 * Base class for payment request handlers that turns a server reply into a `PayResponse`.
 * `process` shows a progress message, then gets the reply text from the subclass's
 * `buildRequestData`. A null reply becomes a timeout result. Otherwise the reply is parsed into a
 * key/value map, and its "responseCode" picks the error path or the success path. All result
 * methods write into the single `response` object made in the constructor and return it. Fields a
 * given method does not set keep whatever earlier calls left there. `postWithRetry` and the
 * error-splitting helpers are shared tools for subclasses.
 */
package app.net.handler;

import android.text.TextUtils;

import app.config.result.ErrorCode;
import app.config.result.HandleStatus;
import app.config.result.ResponseCode;
import app.http.HttpClient;
import app.log.Logger;
import app.net.HandlerConfig;
import app.net.handler.api.PayHandler;
import app.net.response.PayResponse;
import app.util.codec.MessageCodec;

import java.net.URLDecoder;
import java.util.HashMap;

/**
 * 接口处理时基类
 */
public abstract class BaseRequestHandler implements PayHandler {
    public HandlerConfig config = null;
    /**
     * Created once per handler and reused by every result method, so each call mutates and returns
     * this same instance.
     */
    public PayResponse response = null;
    public MessageCodec codec = null;

    public BaseRequestHandler(HandlerConfig handlerConfig) {
        this.config = handlerConfig;
        this.response = new PayResponse();
        this.codec = MessageCodec.getInstance();
    }

    @Override
    public PayResponse process(String... params) {
        PayResponse payResponse;
        // The message is shown before the request is built, so the user sees it while the reply is
        // awaited.
        config.showMessage(getProcessingMessage());
        String respData = buildRequestData(params);
        // Subclasses signal a failed or timed-out exchange by returning null here.
        if (respData == null) {
            return handleTimeout();
        } else {
            HashMap<String, String> respPacket = decodeResponse(respData);
            if (isNotSuccess(respPacket)) {
                payResponse = handleErrorResponse(respPacket);
            } else {
                // Both hooks are empty by default and run in this order before the success result
                // is built.
                this.preProcess(respPacket);
                this.postProcess(respPacket);
                payResponse = handleSuccess(respPacket);
            }
        }

        return payResponse;
    }

    /**
     * 构建请求数据
     */
    public abstract String buildRequestData(String... params);

    /**
     * 处理前进行操作
     *
     * @param respPacket
     */
    public void preProcess(HashMap<String, String> respPacket) {
        // 处理前做的一些操作
    }

    /**
     * 请求处理后的操作
     *
     * @param respPacket
     */
    public void postProcess(HashMap<String, String> respPacket) {
        // 接口交易完成后处理
    }

    /**
     * 处理成功的数据返回
     */
    public PayResponse handleSuccess(HashMap<String, String> respPacket) {
        // Leaves errorCode and respMsg untouched, so they keep any values set earlier on the
        // shared response.
        String respCode = respPacket.get("responseCode");
        this.response.status = HandleStatus.HANDLE_SUCCESS;
        this.response.respCode = respCode;
        this.response.params = respPacket;
        return this.response;
    }

    /**
     * 响应码是否成功返回 ，判断是否返回值是否为单笔成功，判断的处理是与不成功相反的，
     * 所以返回最后的取反
     */
    public boolean isNotSuccess(HashMap<String, String> respPacket) {
        // A packet with no "responseCode" yields null, which never equals the success code, so it
        // counts as not successful.
        return !ResponseCode.SUCCESS.getCode().equals(respPacket.get("responseCode"));
    }

    public String getProcessingMessage() {
        return "订单处理中...";
    }

    public HashMap<String, String> decodeResponse(String respData) {
        return this.codec.parse(respData);
    }

    public PayResponse handleTimeout() {
        this.response.status = HandleStatus.HANDLE_NET_TIME_OUT;
        // respCode holds the status description rather than a server code, because no reply was
        // received.
        this.response.respCode = HandleStatus.HANDLE_NET_TIME_OUT.getDescription();
        this.response.errorCode = "PE002";
        this.response.respMsg = "网络通讯超时";
        return this.response;
    }


    /**
     * 处理返回的错误码
     */
    public PayResponse handleErrorResponse(final HashMap<String, String> respPacket) {
        String respCode = respPacket.get("responseCode");
        // Index 0 of the returned array is the error code and index 1 is the message.
        String[] code = extractError(respCode, respPacket);
        this.response.status = HandleStatus.HANDLE_ERROR;
        this.response.respCode = respCode;
        this.response.errorCode = code[0];
        this.response.respMsg = code[1];
        this.response.params = respPacket;
        return this.response;
    }

    public PayResponse handleError(String errorCode, String errorMsg) {
        this.response.status = HandleStatus.HANDLE_ERROR;
        // Used for locally detected failures, so respCode carries the status description instead
        // of a server code.
        this.response.respCode = HandleStatus.HANDLE_ERROR.getDescription();
        this.response.errorCode = errorCode;
        this.response.respMsg = errorMsg;
        return this.response;
    }


    /**
     * Posts up to maxRetry times, pausing one second after each null or FAILURE reply, and returns
     * the first other reply at once. When every attempt fails, or maxRetry is zero or less, the
     * result is null.
     */
    public String postWithRetry(int maxRetry, String url, String data) {
        String res = null;
        int count = 0;
        while (count < maxRetry) {
            Logger.debug("url = " + url + "     data = " + data);
            res = HttpClient.post(url, data);
            if (null == res || res.equals(HttpClient.FAILURE)) {
                // 重发，但元素交易号不能改变
                count++;
                Logger.debug("重发消息次数:" + count);
                try {
                    // An interrupt during the pause is ignored and the next attempt starts
                    // straight away.
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    // 停顿一秒进行重发
                }
                continue;
            }

            Logger.debug("接收到原报文: " + res);
            return res;
        }

        if (HttpClient.FAILURE.equals(res)) {
            return null;
        } else {
            return res;
        }
    }

    /**
     * 获取错误码和错误信息
     */
    public final String[] extractError(String respCode, HashMap<String, String> respPacket) {
        String[] code;
        if ("A002".equals(respCode)) {
            if (respPacket.containsKey("responseMsg")) {
                code = splitServiceCode(respCode,
                        URLDecoder.decode(respPacket.get("responseMsg")));
                return code;
            }
        } else {
            if (respPacket.containsKey("responseMsg")) {
                code = splitServiceCode(respCode,
                        URLDecoder.decode(respPacket.get("responseMsg")));
                return code;
            }
        }
        return new String[]{ErrorCode.PE011.name(), "未知错误"};
    }

    /**
     * Example: respCode "A002" and message "bad card" become "A002#bad card", which splits to
     * {"A002", "bad card"}. A message such as "X#Y#Z" splits into 3 parts, so the result is
     * {PE011, "X#Y#Z"}. An empty respCode with no '#' leaves one part, which also gives PE011.
     * code must not be null.
     */
    public final String[] splitServiceCode(String respCode, String code) {
        if (!code.contains("#") && !TextUtils.isEmpty(respCode)) {
            code = respCode + "#" + code;
        }
        String[] parts = code.split("#");
        if (parts.length != 2) {
            return new String[]{ErrorCode.PE011.name(), code};
        } else {
            return parts;
        }
    }

}
