/*
 * Polymorphic serializer for a given base class whose descriptor is built lazily on first request.
 * The descriptor is an open polymorphic kind named kotlinx.serialization.Polymorphic.
 * PolymorphicDescriptorBuilder fills it in, and DescriptorContext.withContext then ties it to the
 * base class.
 */
package serialization;

import runtime.KotlinIntrinsics;
import runtime.KotlinLambda;

import java.util.List;

import base.LazyMode;
import base.LazyValue;
import base.LazyValues;
import descriptors.Descriptor;
import descriptors.DescriptorContext;
import descriptors.Descriptors;
import descriptors.PolymorphicDescriptorKind;
import functions.Provider;
import internal.PolymorphicSerializerBase;
import reflect.KotlinClass;

import collections.CollectionUtils;

public final class PolymorphicSerializer extends PolymorphicSerializerBase {
  private final KotlinClass baseClass;
  /**
   * Starts as an empty list; the descriptor builder reads it through the static getAnnotations
   * accessor.
   */
  private List annotations = CollectionUtils.emptyList();
  private final LazyValue descriptor;

  public PolymorphicSerializer(KotlinClass baseClass) {
      KotlinIntrinsics.checkNotNullParameter(baseClass, "baseClass");
        this.baseClass = baseClass;
      // A local class, so it can reach PolymorphicSerializer.this and getBaseClass when the lazy
      // value is first computed.
      final class DescriptorInitializer extends KotlinLambda implements Provider {
          DescriptorInitializer() {
              super(0);
          }

          @Override
          public Descriptor invoke() {
              return DescriptorContext.withContext(
                      Descriptors.build("kotlinx.serialization.Polymorphic", PolymorphicDescriptorKind.Open.INSTANCE, new Descriptor[0], new PolymorphicDescriptorBuilder(PolymorphicSerializer.this)),
                      getBaseClass());
          }
      }
      // Building is deferred to the first getDescriptor call rather than done in the constructor.
      this.descriptor = LazyValues.create(LazyMode.PUBLICATION, new DescriptorInitializer());
    }

    /**
     * Static accessor that lets the separate builder class read the private list.
     */
    public static final List getAnnotations(PolymorphicSerializer serializer) {
      return serializer.annotations;
    }

    @Override
    public Descriptor getDescriptor() {
      return (Descriptor) this.descriptor.getValue();
    }

    @Override
    public KotlinClass getBaseClass() {
      return this.baseClass;
    }


    @Override
    public String toString() {
        return "kotlinx.serialization.PolymorphicSerializer(baseClass: " + getBaseClass() + ")";}
  }
