package core.net.request;

import app.list.paged.ApiResponse;

/** 同步请求: the ad-attribution config of a channel, fetched when the channel is set; one attempt. */
public class ChannelRequest extends ApiResponse {
    public static final int CMD = 102;
    private String config;

    /**
     * The request is sent as it is built; read getConfig once this returns.
     */
    public ChannelRequest setChannelId(String channelId) {
        requestData(new SdkRequest(), SdkRequest.command(CMD, "adchannelid", channelId));
        return this;
    }

    @Override
    public boolean onDataMessage(int cmdCode, String dataStr, String message) {
        // Stored before the base class handles the answer, so it is kept whatever that returns.
        config = dataStr;
        return super.onDataMessage(cmdCode, dataStr, message);
    }

    /** {"adtype": "toutiao"|"gdt", "params": "..."}; null when the request failed. */
    public String getConfig() {
        return config;
    }
}
