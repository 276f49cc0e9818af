/*
 * Looks up the saver for a class, preferring a platform-compiled serializer and falling back to a
 * built-in one. requireSaver goes back through the public SaverLookup.findSaver, so both public
 * entry points end in findSaverOrDefault.
 */
package serialization;

import runtime.KotlinIntrinsics;

import base.NothingValueException;
import internal.BuiltinLookup;
import internal.PlatformSerializers;
import internal.SerializerErrors;
import reflect.KotlinClass;

abstract class SaverLookupInternal {
    public static final DescriptorSaver requireSaver(KotlinClass $this$requireSaver) {
        KotlinIntrinsics.checkNotNullParameter($this$requireSaver, "<this>");
        DescriptorSaver saver = SaverLookup.findSaver($this$requireSaver);
        if (saver == null) {
            // notRegistered reports the missing class; the throw after it ends the method even if
            // that call returns.
            SerializerErrors.notRegistered($this$requireSaver);
            throw new NothingValueException();
        } else {
            return saver;
        }
    }

    public static final DescriptorSaver findSaverOrDefault(KotlinClass $this$findSaverOrDefault) {
        KotlinIntrinsics.checkNotNullParameter($this$findSaverOrDefault, "<this>");
        DescriptorSaver baseSerializer = PlatformSerializers.compiledSerializer($this$findSaverOrDefault);
        if (baseSerializer == null) {
            baseSerializer = BuiltinLookup.builtinSerializer($this$findSaverOrDefault);
        }
        // Null when neither the compiled nor the built-in lookup knows the class.
        return baseSerializer;
    }
}
