/*
 * Routes both result-returning launch calls through trackRequest before handing them to the
 * superclass. A request code is tracked only when it is not -1 and the matching pending flag is
 * clear. The superclass call happens in every case, so tracking never blocks a launch.
 */
package ads;

import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;

abstract class ActivityResultTracker extends BaseActivity
{
   /**
    * While true, startActivityForResult skips trackRequest; the intent-sender path checks its own
    * flag instead.
    */
   boolean resultPending;
   
   @Override
   public void startActivityForResult(Intent intent, int requestCode, Bundle options)
   {
      // A request code of -1 is what the plain start methods pass when no result is wanted, so
      // there is nothing to track.
      if (!this.resultPending && (requestCode != -1))
         trackRequest(requestCode);
      
      super.startActivityForResult(intent, requestCode, options);
   }

   @Override
   public void startIntentSenderForResult(IntentSender intent, int requestCode, Intent fillInIntent, int flagsMask, int flagsValues, int extraFlags, Bundle options)
      throws IntentSender.SendIntentException
   {
      if (!this.senderResultPending && (requestCode != -1))
         trackRequest(requestCode);

      super.startIntentSenderForResult(intent, requestCode, fillInIntent, flagsMask, flagsValues, extraFlags, options);
   }
}
