/*
 * Function codes; only the unknown code is defined.
 */
package app.config.code;

public enum FunCode {
    UNKNOWN_FUNCODE
}
