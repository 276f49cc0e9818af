/*
 * Build callback that fills in the descriptor of a PolymorphicSerializer: a string element named
 * type, then a contextual element named value, then the serializer's annotations. The serializer's
 * lazy descriptor initializer hands an instance to Descriptors.build.
 */
package serialization;

import runtime.KotlinIntrinsics;
import runtime.KotlinLambda;
import runtime.StringCompanion;

import builtins.BuiltinSerializers;
import descriptors.Descriptor;
import descriptors.DescriptorBuilder;
import descriptors.DescriptorKind;
import descriptors.Descriptors;

import base.UnitValue;

import functions.UnaryFunction;

final class PolymorphicDescriptorBuilder extends KotlinLambda implements UnaryFunction {
    final PolymorphicSerializer outer;

    PolymorphicDescriptorBuilder(PolymorphicSerializer serializer) {
        // Arity 1, matching the single builder argument that invoke takes.
        super(1);
        this.outer = serializer;
    }

    @Override
    public Object invoke(Object object) {
        // The argument is cast to DescriptorBuilder, so any other type throws ClassCastException;
        // the Unit instance is returned as the lambda result.
        this.buildDescriptor((DescriptorBuilder)object);
        return UnitValue.INSTANCE;
    }

    public final void buildDescriptor(DescriptorBuilder $this$buildSerialDescriptor) {
        KotlinIntrinsics.checkNotNullParameter($this$buildSerialDescriptor, "$this$buildSerialDescriptor");
        DescriptorBuilder.elementWithDefaults($this$buildSerialDescriptor, "type", BuiltinSerializers.serializerFor(StringCompanion.INSTANCE).getDescriptor(), null, false, 12, null);
        // The value element's serial name embeds the base class's simple name. For example, base
        // class Animal gives kotlinx.serialization.Polymorphic<Animal>.
        DescriptorBuilder.elementWithDefaults($this$buildSerialDescriptor, "value", Descriptors.buildWithDefaults("kotlinx.serialization.Polymorphic<" + this.outer.getBaseClass().getSimpleName() + ">", DescriptorKind.Contextual.INSTANCE, new Descriptor[0], null, 8, null), null, false, 12, null);
        // Annotations are read at build time, so the descriptor carries whatever list the
        // serializer holds at first access.
        $this$buildSerialDescriptor.setAnnotations(PolymorphicSerializer.getAnnotations(this.outer));
    }
}
