/*
 * Pairs a class identifier with the number of array levels that wrap it. equals and hashCode use
 * both parts, and toString nests the id inside that many kotlin/Array< > wrappers. getDepth and
 * getClassIdAlias return the same fields as getArrayDepth and getClassId.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ClassIdWithDepth {
    public final ClassIdentifier classId;
    public final int arrayDepth;

    /**
     * classId is checked to be non-null, but the depth is not validated, and a zero or negative
     * depth prints the bare id.
     */
    public ClassIdWithDepth(ClassIdentifier classId, int i) {
        Intrinsics.checkNotNullParameter(classId, "classId");
        this.classId = classId;
        this.arrayDepth = i;
    }

    public final ClassIdentifier getClassId() {
        return this.classId;
    }

    public final int getArrayDepth() {
        return this.arrayDepth;
    }

    public final int getDepth() {
        return this.arrayDepth;
    }

    public final ClassIdentifier getClassIdAlias() {
        return this.classId;
    }

    @Override
    public boolean equals(Object object) {
        if (this != object) {
            if (!(object instanceof ClassIdWithDepth)) {
                return false;
            }
            ClassIdWithDepth classIdWithDepth = (ClassIdWithDepth) object;
            if (!Intrinsics.areEqual(this.classId, classIdWithDepth.classId)) {
                return false;
            }
            if (this.arrayDepth != classIdWithDepth.arrayDepth) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines both fields with the usual 31 multiplier, consistent with equals.
        return (this.classId.hashCode() * 31) + Integer.hashCode(this.arrayDepth);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        int i = this.arrayDepth;
        // For example, depth 2 around an id X prints kotlin/Array<kotlin/Array<X>>.
        for (int i2 = 0; i2 < i; i2++) {
            sb.append("kotlin/Array<");
        }
        sb.append(this.classId);
        int i3 = this.arrayDepth;
        for (int i4 = 0; i4 < i3; i4++) {
            sb.append(">");
        }
        String sb2 = sb.toString();
        Intrinsics.checkNotNullExpressionValue(sb2, "StringBuilder().apply(builderAction).toString()");
        return sb2;
    }
}
