/*
 * Single-method check deciding whether a request is allowed for an account.
 */
package ads;

interface RequestFilter {
  public boolean isAllowed(AccountState account);
}
