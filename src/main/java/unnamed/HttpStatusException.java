/*
 * The exception is checked, through IOException. Its message is "HTTP " plus the code, so 404
 * gives "HTTP 404".
 */
package unnamed;

import java.io.IOException;

/** A server answer outside 2xx, with its status code. */
public final class HttpStatusException extends IOException {
    public final int code;

    public HttpStatusException(int code) {
        super("HTTP " + code);
        this.code = code;
    }
}
