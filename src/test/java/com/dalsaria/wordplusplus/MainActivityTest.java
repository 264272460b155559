/*
 * Drives MainActivity under Robolectric and checks the screen through its views: the row of
 * one-character fields, the query text, the count text and the seek bar. Helpers set the row
 * through the seek bar and typing and click buttons by id. The tests also set or read the static
 * focusedIndex and the stashes the activity keeps. The last tests cover the word search grid and
 * the banner's reload task, which is counted by walking the main looper's message queue through
 * reflection.
 */
package com.dalsaria.wordplusplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;

/**
 * The screen's jobs, through MainActivity as Robolectric starts it.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private LinearLayout row;

    @Before
    public void start() {
        // These statics outlive an activity, so they are reset before each new one; otherwise one
        // test's focus and stashes would leak into the next.
        MainActivity.focusedIndex = -1;
        MainActivity.pendingSpace = false;
        MainActivity.leftStash.clear();
        MainActivity.rightStash.clear();
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        row = activity.findViewById(R.id.queryContainer);
    }

    private String query() {
        return ((TextView) activity.findViewById(R.id.textQueryString)).getText().toString();
    }

    private String count() {
        return ((TextView) activity.findViewById(R.id.infoTotalChars)).getText().toString();
    }

    private EditText field(int index) {
        return (EditText) row.getChildAt(index);
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
    }

    /** Sets the row to the given characters, one field each, through the seek bar and typing. */
    private void setRow(String characters) {
        ((SeekBar) activity.findViewById(R.id.seekbar)).setProgress(characters.length() - 1);
        // Progress is the field count minus one, so "AB C" sets progress 3 and four fields, each
        // then given its character.
        for (int i = 0; i < characters.length(); i++) {
            field(i).setText(String.valueOf(characters.charAt(i)));
        }
        // Focus is dropped and focusedIndex reset so the next add or remove acts on an edge, not
        // on the last typed field.
        activity.getWindow().getDecorView().clearFocus();
        MainActivity.focusedIndex = -1;
    }

    @Test
    public void startShowsFiveOrSixFieldsWithALetterAndTheirCount() {
        int fields = row.getChildCount();
        assertTrue(fields == 5 || fields == 6);
        assertEquals(String.valueOf(fields), count());
        assertEquals(fields - 1, ((SeekBar) activity.findViewById(R.id.seekbar)).getProgress());
        assertEquals(fields, query().length());
        assertFalse(query().trim().isEmpty());
    }

    @Test
    public void moveLeftThenRightStashesAndBringsBackTheEdgeCharacter() {
        setRow("AB C");
        // Moving left pushes the first character 'A' onto rightStash and pads a blank at the end:
        // "AB C" becomes "B C ".
        click(R.id.imgMoveLeft);
        assertEquals("B C ", query());
        assertEquals(Character.valueOf('A'), MainActivity.rightStash.peek());
        click(R.id.imgMoveLeft);
        assertEquals(" C  ", query());
        // Moving right pops the stash back in front, last pushed first, so two lefts and two
        // rights restore "AB C" with an empty stash.
        click(R.id.imgMoveRight);
        assertEquals("B C ", query());
        click(R.id.imgMoveRight);
        assertEquals("AB C", query());
        assertTrue(MainActivity.rightStash.isEmpty());
        assertEquals("4", count());
    }

    @Test
    public void addPutsABlankAtTheEdgeOrAroundTheFocusedFieldUpToTwenty() {
        setRow("AB");
        // With no focused field, the add buttons put a blank at the start or the end.
        click(R.id.imgAddBegin);
        assertEquals(" AB", query());
        MainActivity.focusedIndex = -1;
        click(R.id.imgAddEnd);
        assertEquals(" AB ", query());
        // With field 1 focused, add-end inserts after it: " AB " becomes " A B "; add-begin then
        // inserts before field 1, giving "  A B ".
        MainActivity.focusedIndex = 1;
        click(R.id.imgAddEnd);
        assertEquals(" A B ", query());
        MainActivity.focusedIndex = 1;
        click(R.id.imgAddBegin);
        assertEquals("  A B ", query());
        assertEquals("6", count());
        assertEquals(5, ((SeekBar) activity.findViewById(R.id.seekbar)).getProgress());

        setRow("ABCDEFGHIJKLMNOPQRST");
        // Already at twenty fields, one more add leaves the count at 20.
        click(R.id.imgAddEnd);
        assertEquals(20, row.getChildCount());
        assertEquals("20", count());
    }

    @Test
    public void removeTakesTheFocusedOrEdgeFieldAndKeepsOne() {
        setRow("ABCD");
        click(R.id.imgRemBegin);
        assertEquals("BCD", query());
        click(R.id.imgRemEnd);
        assertEquals("BC", query());
        setRow("ABCD");
        MainActivity.focusedIndex = 2;
        // Field 2 ('C') is focused, so remove-end takes it rather than 'D', and the focus index is
        // cleared.
        click(R.id.imgRemEnd);
        assertEquals("ABD", query());
        assertEquals(-1, MainActivity.focusedIndex);
        assertEquals("3", count());
        assertEquals(2, ((SeekBar) activity.findViewById(R.id.seekbar)).getProgress());

        setRow("A");
        // With one field left, neither remove button takes it.
        click(R.id.imgRemBegin);
        click(R.id.imgRemEnd);
        assertEquals("A", query());
        assertEquals("1", count());
    }

    @Test
    public void seekBarSetsTheNumberOfFields() {
        setRow("ABC");
        ((SeekBar) activity.findViewById(R.id.seekbar)).setProgress(6);
        // Progress 6 gives seven fields, the new ones blank after "ABC"; progress 1 keeps only the
        // first two.
        assertEquals("ABC    ", query());
        assertEquals("7", count());
        ((SeekBar) activity.findViewById(R.id.seekbar)).setProgress(1);
        assertEquals("AB", query());
        assertEquals("2", count());
    }

    @Test
    public void typingUpperCasesAndMovesOnDeletingPutsABlankBackAndMovesBack() {
        setRow("   ");
        field(1).requestFocus();
        // The position indicator counts from 1, so field 1 shows "2".
        assertEquals("2", ((TextView) activity.findViewById(R.id.infoCurrChar)).getText().toString());
        // Typed text is upper-cased and focus moves on to the next field, whose index goes into
        // focusedIndex.
        field(1).setText("q");
        assertEquals("Q", field(1).getText().toString());
        assertEquals(" Q ", query());
        assertTrue(field(2).isFocused());
        assertEquals(2, MainActivity.focusedIndex);

        field(1).requestFocus();
        // Clearing a field refills it with a blank and moves focus one field back.
        field(1).setText("");
        assertEquals(" ", field(1).getText().toString());
        assertEquals("   ", query());
        assertTrue(field(0).isFocused());
    }

    @Test
    public void touchOutsideTheFocusedFieldDropsTheFocus() {
        field(1).requestFocus();
        // Robolectric's activity does not follow the window's focus: it is told which view has it
        shadowOf(activity).setCurrentFocus(field(1));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.infoCurrChar).getVisibility());
        long now = SystemClock.uptimeMillis();
        // An ACTION_DOWN at (5000, 5000), far outside the focused field, must clear its focus and
        // hide the position indicator.
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5000f, 5000f, 0));
        assertFalse(field(1).hasFocus());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.infoCurrChar).getVisibility());
    }

    @Test
    public void searchListsMatchingWordsKeepsThemForABlankQueryAndClearsThemWhenNoListExists() {
        GridView grid = activity.findViewById(R.id.wordList);
        setRow("  ATE");
        click(R.id.fabSearch);
        // Drains the main looper so any work the search posted runs before the grid is read.
        shadowOf(Looper.getMainLooper()).idle();
        ListAdapter words = grid.getAdapter();
        assertEquals(1, words.getCount());
        assertEquals("state", words.getItem(0));
        assertEquals(2, grid.getNumColumns());
        // Each blank becomes a letter class, the two leading blanks merged into [a-zA-Z]{2}, while
        // typed letters stay literal.
        assertEquals("^[a-zA-Z]{2}ATE$", ((TextView) activity.findViewById(R.id.patternString)).getText().toString());

        setRow("   ");
        click(R.id.fabSearch);
        // A blank query leaves the earlier adapter in place, the very same object.
        assertSame(words, grid.getAdapter());

        // no word list starts with a digit: the old words must not stay as if they matched
        setRow("7UP");
        click(R.id.fabSearch);
        assertNull(grid.getAdapter());
    }

    @Test
    public void bannerFailureHidesTheViewAndPostsOneReloadThatDestroyRemoves() throws Exception {
        // After start-up the banner view is hidden and exactly one reload is waiting.
        shadowOf(Looper.getMainLooper()).idle();
        View adView = activity.findViewById(R.id.adView);
        assertEquals(View.GONE, adView.getVisibility());
        assertEquals(1, pendingReloads());
        // a second failure while the reload waits replaces it rather than adding another
        ((com.google.android.gms.ads.AdView) adView).loadAd(new ads.AdRequestBuilder2().build());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, pendingReloads());

        // Advancing the looper's clock runs delayed tasks as they fall due, so after 26 seconds in
        // all the reload has had its turn.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        assertEquals(1, pendingReloads());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        // the reload ran, failed again and posted the next one: never two at once
        assertEquals(View.GONE, adView.getVisibility());
        assertEquals(1, pendingReloads());

        controller.pause().stop().destroy();
        // Destroying the activity must take the waiting reload out of the queue.
        assertEquals(0, pendingReloads());
    }

    /** Counts the reload tasks waiting in the main queue for the activity's handler. */
    private int pendingReloads() throws Exception {
        // Private fields are read by name, so renaming reloadTask or handler in MainActivity
        // breaks this helper.
        Runnable reloadTask = (Runnable) read(activity, MainActivity.class, "reloadTask");
        Handler handler = (Handler) read(activity, MainActivity.class, "handler");
        MessageQueue queue = Looper.getMainLooper().getQueue();
        int reloads = 0;
        // Walks the queue's pending messages as a linked list, the head in mMessages and each link
        // in next; a message counts only if both its callback and its target match.
        for (Message message = (Message) read(queue, MessageQueue.class, "mMessages"); message != null;
                message = (Message) read(message, Message.class, "next")) {
            if (message.getCallback() == reloadTask && message.getTarget() == handler) {
                reloads++;
            }
        }
        return reloads;
    }

    private static Object read(Object owner, Class<?> type, String name) throws Exception {
        // getDeclaredField looks only in the given class, not its superclasses, which is why the
        // declaring class is passed along with the object.
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }
}
