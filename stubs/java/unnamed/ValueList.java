// Stand-in for a kotlin-reflect internal type (kotlin-reflect is not on the classpath): array-map storage, used by unnamed/TypedPropertyMap.java.
package unnamed;

import java.util.Iterator;

public interface ValueList {
    int size();

    Iterator iterator();

    Object get(int index);
}
