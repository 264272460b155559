package ads;

import java.util.Map;

/**
 * Adds the native ad options, the custom targeting and the mediation tag checks on top of the
 * targeting data.
 */
public interface AdRequestInfo2 extends LocationInfo {
  public boolean hasTagThree();
  public boolean hasTagSix();
  public boolean hasTagTwoOrSix();
  public AdRequestParams2 buildRequestParameters();
  public Map<String, Boolean> getCustomTargeting();
  public boolean hasTagOneOrSix();
}
