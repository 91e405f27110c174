/*
 * Wraps an iterator of strings so that each element comes back as a new StringWrapper, and hasNext
 * simply asks the source.
 */
package unnamed;

import java.util.Iterator;

public final class StringWrapIterator implements Iterator {
    public final Iterator iterator;

    public StringWrapIterator(Iterator iterator) {
        this.iterator = iterator;
    }

    @Override
    public final boolean hasNext() {
        return this.iterator.hasNext();
    }

    @Override
    public final Object next() {
        // A source element that is not a String throws ClassCastException.
        return new StringWrapper((String) this.iterator.next());
    }
}
