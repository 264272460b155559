/*
 * Marker interface for images that are Android Animatable, adding no members.
 */
package ads;

import android.graphics.drawable.Animatable;

public interface AnimatedImage extends Animatable {}
