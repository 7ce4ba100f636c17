package com.qq.gdt.action.net;

/** The report endpoint's answer; code 0 means the records were taken. */
public class ReportResult {
    private final int code;

    /**
     * ReportSender passes -1 when the response body has no code field.
     */
    public ReportResult(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
