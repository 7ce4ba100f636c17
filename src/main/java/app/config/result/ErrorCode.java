/*
 * Error codes, each carrying its display description; one is defined.
 */
package app.config.result;

public enum ErrorCode {
    PE011("验证签名失败");

    private final String description;

    ErrorCode(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }
}
