package ads;

import android.location.Location;

import java.util.Date;
import java.util.Set;

/**
 * Targeting information for an ad request.
 */
public interface LocationInfo {
  /**
   * Gets the location to use for the ad request.
   */
  Location getLocation();

  /**
   * Each getter feeds targeting for a single ad request; implementations decide which values are
   * set.
   */
  Date getBirthday();

  public boolean isNonPersonalized();

  public Set<String> getKeywords();

  public boolean isTesting();

  public int getGender();
  
  public int getChildDirectedTreatment();
}
