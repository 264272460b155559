/*
 * Holder for the Context, AdapterCreator, AccountState and AdServices passed to its
 * package-private constructor. Its fields are set once, and it has no behavior of its own.
 */
package ads;

import android.content.Context;

@KeepAnnotation
public final class HttpAssetsCacheConfig {
  final Context context;
  final AdapterCreator settings;
  final AccountState handler;
  final AdServices executor;

  HttpAssetsCacheConfig(Context context,
      AdapterCreator adapterCreator,
      AccountState handler, AdServices executor) {
    this.context = context;
    this.settings = adapterCreator;
    this.handler = handler;
    this.executor = executor;
  }
}
