/*
 * value is public and final, so subclasses read it directly.
 */
package unnamed;

/**
 * A base holding one int, fixed when it is made.
 */
public class IntValue {
    public final int value;

    public IntValue(int value) {
        this.value = value;
    }
}
