/*
 * Chooses the saver for one concrete value of a polymorphic type, and fails when the value's
 * runtime class has no registered subtype saver.
 */
package serialization;

import runtime.KotlinIntrinsics;
import runtime.KotlinReflection;

import base.NothingValueException;
import encoding.ValueEncoder;
import internal.PolymorphicErrors;
import internal.PolymorphicSerializerBase;

public abstract class SaverResolver {
    public static final Saver resolve(PolymorphicSerializerBase resolve, ValueEncoder encoder, Object value) {
        KotlinIntrinsics.checkNotNullParameter(resolve, "<this>");
        KotlinIntrinsics.checkNotNullParameter(encoder, "encoder");
        KotlinIntrinsics.checkNotNullParameter(value, "value");
        Saver result = resolve.findSerializer(encoder, value);
        if (result == null) {
            // The report names both the value's runtime class and the base class, for example a
            // Dog value under base Animal. The throw that follows ends the method if the report
            // returns.
            PolymorphicErrors.subtypeNotRegistered(KotlinReflection.getKotlinClass(value.getClass()), resolve.getBaseClass());
            throw new NothingValueException();
        }
        return result;
    }
}
