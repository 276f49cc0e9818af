/*
 * Contract for writing a value: describe its shape with a Descriptor, then write it to a
 * ValueEncoder.
 */
package serialization;

import descriptors.Descriptor;
import encoding.ValueEncoder;

public interface Saver {
    Descriptor getDescriptor();

    void serialize(ValueEncoder encoder, Object value);
}
