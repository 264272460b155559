/*
 * Immutable ad size that holds either a concrete width and height or one of several sizeless
 * kinds. The factory methods choose the kind, and the is-methods test it.
 */
package ads;

@KeepAnnotation
public final class AdSizeState {
  private static final int KIND_EMPTY = 0;
  private static final int KIND_VALID = 1;
  private static final int KIND_DEFERRED = 2;
  private static final int KIND_BLOCKED = 3;
  private static final int KIND_PENDING = 4;

  /**
   * Only create(int, int) and a config with no flags set store real dimensions; the blocked,
   * deferred and empty kinds always carry width and height 0.
   */
  private final int kind;
  public final int width;
  public final int height;

  AdSizeState(int kind, int width, int height) {
    this.kind = kind;
    this.width = width;
    this.height = height;
  }

  public static AdSizeState create() {
    return new AdSizeState(KIND_EMPTY, 0, 0);
  }

  public static AdSizeState create(int width, int height) {
    return new AdSizeState(KIND_VALID, width, height);
  }

  /**
   * Flags are checked in priority order: blocked beats deferred, and deferred beats empty. A
   * config with none of them set becomes a valid size from its own width and height.
   */
  public static AdSizeState create(AdConfig sizeSpec) {
    if (sizeSpec.blocked) {
      return new AdSizeState(KIND_BLOCKED, 0, 0);
    } else if (sizeSpec.deferred) {
      return new AdSizeState(KIND_DEFERRED, 0, 0);
    } else if (sizeSpec.empty) {
      return create();
    }
    return create(sizeSpec.width, sizeSpec.height);
  }

  public final boolean isEmpty() {
    return kind == KIND_EMPTY;
  }

  public final boolean isBlocked() {
    return kind == KIND_BLOCKED;
  }

  public final boolean isPending() {
    return kind == KIND_PENDING;
  }

  public final boolean isDeferred() {
    return kind == KIND_DEFERRED;
  }


}
