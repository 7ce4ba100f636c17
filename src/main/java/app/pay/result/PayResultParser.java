package app.pay.result;

import java.util.Map;

/** Reads the result map of an Alipay payment. */
public class PayResultParser {
    private final Map<String, String> rawResult;
    private String resultStatus;

    public PayResultParser(Map<String, String> rawResult) {
        this.rawResult = rawResult;
    }

    /**
     * Must run before getResultStatus, which returns null until then or when the map has no
     * resultStatus.
     */
    public void parse() {
        resultStatus = rawResult.get("resultStatus");
    }

    /** 9000 paid, 6001 cancelled, 8000 processing, 6002 network error, anything else failed. */
    public String getResultStatus() {
        return resultStatus;
    }
}
