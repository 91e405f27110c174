/*
 * Adds a descriptor's kind, type constructor and member scope to the base descriptor.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope;

public interface ClassDescriptorLike extends DescriptorBase {
    ClassKind getKind();

    TypeConstructor getTypeConstructor();

    MemberScope getMemberScope();
}
