/*
 * Base for a map-like container whose values live in a ValueList that subclasses supply. A typed
 * put resolves a key name from a TypeKey and hands it to the subclass's name-based put, while
 * emptiness and iteration both read that same storage.
 */
package unnamed;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.reflect.jvm.internal.impl.util.TypeRegistry;

public abstract class TypedPropertyMap implements KMappedMarker, java.lang.Iterable {

    public abstract void putByName(String keyName, Object value);

    public abstract TypeRegistry getRegistry();

    public abstract ValueList getStorage();

    /**
     * Both arguments are required, and a TypeKey without a key name fails its check before
     * anything is stored.
     */
    public final void putTyped(TypeKey tClass, Object value) {
        Intrinsics.checkNotNullParameter(tClass, "tClass");
        Intrinsics.checkNotNullParameter(value, "value");
        String keyName = tClass.getKeyName();
        Intrinsics.checkNotNull(keyName);

        putByName(keyName, value);
    }

    public final boolean isEmpty() {
        return this.getStorage().size() == 0;
    }

    @Override
    public final Iterator iterator() {
        return this.getStorage().iterator();
    }

    public abstract static class IndexedDelegate {
        /**
         * Set once at construction, so a delegate always reads the same storage position of
         * whatever owner is passed in.
         */
        public final int index;

        public IndexedDelegate(int index) {
            this.index = index;
        }

        // Reads the value stored at this delegate's index in the owner's storage.
        public final Object getValue(TypedPropertyMap thisRef) {
            Intrinsics.checkNotNullParameter(thisRef, "thisRef");
            return thisRef.getStorage().get(index);
        }
    }
}
