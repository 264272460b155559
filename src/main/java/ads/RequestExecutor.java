package ads;

/**
 * Performs one HTTP request, failing with AdLoadException.
 */
public abstract interface RequestExecutor
{
  public abstract HttpResponse executeRequest(HttpRequest<?> request)
    throws AdLoadException;
}
