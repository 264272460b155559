package ads;

import java.util.Map;

/**
 * Adds validity, test, opt-out and personalization flags on top of the targeting data.
 */
public interface AdRequestInfo2 extends LocationInfo {
  public boolean isRequestValid();
  public boolean isTestMode();
  public boolean isOptedOut();
  public AdRequestParams2 getRequestParams();
  public Map<String, Boolean> getExtraFlags();
  public boolean isPersonalized();
}
