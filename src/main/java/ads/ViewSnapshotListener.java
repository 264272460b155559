/*
 * Receives each ViewSnapshot that ActiveViewUnit2 delivers after a visibility check.
 */
package ads;

public interface ViewSnapshotListener {

  void onSnapshot(ViewSnapshot snapshot);
}
