package ads;

import java.util.Map;

/**
 * A URL the web view is asked to load, with its request headers.
 */
final class LoadRequest {
  final String url;
  final Map<String, String> headers;

  LoadRequest(String url, Map<String, String> headers) {
    this.url = url;
    this.headers = headers;
  }
}
