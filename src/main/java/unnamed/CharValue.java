package unnamed;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

public final class CharValue extends ConstantValue {
    public CharValue(char c) {
        super(Character.valueOf(c));
    }

    public final String escapeChar(char c) {
        // A tab becomes backslash-t. U+0000 is a control character outside the five listed, so it
        // becomes ?.
        return c == '\b' ? "\\b" : c == '\t' ? "\\t" : c == '\n' ? "\\n" : c == '\f' ? "\\f" : c == '\r' ? "\\r" : isPrintable(c) ? String.valueOf(c) : "?";
    }

    public final boolean isPrintable(char c) {
        int type = Character.getType(c);
        // Unassigned, line and paragraph separators, control, format, private use and surrogate
        // characters count as not printable.
        return (type == Character.UNASSIGNED || type == Character.LINE_SEPARATOR || type == Character.PARAGRAPH_SEPARATOR || type == Character.CONTROL || type == Character.FORMAT || type == Character.PRIVATE_USE || type == Character.SURROGATE) ? false : true;
    }

    @Override
    public TypeInfo getType(ModuleInfo module) {
        Intrinsics.checkNotNullParameter(module, "module");
        TypeInfo charType = module.getBuiltIns().getCharType();
        Intrinsics.checkNotNullExpressionValue(charType, "module.builtIns.charType");
        return charType;
    }

    @Override
    public String toString() {
        String format = String.format("\\u%04X ('%s')", Arrays.copyOf(new Object[]{Integer.valueOf(((Character) getValue()).charValue()), escapeChar(((Character) getValue()).charValue())}, 2));
        Intrinsics.checkNotNullExpressionValue(format, "format(this, *args)");
        return format;
    }
}
