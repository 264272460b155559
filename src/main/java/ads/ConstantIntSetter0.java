/*
 * Stateless shared callback that sets the envelope trailer value to 0 on completion.
 */
package ads;

final class ConstantIntSetter0 implements Callback {

  static final Callback INSTANCE = new ConstantIntSetter0();

  private ConstantIntSetter0() {}

  @Override
  public final void onComplete(Envelope env) {
    env.trailer.value = 0;
  }
}
