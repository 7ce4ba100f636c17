/*
 * Sends a signed, RSA-encrypted request in one exchange and accepts the reply only when its
 * signature verifies. It replaces the base `process` with its own chain: encode the first
 * parameter, encrypt it with the configured public key, and post it once. The reply is then
 * decoded and its signature checked before the usual responseCode split into error or success
 * results. Any throwable along the way is reported and returned as a timeout result.
 */
package app.net.handler;

import com.ipaynow.plugin.utils.StringUtils;

import app.config.ExceptionReporter;
import app.config.PayConfig;
import app.config.result.ErrorCode;
import app.config.result.ResponseCode;
import app.crypto.RsaEncryptor;
import app.crypto.RsaVerifier;
import app.log.Logger;
import app.net.HandlerConfig;
import app.net.response.PayResponse;
import app.util.codec.MessageCodec;

import java.util.HashMap;

/**
 * 通过签名的模式的处理器
 */
public class SignedRequestHandler extends BaseRequestHandler {


    public SignedRequestHandler(HandlerConfig handlerConfig) {
        super(handlerConfig);
    }

    @Override
    public String buildRequestData(String... param) {
        // Returns null. This class's own process does not call it.
        return null;
    }

    @Override
    public PayResponse process(String... params) {
        try {
            // Only the first parameter is used. If none is passed, the exception lands in the
            // catch below and becomes a timeout result.
            String reqData = params[0];
            Logger.debug("调用了SK001接口");
            String signData = MessageCodec.encode(reqData);
            Logger.debug(signData);
            String rsaData = RsaEncryptor.encryptBlocks(PayConfig.RsaKeys.getPublicKey(), signData.getBytes());
            Logger.debug("请求的原始报文 = " + rsaData);
            // A retry count of 1 means a single attempt, with no resend.
            String respData = postWithRetry(1, PayConfig.ServerUrls.getServerAddressForMode(), rsaData);
            if (StringUtils.isBlank(respData)) {
                return handleTimeout();
            }
            HashMap<String, String> respParams = MessageCodec.decode(respData);
            // The signature is checked against content rebuilt from the decoded fields, together
            // with the "signature" field.
            String signContent = MessageCodec.buildSignContent(respParams);
            Logger.debug("验签的报文 = " + signContent);
            // 验证签名，验证通过才认为交易 成功
            boolean verified = RsaVerifier.verifySignature(signContent, respParams.
                    get("signature"), PayConfig.RsaKeys.getPublicKey());
            if (!verified) {
                // 验证签名失败，按签名失败处理
                ErrorCode ec = ErrorCode.PE011;
                return handleError(ec.name(), ec.getDescription());
            } else {
                Logger.debug("收到的报文 = " + respData);
                String respCode = respParams.get("responseCode");
                // Same rule as isNotSuccess: anything other than the success code, including a
                // missing code, goes to the error path.
                return !StringUtils.isEquals(ResponseCode.SUCCESS.getCode(), respCode) ? this.handleErrorResponse(respParams) : this.handleSuccess(respParams);
            }
        } catch (Throwable e) {
            e.printStackTrace();

            ExceptionReporter.report(Thread.currentThread(), e);

            // Encoding, crypto, network and parse failures all end up with the same timeout status
            // and PE002 code.
            return this.handleTimeout();
        }
    }
}
