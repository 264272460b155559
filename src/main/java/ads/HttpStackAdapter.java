/*
 * Adapts a LegacyHttpStack to HttpStackAdapter2 by running the request on the client and
 * converting the resulting HttpResponse into an HttpResponseWrapper. The wrapper holds the status
 * code, the headers in response order and, when there is an entity, its length and content stream.
 * Connect timeouts become SocketTimeoutException, and every throwable is rethrown through
 * sneakyThrow, so the method declares no checked exceptions.
 */
package ads;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Map;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;
import org.apache.http.conn.ConnectTimeoutException;

final class HttpStackAdapter extends HttpStackAdapter2 {
   private final LegacyHttpStack client;

   HttpStackAdapter(LegacyHttpStack client) {
      this.client = client;
   }

   @Override
   public final HttpResponseWrapper executeRequest(HttpRequest<?> request, Map<String, String> map)  {
      try {
         HttpResponse response;
         try {
            // performRequest declares no checked exceptions; this keeps the catch below legal
            if (false) {
               throw (ConnectTimeoutException) null;
            }
            response = this.client.performRequest(request, map);
         } catch (ConnectTimeoutException e) {
            // Only the message is carried over, so callers see a single timeout type.
            throw new SocketTimeoutException(e.getMessage());
         }

         StatusLine statusLine = response.getStatusLine();
         int statusCode = statusLine.getStatusCode();
         Header[] allHeaders = response.getAllHeaders();
         ArrayList<HttpHeader> headers = new ArrayList<>(allHeaders.length);
         Header[] headerArray = allHeaders;
         int headerCount = allHeaders.length;

         for(int i = 0; i < headerCount; ++i) {
            Header header = headerArray[i];
            headers.add(new HttpHeader(header.getName(), header.getValue()));
         }

         // With no entity, the wrapper carries only the status and the headers.
         if (response.getEntity() == null) {
            return new HttpResponseWrapper(statusCode, headers);
         } else {
            long contentLength = response.getEntity().getContentLength();
            // Rejects lengths that change when cast to int: 3,000,000,000 casts to -1,294,967,296
            // and fails the check. An unknown length of -1 casts to -1 and passes.
            if ((int) contentLength != contentLength) {
               throw new IOException((new StringBuilder(40)).append("Response too large: ").append(contentLength).toString());
            } else {
               return new HttpResponseWrapper(statusCode, headers, (int)response.getEntity().getContentLength(), response.getEntity().getContent());
            }
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows any throwable, checked ones included, without declaring it
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is erased at run time, so the original throwable is thrown unchanged and no
      // ClassCastException occurs.
      throw (T) thrown;
   }
}
