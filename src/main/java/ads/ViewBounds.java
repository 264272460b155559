package ads;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

/** Utility methods for extracting view bounds of arbitrarily nested views. */
public final class ViewBounds {
  /**
   * One matrix and one rect per thread, reused across calls so bounds computation allocates
   * nothing after the first call on a thread.
   */
  private static final ThreadLocal<Matrix> matrixPool = new ThreadLocal<Matrix>();
  private static final ThreadLocal<RectF> rectPool = new ThreadLocal<RectF>();

  /**
   * Fills in the given output rectangle with the bounds of the given view within the given
   * coordinate space.
   */
  public static void computeBounds(ViewGroup space, View view, Rect output) {
    // Set the output rectangle to the local bounds.
    output.set(0, 0, view.getWidth(), view.getHeight());

    // Fetch or init the pooled temp matrix.
    Matrix matrix = matrixPool.get();
    if (matrix == null) {
      matrix = new Matrix();
      matrixPool.set(matrix);
    } else {
      // A reused matrix still holds the previous call's transform and must be reset before
      // concatenating.
      matrix.reset();
    }

    // Recursively compute the matrix from the view through the coordinate space.
    concatMatrix(space, view, matrix);

    // Fetch or init the pooled temp rect.
    RectF transform = rectPool.get();
    if (transform == null) {
      transform = new RectF();
      rectPool.set(transform);
    }

    // Map the local bounds into the coordinate space containing the given view.
    transform.set(output);
    // mapRect yields the axis-aligned box around the transformed rect, so rotated views get a
    // larger enclosing box.
    matrix.mapRect(transform);

    // Round the transformed bounds out into the output integer rect.
    output.set(
        (int) (transform.left + 0.5f),
        (int) (transform.top + 0.5f),
        (int) (transform.right + 0.5f),
        (int) (transform.bottom + 0.5f));
  }

  /** Concatenates the given matrix with the transform of the given view within space. */
  private static void concatMatrix(ViewParent space, View view, Matrix matrix) {
    ViewParent parent = view.getParent();
    // Recursion stops at the coordinate space or at a parent that is not a View, so ancestors are
    // applied outermost first.
    if (parent instanceof View && parent != space) {
      View parentView = (View) parent;
      concatMatrix(space, parentView, matrix);

      // Add the parent's scroll offset.
      matrix.preTranslate(-parentView.getScrollX(), -parentView.getScrollY());
    }

    // Add this view's offset within the parent, if any.
    matrix.preTranslate(view.getLeft(), view.getTop());

    // Concatenate the view's matrix into the output matrix.
    if (!view.getMatrix().isIdentity()) {
      // Only non-identity view matrices are concatenated, which saves work for untransformed
      // views.
      matrix.preConcat(view.getMatrix());
    }
  }
}
