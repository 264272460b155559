/*
 * Launches MainActivity under Robolectric with native graphics, reads the query row, the character
 * count, the seek bar progress, the query and pattern texts and the ad view's visibility, and
 * prints each of them. It then draws the window's decor view into a bitmap and saves that bitmap
 * as a PNG. Nothing is asserted, so the test fails only if a step throws.
 */
package com.dalsaria.wordplusplus;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start command (see README): starts MainActivity in Robolectric, prints what the screen
 * shows and writes a PNG of its window to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartScreen {

    @Test
    public void start() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        LinearLayout row = activity.findViewById(R.id.queryContainer);
        StringBuilder fields = new StringBuilder();
        for (int i = 0; i < row.getChildCount(); i++) {
            // Each child of the query row is cast to EditText, so a child of any other type throws
            // ClassCastException; the brackets keep empty fields visible as [].
            fields.append('[').append(((EditText) row.getChildAt(i)).getText()).append(']');
        }
        System.out.println("query row:  " + fields);
        System.out.println("count:      " + ((TextView) activity.findViewById(R.id.infoTotalChars)).getText()
                + " (seek bar progress " + ((SeekBar) activity.findViewById(R.id.seekbar)).getProgress() + ")");
        System.out.println("query:      '" + ((TextView) activity.findViewById(R.id.textQueryString)).getText() + "'");
        System.out.println("pattern:    '" + ((TextView) activity.findViewById(R.id.patternString)).getText() + "'");
        int visibility = activity.findViewById(R.id.adView).getVisibility();
        // Any visibility value other than VISIBLE or GONE is reported as invisible.
        System.out.println("ad view:    " + (visibility == View.VISIBLE ? "visible" : visibility == View.GONE ? "gone" : "invisible"));

        View window = activity.getWindow().getDecorView();
        // The size comes from the layout done by setup(); a zero width or height would make
        // createBitmap throw IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        // The target directory must already exist, or FileOutputStream throws
        // FileNotFoundException.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("window:     target/screen.png (" + window.getWidth() + "x" + window.getHeight() + ")");
    }
}
