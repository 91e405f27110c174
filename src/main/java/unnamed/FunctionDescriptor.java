/*
 * Describes a callable declaration: its container, an int kind, the original it came from, its
 * return type, the declarations it overrides, and expect, inline and suspend flags. copy produces
 * a variant bound to a new container, visibility and kind.
 */
package unnamed;

import java.util.Collection;

public interface FunctionDescriptor extends ValueDescriptor, OverridableDescriptor {

    kotlin.reflect.jvm.internal.impl.descriptors.a getContainingDeclaration();

    int getKind();

    FunctionDescriptor getOriginal();

    DeclaredType getReturnType();

    @Override
    Collection getOverriddenDescriptors();

    boolean isExpect();

    boolean isInline();

    boolean isSuspend();

    FunctionDescriptor copy(kotlin.reflect.jvm.internal.impl.descriptors.a containingDeclaration, VisibilityInfo visibility, int kind);
}
