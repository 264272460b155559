package ads;

/**
 * Checks an enum value read from the wire: enum numbers start at 0, so a negative number is not a
 * value of any enum and is kept as an unknown field by the callers.
 */
final class EnumValidator {

    private EnumValidator() {
    }

    static int validate(int value) {
        if (value < 0) {
            throw new IllegalArgumentException(value + " is not a valid enum value");
        }
        return value;
    }
}
