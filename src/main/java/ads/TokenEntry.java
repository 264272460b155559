/*
 * Immutable holder pairing a token string with its creation and expiry times in milliseconds.
 */
package ads;

final class TokenEntry {
  public final long expiresMillis;
  public final long createdMillis;
  public final String token;

  public TokenEntry(String tok, long created, long expires) {
    this.token = tok;
    this.createdMillis = created;
    this.expiresMillis = expires;
  }
}
