package ads;

/**
 * Told when a new orientation has been read, so the renderer draws a fresh frame.
 */
interface FrameSignal {

    void wakeUp();
}
