package app.config.code;

/** The service a response belongs to; no handler here sets one. */
public enum ServiceCode {
}
