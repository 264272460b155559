/*
 * Stateless shared callback that sets the envelope trailer value to 3 on completion.
 */
package ads;

final class ConstantIntSetter3 implements Callback {

  static final Callback INSTANCE = new ConstantIntSetter3();

  private ConstantIntSetter3() {}

  @Override
  public final void onComplete(Envelope env) {
    env.trailer.value = 3;
  }
}
