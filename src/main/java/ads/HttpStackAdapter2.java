/*
 * Bridges a newer request executor to the legacy Apache HttpClient response type. Subclasses
 * implement executeRequest, and performRequest converts the wrapper it returns into a
 * BasicHttpResponse with an HTTP/1.1 status line, the copied headers and, when a body exists, a
 * streaming entity.
 */
package ads;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.ProtocolVersion;
import org.apache.http.entity.BasicHttpEntity;
import org.apache.http.message.BasicHeader;
import org.apache.http.message.BasicHttpResponse;
import org.apache.http.message.BasicStatusLine;

public abstract class HttpStackAdapter2 implements LegacyHttpStack {
    @Override
    @Deprecated
    public final HttpResponse performRequest(HttpRequest<?> request, Map<String, String> additionalHeaders) {
        HttpResponseWrapper executeRequest = executeRequest(request, additionalHeaders);
        ProtocolVersion protocolVersion = new ProtocolVersion("HTTP", 1, 1);
        // The reason phrase is left empty because the wrapper carries only a numeric status code.
        HttpResponse basicHttpResponse = new BasicHttpResponse(new BasicStatusLine(protocolVersion, executeRequest.statusCode, ""));
        List headerList = new ArrayList<>();
        // Headers are copied in wrapper order, and repeated names stay as separate BasicHeader
        // entries.
        for (HttpHeader httpHeader : Collections.unmodifiableList(executeRequest.headers)) {
            headerList.add(new BasicHeader(httpHeader.name, httpHeader.value));
        }
        basicHttpResponse.setHeaders((Header[]) headerList.toArray(new Header[headerList.size()]));
        InputStream inputStream = executeRequest.content;
        // With no content stream the response gets no entity; otherwise the stream is attached
        // unread, so the caller consumes and closes it.
        if (inputStream != null) {
            BasicHttpEntity basicHttpEntity = new BasicHttpEntity();
            basicHttpEntity.setContent(inputStream);
            // The length comes from the wrapper and is not checked against the stream.
            basicHttpEntity.setContentLength(executeRequest.contentLength);
            basicHttpResponse.setEntity(basicHttpEntity);
        }
        return basicHttpResponse;
    }

    public abstract HttpResponseWrapper executeRequest(HttpRequest<?> httpRequest, Map<String, String> map);
}
