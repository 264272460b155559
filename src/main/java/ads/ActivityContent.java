/*
 * Gathers text strings from views, keeping the visible ones together with their boxes, and turns
 * them into a score and up to three signatures. addContent and addText add text under lock.
 * updateScore sets score to totalLength * textWeight + fetchId * fetchWeight and rebuilds the
 * signatures only when that value rises and the matching settings and preferences allow it. equals
 * and hashCode use only signature, which is how ActivityContentQueue matches contents. The lock is
 * shared with ActivityContentQueue, which lowers score under it.
 */
package ads;

import java.util.ArrayList;

import javax.annotation.ParametersAreNonnullByDefault;

/**
 * Text collected from an activity's views, scored by its length and fetch id
 * and signed so that duplicates can be detected.
 */
@KeepAnnotation @ParametersAreNonnullByDefault public final class ActivityContent {

  /**
   * Guards the text lists, webViewCount and score; ActivityContentQueue also takes it when
   * changing score.
   */
  final Object lock = new Object();
  int fetchId;
  private final int textWeight;
  private final int fetchWeight;
  /**
   * addText drops any text shorter than this.
   */
  private final int minLength;
  private ArrayList<String> textParts;
  private ArrayList<String> viewableParts;
  /**
   * Each box's index is the position of its text in viewableParts.
   */
  private ArrayList<TextBox> viewableBoxes;
  private final SignatureBuilder textTrimmer;
  private final VerticalSignatureBuilder signatureCalculator;
  /**
   * Only raised by updateScore and starts at 0, so a computed score of 0 or less never replaces
   * it.
   */
  int score;
  int totalLength;
  int webViewCount;
  String signature;
  String viewableSignature;
  String viewableSignatureVertical;

  public ActivityContent(
      int textWeight, int fetchWeight, int minLength,
      int trimmerLimit,
      int firstSignatureParam, int secondSignatureParam, int thirdSignatureParam) {
    this.textParts = new ArrayList();
    this.viewableParts = new ArrayList();
    this.viewableBoxes = new ArrayList<>();
    this.totalLength = 0;
    this.fetchId = 0;
    this.webViewCount = 0;
    this.signature = "";
    this.viewableSignature = "";
    this.viewableSignatureVertical = "";
    this.textWeight = textWeight;
    this.fetchWeight = fetchWeight;
    this.minLength = minLength;

    this.textTrimmer = new SignatureBuilder(trimmerLimit);
    this.signatureCalculator = new VerticalSignatureBuilder(
        firstSignatureParam, secondSignatureParam, thirdSignatureParam);
  }

  /**
   * Joins the parts with single spaces for logging, stops once more than 100 characters are
   * gathered, and cuts the result to 100. For example, parts "abc" and "de" build "abc de ", and
   * the trailing space is removed to give "abc de".
   */
  private static String joinTrimmed(ArrayList<String> textParts) {
    if (textParts.isEmpty()) {
      return "";
    }

    StringBuilder sb = new StringBuilder();
    for (String part : textParts) {
      sb.append(part);
      sb.append(' ');
      if (sb.length() > 100) { break; }
    }
    // Every appended part is followed by a space, so the last character is always a space.
    sb.deleteCharAt(sb.length() - 1);

    String text = sb.toString();
    return text.length() < 100 ? text : text.substring(0, 100);
  }

  public final void addContent(
      String text, boolean textIsVisible,
      float x, float y, float w, float h) {
    addText(text, textIsVisible, x, y, w, h);
    synchronized (lock) {
      // A negative count is only logged; the score is still updated.
      if (webViewCount < 0) {
        AdLog.warn(
            "ActivityContent: negative number of WebViews."
        );
      }
      updateScore();
    }
  }

  public final boolean isWebViewIdle() {
    synchronized (lock) {
      return webViewCount == 0;
    }
  }

  public final void updateScore() {
    synchronized (lock) {
      // For example, with textWeight 1 and fetchWeight 10, totalLength 120 and fetchId 3 give 150.
      // If score was 140 it becomes 150 and the signatures are rebuilt; an equal or lower value
      // changes nothing.
      int newScore = totalLength * textWeight + fetchId * fetchWeight;
      if (newScore > score) {
        score = newScore;
        final SettingKey<Boolean> signatureKey = AppSettings2.contentSignatureEnabled;
        // Settings and preferences are read on every raise, so signatures built earlier stay in
        // place when a feature is later turned off.
        if (MobileAds.getAdOverlayProvider().get(signatureKey) && !AdGlobals.getAdState().preferences().getContentUrlOptedOut()) {
          signature = this.textTrimmer.build(this.textParts);
          viewableSignature = this.textTrimmer.build(this.viewableParts);
        }
        final SettingKey<Boolean> key = AppSettings2.verticalSignatureEnabled;
        if (MobileAds.getAdOverlayProvider().get(key) && !AdGlobals.getAdState().preferences().getContentVerticalOptedOut()) {
          viewableSignatureVertical = this.signatureCalculator.build(this.viewableParts, this.viewableBoxes);
        }
      }
    }
  }

  /**
   * Equality uses only the signature, so two different contents with the same signature compare
   * equal; hashCode uses the same field.
   */
  @Override public final boolean equals(Object obj) {
    if (!(obj instanceof ActivityContent)) {
      return false;
    }
    if (obj == this) {
      return true;
    }
    ActivityContent other = (ActivityContent) obj;
    return other.signature != null && other.signature.equals(this.signature);
  }

  @Override public final int hashCode() {
    return this.signature.hashCode();
  }

  public final void incrementWebViews() {
    synchronized (lock) {
      ++webViewCount;
    }
  }

  final void addText(
      String text, boolean textIsVisible,
      float x, float y, float w, float h)
  {
    // Null or short text is dropped without counting; for example, with minLength 3 the text "ok"
    // is ignored.
    if (text == null || text.length() < minLength) { return; }
    synchronized (lock) {
      textParts.add(text);
      totalLength += text.length();
      // Only visible text feeds the viewable signatures.
      if (textIsVisible) {
        viewableParts.add(text);
        viewableBoxes.add(new TextBox(x, y, w, h, viewableParts.size() - 1));
      }
    }
  }

  @Override
  public final String toString() {
    // Reads the other fields without the lock, so the result is only a snapshot for logging.
    int fetchId = this.fetchId;
    int score = this.score;
    int totalLength = this.totalLength;
    String text;
    String viewableText;
    // The lists are read under the lock because iterating an ArrayList while another thread adds
    // to it can throw.
    synchronized (lock) {
      text = joinTrimmed(textParts);
      viewableText = joinTrimmed(viewableParts);
    }
    String signature = this.signature;
    String viewableSignature = this.viewableSignature;
    String viewableSignatureVertical = this.viewableSignatureVertical;
    // The capacity is only a sizing estimate; the builder grows if the text is longer.
    StringBuilder stringBuilder = new StringBuilder(165 + String.valueOf(text).length() + String.valueOf(viewableText).length() + String.valueOf(signature).length() + String.valueOf(viewableSignature).length() + String.valueOf(viewableSignatureVertical).length());
    stringBuilder.append("ActivityContent fetchId: ");
    stringBuilder.append(fetchId);
    stringBuilder.append(" score:");
    stringBuilder.append(score);
    stringBuilder.append(" total_length:");
    stringBuilder.append(totalLength);
    stringBuilder.append("\n text: ");
    stringBuilder.append(text);
    stringBuilder.append("\n viewableText");
    stringBuilder.append(viewableText);
    stringBuilder.append("\n signture: ");
    stringBuilder.append(signature);
    stringBuilder.append("\n viewableSignture: ");
    stringBuilder.append(viewableSignature);
    stringBuilder.append("\n viewableSignatureForVertical: ");
    stringBuilder.append(viewableSignatureVertical);
    return stringBuilder.toString();
  }
}
