/*
 * Expands a list of string-table records so that each record appears as many times in a row as its
 * count, keeping input order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.reflect.jvm.internal.impl.metadata.jvm.JvmProtoBuf;

public abstract class StringTableExpandKt {
    // Each record is added as many times as its A() count says.
    public static final List expandRecords(List list) {
        ArrayList result = new ArrayList<>();
        // The input size is only a lower-bound hint, since counts above one grow the list past it.
        // trimToSize then drops any spare capacity. Example: counts 2 and 0 give [first, first].
        result.ensureCapacity(list.size());

        for (JvmProtoBuf.StringTableTypes.Record record : (List<JvmProtoBuf.StringTableTypes.Record>) list) {
            int count = record.A();
            for (int i = 0; i < count; i++) {
                result.add(record);
            }
        }
        result.trimToSize();
        return result;
    }
}
