/*
 * Callback interface that receives a ConfigParcel result.
 */
package ads;

public interface ResultCallback {

  public void onResult(ConfigParcel result);
}
