/*
 * Flattens a request's parameter map into parallel key and value arrays plus a label. It writes
 * them as a header-framed record with field ids 1 to 3, which StringMapParcelableCreator reads
 * back.
 */
package ads;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Map;

@KeepAnnotation
public final class StringMapParcelable extends AbstractSafeParcelable {
  public static final Parcelable.Creator<StringMapParcelable> CREATOR = new StringMapParcelableCreator();
  private final String label;
  private final String[] keys;
  private final String[] values;


  public final void writeToParcel(Parcel parcel, int position) {
    int start = ParcelWriter.beginObjectHeader(parcel, 20293);
    ParcelWriter.writeString(parcel, 1, this.label);
    ParcelWriter.writeStringArray(parcel, 2, this.keys);
    ParcelWriter.writeStringArray(parcel, 3, this.values);
    ParcelWriter.finishObjectHeader(parcel, start);
  }

  public final static StringMapParcelable fromMap(HttpRequest httpRequest) {
    Map<String, String> parameters = httpRequest.getParameters();
    String[] mapKeys = new String[parameters.size()];
    String[] mapValues = new String[parameters.size()];
    int index = 0;

    // Entry order follows the map's entrySet iteration, and keys[i] and values[i] always come from
    // the same entry. An empty map gives two empty arrays.
    for (Map.Entry<String, String> entry : parameters.entrySet()) {
      mapKeys[index] = entry.getKey();
      mapValues[index] = entry.getValue();
      index++;
    }
    return new StringMapParcelable(httpRequest.label, mapKeys, mapValues);
  }

  StringMapParcelable(String label, String[] keys, String[] values) {
    this.label = label;
    this.keys = keys;
    this.values = values;
  }
}
