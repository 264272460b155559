/*
 * Stateless shared callback that sets the envelope trailer value to 1 on completion.
 */
package ads;

final class ConstantIntSetter1 implements Callback {

  static final Callback INSTANCE = new ConstantIntSetter1();

  private ConstantIntSetter1() {}

  @Override
  public final void onComplete(Envelope env) {
    env.trailer.value = 1;
  }
}
