/*
 * Public entry points for finding a class's saver, delegating to the package-private
 * SaverLookupInternal; findSaver may return null, while requireSaver does not.
 */
package serialization;

import reflect.KotlinClass;

public abstract class SaverLookup {
  public static final DescriptorSaver requireSaver(KotlinClass resolve) { return SaverLookupInternal.requireSaver(resolve); }
  public static final DescriptorSaver findSaver(KotlinClass resolve) { return SaverLookupInternal.findSaverOrDefault(resolve); }
}
