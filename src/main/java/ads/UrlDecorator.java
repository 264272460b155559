package ads;

import android.net.Uri;
import android.os.Build;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Adds query parameters to the http(s) links (href and src attributes) of an ad's HTML.
 */
final class UrlDecorator {
  private static final Pattern LINK =
      Pattern.compile("((?:href|src)\\s*=\\s*[\"'])(https?://[^\"']+)", Pattern.CASE_INSENSITIVE);

  private UrlDecorator() {}

  /** The parameters added by default: the platform and its API level. */
  static Map<String, String> defaultParams() {
    Map<String, String> params = new LinkedHashMap<>();
    params.put("os", "android");
    params.put("api", String.valueOf(Build.VERSION.SDK_INT));
    return params;
  }

  static String decorate(String html, Map<String, String> params) {
    if (html == null || params.isEmpty()) {
      return html;
    }
    Matcher matcher = LINK.matcher(html);
    StringBuffer decorated = new StringBuffer();
    while (matcher.find()) {
      Uri.Builder builder = Uri.parse(matcher.group(2)).buildUpon();
      for (Map.Entry<String, String> param : params.entrySet()) {
        builder.appendQueryParameter(param.getKey(), param.getValue());
      }
      matcher.appendReplacement(
          decorated, Matcher.quoteReplacement(matcher.group(1) + builder.build()));
    }
    matcher.appendTail(decorated);
    return decorated.toString();
  }
}
