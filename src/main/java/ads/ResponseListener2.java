/*
 * Callback interface that receives an AdRequestParams result.
 */
package ads;

public interface ResponseListener2 {

  void onResponse(AdRequestParams result);
}
