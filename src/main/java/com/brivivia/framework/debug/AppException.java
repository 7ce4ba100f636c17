/*
 * Checked exception that carries only a message.
 */
package com.brivivia.framework.debug;

public class AppException extends Exception {
    public AppException(String message) {
        super(message);
    }
}
