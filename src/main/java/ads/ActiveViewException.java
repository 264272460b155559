/*
 * Unchecked exception type that only hands its message to AndroidRuntimeException.
 */
package ads;

import android.util.AndroidRuntimeException;

final class ActiveViewException extends AndroidRuntimeException
{
  public ActiveViewException(String message)
  {
    super(message);
  }
}
