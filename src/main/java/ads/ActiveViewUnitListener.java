package ads;

/**
 * Receives the unit after each completed update pass and again when its last client is removed.
 */
public interface ActiveViewUnitListener
{
  void onUnitUpdate(ActiveViewUnit activeViewUnit);
}
