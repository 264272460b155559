package ads;

/**
 * Marks the playback whose frames are hashed at the target times of {@link PlaybackMetrics}.
 */
final class FrameHashTracker {
}
