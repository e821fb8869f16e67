package unnamed;

import java.util.Collections;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.StringCompanionObject;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialKind;

/**
 * One-argument lambdas merged into one class; kind selects the body.
 */
public final class DropHandler implements Function1<Object, Object> {
    public final Object target;
    public final int kind;

    public DropHandler(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (kind) {
            case 8: {
                // A polymorphic descriptor's elements: the type's name, then its value, described
                // by the holder's base class.
                ClassSerialDescriptorBuilder builder = (ClassSerialDescriptorBuilder) arg;
                PolymorphicHolder holder = (PolymorphicHolder) target;
                builder.element("type", BuiltinSerializersKt.serializer(StringCompanionObject.INSTANCE).getDescriptor(), Collections.emptyList(), false);
                builder.element("value", ScopeOps.buildDescriptor("kotlinx.serialization.Polymorphic<" + holder.baseClass.getSimpleName() + ">",
                        SerialKind.CONTEXTUAL.INSTANCE, new SerialDescriptor[0], b -> Unit.INSTANCE), Collections.emptyList(), false);
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalArgumentException("kind " + kind);
        }
    }
}
