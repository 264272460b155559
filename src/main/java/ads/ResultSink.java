package ads;

/**
 * Receives an error code or the response metadata of an adapter request.
 */
public interface ResultSink {

  /**
   * Receives the failure code of an adapter request; setRating carries the response metadata
   * instead.
   */
  void setErrorCode(int errorCode);
  void setRating(MediationResponseMetadata rating);

}
