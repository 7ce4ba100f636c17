/*
 * Contract for a handler that turns string parameters into a PayResponse.
 */
package app.net.handler.api;

import app.net.response.PayResponse;

public interface PayHandler {
    PayResponse process(String... params);
}
