package ads;

/**
 * An event the view side passes to a native engine through WebViewHost.handleEvent.
 */
public interface HostEvent {
}
