/*
 * Adds a raw-typed item list to the ViewModel contract, so elements need casts.
 */
package ads;

import java.util.List;

public interface ListModel extends ViewModel {
    List getItems();
}
