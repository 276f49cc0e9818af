/*
 * Runtime-retained annotation naming a saver class, so reflection can read it; with defaults to
 * DescriptorSaver.class.
 */
package serialization;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface SerializedWith {
    Class with() default DescriptorSaver.class;
}
