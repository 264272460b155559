package ads;

import java.io.InputStream;
import java.util.List;

/**
 * Status code, headers and the unread body stream of one HTTP response; a response without a body
 * has a null stream and a length of -1.
 */
public final class HttpResponseWrapper {
    public final int statusCode;
    public final List<HttpHeader> headers;
    public final int contentLength;
    public final InputStream content;

    public HttpResponseWrapper(int statusCode, List<HttpHeader> headers) {
        this(statusCode, headers, -1, null);
    }

    public HttpResponseWrapper(int statusCode, List<HttpHeader> headers, int contentLength,
                               InputStream content) {
        this.statusCode = statusCode;
        this.headers = headers;
        this.contentLength = contentLength;
        this.content = content;
    }
}
