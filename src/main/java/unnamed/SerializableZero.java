/*
 * An IntValue fixed at 0 that can also be Java-serialized.
 */
package unnamed;

import java.io.Serializable;

public final class SerializableZero extends IntValue implements Serializable {

    public SerializableZero() {
        super(0);
    }
}
