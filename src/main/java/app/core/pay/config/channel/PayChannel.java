package app.core.pay.config.channel;

/** The optional pay channels whose libraries may be absent, with their channel codes. */
public enum PayChannel {
    /**
     * Channel codes are strings and are compared as text.
     */
    BAIDU_PAY("20"),
    QQ_PAY("25"),
    UPMP("11");

    private final String code;

    PayChannel(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
