/*
 * Runs a single-screen word finder in which a row of one-letter input fields forms a query and
 * blank fields stand for unknown letters. Every edit, shift, insert and removal ends in
 * rebuildQuery, which joins the fields into the query text. The search button reads that text,
 * opens a word-list asset chosen by its first letter and that letter's position, and lists each
 * line matching a regex built from it. Static fields record the focused field's index, a pending
 * deletion, and two stacks of letters shifted off either end. A banner ad is loaded on creation
 * and reloaded on a timer after each failure.
 */
package com.dalsaria.wordplusplus;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.support.design.widget.FloatingActionButton;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.Stack;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import ads.AdListener;
import ads.AdFactory;
import ads.AdLog;
import ads.AdRequest2;
import ads.AdRequestBuilder2;
import ads.BaseActivity;
import ads.EditTextWatcher;
import ads.VisibilityImageButton;
import ads.MobileAds;
import ads.MobileAdsInitRunnable;
import ads.MobileAdsSettingsCreator;
import ads.MobileAdsSingleton;
import ads.ObjectWrappers;

public class MainActivity extends BaseActivity implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {

    /**
     * Index of the field that last gained focus, or -1 for none. The add and remove buttons read
     * it, and onFocusChange writes it. dispatchTouchEvent clears it for most touches, and the
     * remove and search actions also clear it.
     */
    protected static int focusedIndex=-1;
    /**
     * Set by a field's watcher when a deletion leaves it empty. The next afterTextChanged consumes
     * it to put a blank back and move focus to the previous field.
     */
    protected static boolean pendingSpace;
    /**
     * Letters pushed off the left end by a left shift. A right shift pops them back in at index 0.
     */
    protected static Stack<Character> rightStash = new Stack<>();
    /**
     * Letters pushed off the right end by a right shift. A left shift pops them back in at the
     * end.
     */
    protected static Stack<Character> leftStash = new Stack<>();
    final int minChars=1;
    AdRequest2 adRequest;
    private AdView adView;
    /**
     * Base delay in seconds before a failed ad is reloaded. onAdFailedToLoad adds a random
     * breather to it.
     */
    private int refreshSeconds=5;
    private String myAdAppId = "YOUR_TEST_APP_ID";
    private String myAdUnitId = "YOUR_TEST_AD_UNIT_ID";
    /**
     * Created during activity construction on the main thread, so reloadTask runs on that thread
     * where adView may be touched.
     */
    private final Handler handler = new Handler();
    private final Runnable reloadTask = new AdReloadTask();
    /**
     * Returns the source text unchanged, so it alters no input.
     */
    private InputFilter passThroughFilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            return source;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        VisibilityImageButton leftButton = findViewById(R.id.imgMoveLeft);
        leftButton.setOnClickListener(this);
        VisibilityImageButton rightButton = findViewById(R.id.imgMoveRight);
        rightButton.setOnClickListener(this);
        VisibilityImageButton leftAddButton = findViewById(R.id.imgAddBegin);
        leftAddButton.setOnClickListener(this);
        VisibilityImageButton rightAddButton = findViewById(R.id.imgAddEnd);
        rightAddButton.setOnClickListener(this);
        VisibilityImageButton leftRemButton = findViewById(R.id.imgRemBegin);
        leftRemButton.setOnClickListener(this);
        VisibilityImageButton rightRemButton = findViewById(R.id.imgRemEnd);
        rightRemButton.setOnClickListener(this);
        FloatingActionButton fabSearch = findViewById(R.id.fabSearch);
        fabSearch.setOnClickListener(this);


        // With max below min, the arguments give 5 or 6. See randomInt.
        int charCount = randomInt(4,6);
        int newChars = charCount;
        final LinearLayout editTextHolder = findViewById(R.id.queryContainer);
        editTextHolder.removeAllViews();
        Boolean wantedVowelCreated=false;
        Random rand = new Random();
        // Fields are inserted at index 0, so the row is built right to left. newChars is already
        // decremented inside the body, so newChars+1 counts the passes left including this one.
        while (newChars-- > 0) {
            EditText currField = (EditText) getLayoutInflater().inflate(R.layout.edit_text_style, editTextHolder, false);
            currField.setId(View.generateViewId());    // places at least one random letter
            final int vowel = randomInt(1,6);
            currField.setText(" ");
            // vowel is 2 to 6, so a letter goes where it equals the remaining count. For example,
            // with 5 fields the first pass has newChars+1 = 5 and takes a letter when vowel is 5.
            // Several fields can get letters, and if none did, the final pass (newChars == 0)
            // forces one.
            if (vowel == newChars+1) {
                wantedVowelCreated=true;
                currField.setText(Character.toString("AEIOSTURFGB".charAt(rand.nextInt(11))));
            }
            else if (newChars == 0 && !wantedVowelCreated) {
                currField.setText(Character.toString("AEIOSTURFGB".charAt(rand.nextInt(11))));
            }
            currField.setTextColor(Color.BLACK);
            setupEditText(currField);
            editTextHolder.addView(currField,0);
        }

        TextView totalChars = findViewById(R.id.infoTotalChars);
        totalChars.setText(String.valueOf(charCount));
        SeekBar totalCharsBar = findViewById(R.id.seekbar);
        // Seekbar progress is the field count minus one, matching onProgressChanged. The listener
        // is attached only afterwards, so this initial value does not trigger a rebuild of the
        // fields.
        totalCharsBar.setProgress(charCount - 1);
        totalCharsBar.setOnSeekBarChangeListener(this);

        // initialize the mobile ads settings manager once
        MobileAdsSingleton adsSingleton = MobileAdsSingleton.getInstance();
        // The lock and null check make the settings setup run once across activity instances. A
        // RemoteException is logged, and the screen carries on without it.
        synchronized (MobileAdsSingleton.lock) {
            if (adsSingleton.settingsProvider == null) {
                if (this == null) {
                    throw new IllegalArgumentException("Context cannot be null.");
                }
                try {
                    AdFactory serviceClient = MobileAds.getAdFactory();
                    adsSingleton.settingsProvider = AdFactory.createRewardedVideoAd(this, false, new MobileAdsSettingsCreator(serviceClient, this));
                    adsSingleton.settingsProvider.play();
                    adsSingleton.settingsProvider.load("YOUR_ADMOB_APP_ID", ObjectWrappers.wrap(new MobileAdsInitRunnable(adsSingleton, this)));
                } catch (RemoteException e) {
                    AdLog.logError("MobileAdsSettingManager initialization failed", e);
                }
            }
        }
        // Fills the query text from the fields just created, so a search works before any edit.
        rebuildQuery();

        adView = findViewById(R.id.adView);

        adRequest = new AdRequestBuilder2().build();

        adView.setAdListener(new AdListener() {

            @Override public void onAdFailedToLoad(int errorCode) {
                adView.setVisibility(View.GONE);

                // Dropping any pending reload first keeps at most one reload scheduled. The delay
                // is refreshSeconds plus 16 to 20 seconds, so 21 to 25 seconds.
                handler.removeCallbacks(reloadTask);
                int reloadAddBreather = randomInt(15,20);
                handler.postDelayed(reloadTask, (refreshSeconds + reloadAddBreather) * 1000);
            }

            @Override
            public void onAdLoaded() {
                // The view is hidden on failure and shown again only once an ad loads.
                adView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdClicked() {}

            @Override
            public void onAdClosed() {}

            @Override
            public void onAdOpened() {}
        });

        adView.loadAd(adRequest);
    }

    @Override
    public void onClick(View v) {

        String regexQuery;
        TextView totalChars = findViewById(R.id.infoTotalChars);

        switch (v.getId()) {

            case R.id.imgMoveLeft: {
                LinearLayout main = findViewById(R.id.queryContainer);
                // A shift needs at least two fields and keeps the count unchanged. One field
                // leaves the leftmost letter and one enters at the right.
                if (main.getChildCount() > 1 && main.getChildCount() <= 20) {

                    EditText leftEdit = (EditText)main.getChildAt(0);
                    char leftChar ;
                    if (leftEdit.length() > 0)
                        leftChar = leftEdit.getText().charAt(0);
                    else
                        leftChar = ' ';

                    // Letters are always stashed. A blank is stashed only while rightStash already
                    // holds something, so leading blanks shifted off with nothing stashed are
                    // dropped. For example, from "CAT " with empty stacks, 'C' is pushed, C is
                    // removed and a blank is appended, giving "AT  ".
                    if ((rightStash.size() > 0 && leftChar == ' ') || leftChar != ' ')
                        rightStash.push(leftChar);

                    main.removeViewAt(0);

                    // Refills the right end from the letters earlier shifted off that side, or
                    // with a blank when none remain.
                    char unstashChar = leftStash.size() > 0 ? leftStash.pop() : ' ';

                    if (unstashChar != (char) 0) {
                        EditText currField = (EditText) getLayoutInflater().inflate(R.layout.edit_text_style, main, false);
                        currField.setText(Character.toString(unstashChar));
                        currField.setId(View.generateViewId());
                        currField.setTextColor(Color.BLACK);
                        setupEditText(currField);
                        main.addView(currField, main.getChildCount());
                    }
                    totalChars.setText(Integer.toString(main.getChildCount()));

                    rebuildQuery();

                }
                break;
            }

            case R.id.imgMoveRight: {
                LinearLayout main = findViewById(R.id.queryContainer);
                // Mirrors the left shift. Continuing the example, "AT  " drops its last blank
                // without stashing it, because leftStash is empty, then pops 'C' back in at index
                // 0 to give "CAT " again.
                if (main.getChildCount() > 1 && main.getChildCount() <= 20) {

                    EditText rightEdit = (EditText)main.getChildAt(main.getChildCount()-1);
                    char rightChar ;
                    if (rightEdit.length() > 0)
                        rightChar = rightEdit.getText().charAt(0);
                    else
                        rightChar = ' ';

                    if ((leftStash.size() > 0 && rightChar == ' ') || rightChar != ' ')
                        leftStash.push(rightChar);

                    main.removeViewAt(main.getChildCount()-1);

                    char unstashChar = rightStash.size() > 0 ? rightStash.pop() : ' ';

                    if (unstashChar != (char) 0) {
                        EditText currField = (EditText) getLayoutInflater().inflate(R.layout.edit_text_style, main, false);
                        currField.setText(Character.toString(unstashChar));
                        currField.setId(View.generateViewId());
                        currField.setTextColor(Color.BLACK);
                        setupEditText(currField);
                        main.addView(currField, 0);
                    }
                    totalChars.setText(Integer.toString(main.getChildCount()));

                    rebuildQuery();

                }
                break;
            }

            case R.id.imgAddBegin:
            case R.id.imgAddEnd: {
                LinearLayout main = findViewById(R.id.queryContainer);
                // At most 20 fields. The count label and seekbar below are refreshed even when the
                // cap blocks the insert.
                if (main.getChildCount() < 20) {
                    EditText currField = (EditText)getLayoutInflater().inflate(R.layout.edit_text_style, main, false);
                    final int id = View.generateViewId();
                    currField.setId(id);
                    currField.setText(" ");
                    currField.setTextColor(Color.BLACK);
                    setupEditText(currField);
                    // With a focused field, Add Begin inserts before it and Add End after it.
                    // Otherwise the field goes at the start or end of the row.
                    if (v.getId() == R.id.imgAddBegin) {
                        if (focusedIndex >= 0)
                            main.addView(currField, focusedIndex);
                        else
                            main.addView(currField, 0);
                    }
                    else {
                        if (focusedIndex >= 0)
                            main.addView(currField, focusedIndex + 1);
                        else
                            main.addView(currField, main.getChildCount());
                    }
                    // The new field is found again by its generated id and focused. Its focus
                    // listener then moves focusedIndex to the new field.
                    EditText lastSelected = findViewById(id);
                    showSoftKeyboard(lastSelected);
                    rebuildQuery();
                }
                totalChars.setText(Integer.toString(main.getChildCount()));
                syncSeekBar(main.getChildCount());
                break;
            }

            case R.id.imgRemBegin: {
                LinearLayout main = findViewById(R.id.queryContainer);
                // At least one field always remains. The focused field is removed if there is one,
                // and focusedIndex is reset because that index no longer names a field.
                if (main.getChildCount() > 1) {
                    if (focusedIndex >= 0) {
                        main.removeViewAt(focusedIndex);
                        focusedIndex = -1;
                    }
                    else
                        main.removeViewAt(0);
                    rebuildQuery();
                }
                totalChars.setText(Integer.toString(main.getChildCount()));
                syncSeekBar(main.getChildCount());
                break;
            }

            case R.id.imgRemEnd: {
                LinearLayout main = findViewById(R.id.queryContainer);
                if (main.getChildCount() > 1) {
                    if (focusedIndex >= 0) {
                        main.removeViewAt(focusedIndex);
                        focusedIndex = -1;
                    }
                    else
                        main.removeViewAt(main.getChildCount()-1);
                    rebuildQuery();
                }
                totalChars.setText(Integer.toString(main.getChildCount()));
                syncSeekBar(main.getChildCount());
                break;
            }

            case R.id.fabSearch: {
                GridView resultList = findViewById(R.id.wordList);
                focusedIndex=-1;
                String words, filename, line;

                try {
                    TextView testQuery = findViewById(R.id.textQueryString);
                    TextView testPattern = findViewById(R.id.patternString);
                    regexQuery = testQuery.getText().toString();
                    // A query of only blanks ends the search before any asset is opened. Inside
                    // the try, break leaves the switch.
                    if(regexQuery.trim().length() <= 0 )
                        break;
                    String pattern = "";
                    words = new String();
                    String trimmedQuery = stripLeadingSpaces(regexQuery);
                    int leadingSpaces = (regexQuery.length() - trimmedQuery.length());
                    // The asset file is keyed by the first non-blank letter and its 1-based
                    // position. For example, "  CAT" has 2 leading spaces and opens "c/c3.txt". A
                    // missing file throws FileNotFoundException, which is caught below and clears
                    // the list.
                    filename = (trimmedQuery.charAt(0) + "/" + trimmedQuery.charAt(0) + Integer.toString(leadingSpaces+1) + ".txt").toLowerCase();
                    InputStream inputStream = MainActivity.this.getAssets().open(filename);

                    BufferedReader bR = new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8));

                    pattern = pattern + buildRegexPart(regexQuery, words) + ".*$";
                    // buildPattern turns each blank run into a letter count, and the pattern is
                    // shown in patternString for reference.
                    pattern = buildPattern(regexQuery);
                    testPattern.setText(pattern);
                    // The pattern is anchored at both ends, so find only succeeds when the whole
                    // line matches. Case is ignored, so uppercase queries match lowercase word
                    // lists.
                    Pattern p = Pattern.compile(pattern, Pattern.CASE_INSENSITIVE);

                    List<String> matchingWords = new ArrayList<>();

                    while ((line = bR.readLine()) != null) {
                        Matcher m = p.matcher(line);
                        if (m.find()) {
                            matchingWords.add(line);
                        }
                    }
                    ArrayAdapter<String> adapter;

                    int listSplit = 1;

                    // Short queries spread results over columns: length 2 gives 4, lengths 3 to 4
                    // give 3, and lengths 5 to 6 give 2. Any other length keeps one column, and
                    // lengths 14 to 20 switch to other item layouts.
                    switch (testQuery.length()) {
                        case 2: {adapter = new ArrayAdapter<>(this, R.layout.textview_for_list, matchingWords);listSplit = 4; break;}
                        case 3:
                        case 4: {adapter = new ArrayAdapter<>(this, R.layout.textview_for_list, matchingWords);listSplit = 3;break;}
                        case 5:
                        case 6: {adapter = new ArrayAdapter<>(this, R.layout.textview_for_list, matchingWords);listSplit = 2;break;}
                        case 14:
                        case 15:
                        case 16: {adapter = new ArrayAdapter<>(this, R.layout.textview_for_list_med, matchingWords);break;}
                        case 17:
                        case 18: {adapter = new ArrayAdapter<>(this, R.layout.textview_for_list_small, matchingWords);break;}
                        case 19:
                        case 20: {adapter = new ArrayAdapter<>(this, R.layout.textview_for_list_fit, matchingWords);break;}
                        default: adapter = new ArrayAdapter<>(this, R.layout.textview_for_list, matchingWords);
                    }

                    resultList.setNumColumns(listSplit);
                    resultList.setAdapter(adapter);

                    inputStream.close();
                } catch (IOException e) {
                    // Any read failure, including a missing asset, empties the result grid.
                    resultList.setAdapter(null);
                }
                break;
            }

        }

    }

    /**
     * The listener is detached while setting progress, because onProgressChanged also fires for
     * programmatic changes and would add or remove fields again. Progress is the field count minus
     * one.
     */
    private void syncSeekBar(int newVal) {
        final SeekBar totalCharsBar = findViewById(R.id.seekbar);
        totalCharsBar.setOnSeekBarChangeListener(null);
        totalCharsBar.setProgress(newVal - 1);
        totalCharsBar.setOnSeekBarChangeListener(this);
    }

    /**
     * Wires one letter field into the row: typing, clicks and focus changes. Each closure reads
     * the field's current index from its parent, because fields are inserted and removed around
     * it.
     */
    private void setupEditText(final EditText editText) {

        final int id = editText.getId();
        final TextView currChar = findViewById(R.id.infoCurrChar);

        final LinearLayout main = findViewById(R.id.queryContainer);

        editText.addTextChangedListener(new EditTextWatcher(editText) {
            @Override
            public void selectAllIn(Object editText) {
                ((EditText)editText).selectAll();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // count 0 with an empty field means a deletion just emptied it. The flag tells
                // afterTextChanged to restore a blank and step focus backwards.
                if (count == 0 && editText.getText().length() == 0)
                    pendingSpace = true;

            }

            @Override
            public void afterTextChanged(Editable s) {
                int childIndex = ((ViewGroup) editText.getParent()).indexOfChild(editText);
                String str = s.toString();
                // keep the input uppercase, then move focus on to the neighbouring field
                if (!str.equals(str.toUpperCase())) {
                    final String newString = str.toUpperCase();
                    // setText runs this watcher again with the uppercase text. Selecting all lets
                    // the next key replace the field's letter rather than append to it.
                    editText.setText(newString);
                }
                editText.selectAll();
                rebuildQuery();
                int nextIndex;
                // check for need to insert blank space into text (user deleted a char)
                if (main.getChildCount() > childIndex) {
                    // On a deletion, a blank is re-inserted so the field keeps one character, and
                    // focus goes to the previous field. After typing, focus goes to the next
                    // field.
                    if (pendingSpace) {
                        nextIndex = childIndex-1;
                        s.insert(0, " ");
                        pendingSpace = false;
                    }
                    else
                        nextIndex = childIndex+1;
                    // getChildAt returns null for -1 or past the end, so the first field after a
                    // deletion and the last field after typing keep focus.
                    if (main.getChildAt(nextIndex) instanceof  EditText) {
                        editText.clearFocus();
                        EditText newFocus = (EditText) main.getChildAt(nextIndex);
                        newFocus.requestFocus();
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        showSoftKeyboard(newFocus);
                    }
                }
            }

        });

        editText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selecting the whole text on a tap makes the next key overwrite the letter.
                editText.setSelection(0, editText.getText().length());
            }
        });

        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // The position is stored for the add and remove buttons and shown 1-based. The
                    // field is tinted red with white text while focused and restored on blur.
                    focusedIndex = ((ViewGroup)editText.getParent()).indexOfChild(editText);
                    currChar.setText(Integer.toString(focusedIndex + 1));
                    currChar.setVisibility(View.VISIBLE);
                    editText.getBackground().setColorFilter(0xFFFF0000, PorterDuff.Mode.SRC_ATOP);
                    editText.setHighlightColor(0xFFFF0000);
                    editText.setTextColor(Color.WHITE);
                } else {
                    currChar.setVisibility(View.INVISIBLE);
                    editText.getBackground().clearColorFilter();
                    editText.setTextColor(Color.BLACK);
                }
            }
        });
    }

    /**
     * Joins every field's text in order, with an empty field counted as one space, so each blank
     * field becomes a space in the query. The search reads this text, so every change to the
     * fields must end with a call here.
     */
    private void rebuildQuery() {
        String testStr = new String();
        LinearLayout holder = findViewById(R.id.queryContainer);
        TextView showQuery = findViewById(R.id.textQueryString);
        for (int i = 0; i < holder.getChildCount(); ++i) {
            if (holder.getChildAt(i) instanceof EditText) {
                if (((EditText) holder.getChildAt(i)).length() > 0)
                    testStr += ((EditText) holder.getChildAt(i)).getText().toString();
                else
                    testStr += " ";
            }
        }
        showQuery.setText(testStr);
    }

    /**
     * Hides the soft keyboard for the given view's window and hides the position label with it.
     */
    public void hideKeyboard(View view) {
        InputMethodManager inputMethodManager =(InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        TextView currChar = findViewById(R.id.infoCurrChar);
        currChar.setVisibility(View.INVISIBLE);
    }

    public void showSoftKeyboard(View view) {
        // The keyboard is requested only if the view actually took focus.
        if(view.requestFocus()){
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * Truncates toward zero after scaling by max - min. Every call here passes max below min, so
     * the product is negative. For example, randomInt(4,6) gives -1 or 0 plus 6, which is 5 or 6;
     * randomInt(1,6) gives 2 to 6; and randomInt(15,20) gives 16 to 20.
     */
    public static int randomInt(int max, int min) {
        return (int) (Math.random() * (max - min)) + min;
    }

    @Override
    public boolean dispatchTouchEvent( MotionEvent ev ) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View view = getCurrentFocus();
            if (view instanceof EditText) {
                Rect outRect = new Rect();
                view.getGlobalVisibleRect(outRect);
                // A touch down outside the focused field clears its focus and hides the keyboard.
                // The event is still passed on, so the touched view handles it as usual.
                if (!outRect.contains((int)ev.getRawX(), (int)ev.getRawY())) {
                    view.clearFocus();
                    ((InputMethodManager)getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            }
            // view is the focus from before the touch. When a field was focused, focusedIndex
            // survives even after its focus is cleared above, so the add and remove buttons still
            // act on that field.
            if (!(view instanceof ImageButton) && !(view instanceof EditText) && !(view instanceof FloatingActionButton)) focusedIndex = -1;
        }
        return super.dispatchTouchEvent( ev );
    }

    /**
     * Rewrites each run of whitespace as a count of letters and anchors both ends. Runs are
     * matched longest first, so a run of three becomes one {3} rather than three {1}. The inserted
     * text contains no whitespace, so later passes leave it alone. For example, "C  T" becomes
     * ^C[a-zA-Z]{2}T$.
     */
    private static String buildPattern(String regexQuery) {
        int queryLen = regexQuery.length();
        String pattern = regexQuery;
        for (int i = queryLen; i > 0; i--) {
            pattern = pattern.replaceAll("[\\s]{" + i + "}", "[a-zA-Z]{" + i + "}");
        }
        pattern = "^" + pattern + "$";
        return pattern;
    }

    private String buildRegexPart(String originalRegexQuery, String patternStr) {
        int testLen = originalRegexQuery.length();
        String trimmedQuery = stripLeadingSpaces(originalRegexQuery);
        int trimmedLen = trimmedQuery.length();
        String newPattern = patternStr;
        if (testLen > trimmedLen) {
            String junk = "[a-z]{"+Integer.toString(testLen - trimmedLen)+"}";
            newPattern += junk;
            if (trimmedLen <= 0)
                return newPattern;
            else
                buildRegexPart(trimmedQuery, newPattern);   // result is not used
        }
        String[] parts = originalRegexQuery.split("\\s+");
        String firstPart = parts[0];
        if (firstPart.length() > 0) {
            newPattern += firstPart;
            if ((originalRegexQuery.length()) <= (firstPart.length()))
                return newPattern;
            else
                buildRegexPart(originalRegexQuery.substring(firstPart.length()), newPattern);
        }
        if (trimmedLen == 0 && testLen > trimmedLen) {
            String junk = "[a-z]{" + Integer.toString(testLen) + "}";
            newPattern += junk;
            return newPattern;
        }
        return newPattern;
    }

    /**
     * Returns the text after any leading whitespace, which is empty for an all-blank input. The
     * search checks for that case before using charAt(0).
     */
    private static String stripLeadingSpaces(String queryWithSpaces) {
        int i = 0;
        while (i < queryWithSpaces.length() && Character.isWhitespace(queryWithSpaces.charAt(i))) {i++;}
        return queryWithSpaces.substring(i);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        TextView totalChars = findViewById(R.id.infoTotalChars);
        // Progress is the field count minus one, so progress 6 means 7 fields. Growing from 4 to 7
        // appends blank fields at indexes 4, 5 and 6, and shrinking removes fields from the end.
        int newLen = progress+1;
        totalChars.setText(String.valueOf(newLen));
        final LinearLayout main = findViewById(R.id.queryContainer);
        int charsToAdd = 0;
        int origLen = main.getChildCount();
        if (newLen > origLen) {
            for (charsToAdd = main.getChildCount(); charsToAdd < newLen; ++charsToAdd) {
                EditText currField = (EditText)getLayoutInflater().inflate(R.layout.edit_text_style, main, false);
                currField.setId(View.generateViewId());
                currField.setText(" ");
                currField.setTextColor(Color.BLACK);
                setupEditText(currField);
                main.addView(currField, charsToAdd);
            }
            rebuildQuery();
        }
        else if (newLen < origLen) {
            for (int i = origLen; i > newLen; --i) {
                main.removeViewAt(i-1);
            }
            rebuildQuery();
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    @Override
    protected void onDestroy() {
        // Drops any pending reload so the task cannot touch adView after the activity is
        // destroyed.
        handler.removeCallbacks(reloadTask);
        super.onDestroy();
    }

    /**
     * Posted by onAdFailedToLoad to retry the same ad request once the delay has passed.
     */
    final class AdReloadTask implements Runnable {

        @Override
        public void run() {
            adView.loadAd(adRequest);
        }

    }
}
