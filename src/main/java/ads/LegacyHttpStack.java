/*
 * Performs an HTTP request with extra headers and returns an Apache HttpResponse.
 */
package ads;

import java.util.Map;

import org.apache.http.HttpResponse;

@Deprecated
public interface LegacyHttpStack {

    HttpResponse performRequest(HttpRequest<?> httpRequest, Map<String, String> additionalHeaders);

}
