package app.config.result;

/** The server's response codes; A002 is the failure code the handlers compare by text. */
public enum ResponseCode {
    /**
     * Codes are compared as text through getCode(), not by enum identity.
     */
    SUCCESS("A001");

    private final String code;

    ResponseCode(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
