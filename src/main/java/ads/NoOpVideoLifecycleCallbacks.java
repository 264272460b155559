/*
 * Video lifecycle callbacks whose five event methods all return without doing anything. The
 * constructor keeps the given VideoController.LifecycleCallbacks in a field.
 */
package ads;

public final class NoOpVideoLifecycleCallbacks extends VideoLifecycleCallbacksBase{
    private final VideoController.LifecycleCallbacks callbacks;

   public NoOpVideoLifecycleCallbacks(VideoController.LifecycleCallbacks callbacks)
    {
    	this.callbacks = callbacks;
    }

	@Override
	public final void onVideoStart() {
	}

	@Override
	public final void onVideoEnd() {
	}

	@Override
	public final void onVideoMute(boolean mute) {
		
	}

	@Override
	public final void onVideoPlayComplete() {
	
	}

	@Override
	public final void onVideoPause() {
		
	}
	
}
