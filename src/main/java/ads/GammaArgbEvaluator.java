/*
 * Animator evaluator for ARGB colour ints, handed out as one shared instance by getInstance.
 */
package ads;

import android.animation.TypeEvaluator;

public final class GammaArgbEvaluator implements TypeEvaluator {
    private static final GammaArgbEvaluator INSTANCE = new GammaArgbEvaluator();

    public static GammaArgbEvaluator getInstance() {
        return INSTANCE;
    }

    // Blends two ARGB colours, interpolating the colour channels in linear (gamma 2.2) space.
    @Override
    public final Object evaluate(float fraction, Object startValue, Object endValue) {
        // Both values must be Integer colour ints, or the casts throw ClassCastException.
        int startColor = (Integer) startValue;
        // Alpha stays linear; only the three colour channels go through the 2.2 power.
        float startAlpha = ((startColor >> 24) & 255) / 255.0f;
        int endColor = (Integer) endValue;
        float startRed = (float) Math.pow(((startColor >> 16) & 255) / 255.0f, 2.2);
        float startGreen = (float) Math.pow(((startColor >> 8) & 255) / 255.0f, 2.2);
        float startBlue = (float) Math.pow((startColor & 255) / 255.0f, 2.2);
        float endRed = (float) Math.pow(((endColor >> 16) & 255) / 255.0f, 2.2);
        float endGreen = (float) Math.pow(((endColor >> 8) & 255) / 255.0f, 2.2);
        float endBlue = (float) Math.pow((endColor & 255) / 255.0f, 2.2);
        // The 0.4545… exponent is 1/2.2, undoing the earlier power before rescaling to 0..255;
        // black to white at fraction 0.5 gives 0.5^0.4545 ≈ 0.73, so each channel becomes about
        // 186 rather than 128.
        float red = (float) Math.pow(startRed + (endRed - startRed) * fraction, 0.45454545454545453) * 255.0f;
        float green = (float) Math.pow(startGreen + (endGreen - startGreen) * fraction, 0.45454545454545453) * 255.0f;
        float blue = (float) Math.pow(startBlue + fraction * (endBlue - startBlue), 0.45454545454545453) * 255.0f;
        // Alpha is interpolated linearly, rounded and shifted straight into the top byte.
        int alpha = Math.round((startAlpha + (((endColor >> 24) & 255) / 255.0f - startAlpha) * fraction) * 255.0f) << 24;
        // Each channel is rounded and shifted into its byte before the four are ORed together.
        return Math.round(red) << 16 | alpha | Math.round(green) << 8 | Math.round(blue);
    }
}
