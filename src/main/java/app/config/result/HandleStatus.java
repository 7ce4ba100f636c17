/*
 * Outcomes of handling a request (unknown, success, network timeout, error), each with a display
 * description.
 */
package app.config.result;

public enum HandleStatus {
    HANDLE_UNKNOWN("未知状态"),
    HANDLE_SUCCESS("处理成功"),
    HANDLE_NET_TIME_OUT("网络超时"),
    HANDLE_ERROR("处理错误");

    private final String description;

    HandleStatus(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }
}
