/*
 * Turns a raw list result into a ListPage carrying the stored paging settings; a null or empty
 * list yields null.
 */
package ads;

import java.util.List;

final class ListTransformer implements ResultTransform {
  private final String name;
  private final Integer startIndex, endIndex;
  private final int maxCount;
  private final int pageStart, pageCount;
  private final int flags;
  private final boolean enabled;

  ListTransformer(String name, Integer startIndex, Integer endIndex, int maxCount, int pageStart,
      int pageCount, int flags, boolean enabled) {
    this.name = name;
    this.startIndex = startIndex;
    this.endIndex = endIndex;
    this.maxCount = maxCount;
    this.pageStart = pageStart;
    this.pageCount = pageCount;
    this.flags = flags;
    this.enabled = enabled;
  }

  @Override
  public final Object apply(Object list) {
    List rawList = (List) list;
    if (rawList != null) {
      // Empty lists are treated like null so no empty page is built.
      if (rawList.isEmpty()) {
        return null;
      } else {
        // A non-positive maxCount is passed as null, and the sixth argument is pageStart plus
        // pageCount, so 10 and 5 give 15.
        return new ListPage(name, rawList, this.startIndex, this.endIndex,
            this.maxCount > 0 ? this.maxCount : null, this.pageStart + this.pageCount, this.flags,
            this.enabled);
      }
    } else {
      return null;
    }
  }
}
