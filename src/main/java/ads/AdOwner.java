package ads;

/**
 * A future that owns a value and completes with it when told the value's state has changed.
 */
abstract class AdOwner<T> extends BlockingFuture<T> {
  final T state;

  AdOwner(T state) {
    this.state = state;
  }

  final void notifyStateChanged(T value) {
    set(value);
  }
}
