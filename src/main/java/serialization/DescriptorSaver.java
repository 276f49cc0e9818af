/*
 * Saver subtype that redeclares getDescriptor with the same Descriptor return type; the lookup
 * methods return this type.
 */
package serialization;

import descriptors.Descriptor;

public interface DescriptorSaver extends Saver {
    @Override
    Descriptor getDescriptor();
}
