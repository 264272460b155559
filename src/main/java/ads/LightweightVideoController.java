/*
 * A video controller that ignores every command: load, play and the setters do nothing, isPlaying
 * always returns false, and getVolume always reports 1.0.
 */
package ads;

public final class LightweightVideoController extends VideoControllerBase
{
  @Override
  public final void load(String source, ObjectWrapper wrapper)
  {
  }

  @Override
  public final void play()
  {
  }

  @Override
  public final void load(ObjectWrapper wrapper, String source)
  {
  }

  @Override
  public final boolean isPlaying()
  {
    return false;
  }

  @Override
  public final float getVolume()
  {
    return 1.0F;
  }

  @Override
  public final void setVolume(float volume)
  {
  }

  @Override
  public final void setSource(String source)
  {
  }

  @Override
  public final void setMuted(boolean muted)
  {
  }
}
