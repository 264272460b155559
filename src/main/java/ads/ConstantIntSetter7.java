/*
 * Stateless shared callback that sets the envelope trailer value to 7 on completion.
 */
package ads;

final class ConstantIntSetter7 implements Callback {

  static final Callback INSTANCE = new ConstantIntSetter7();

  private ConstantIntSetter7() {}

  @Override
  public final void onComplete(Envelope env) {
    env.trailer.value = 7;
  }
}
