package unnamed;

import java.util.Objects;

/**
 * Static helpers for looking up values in two parallel string arrays.
 */
public abstract class StringArrays {


    /**
     * Finds a key in the first array and returns the element at the same index
     * of the second array.<br /><br />
     * 
     * This is a rudimentary way to mimic a key-value pair. Keys are compared with equals(),
     * and two nulls count as a match. Only indexes present in both arrays are searched.
     * 
     * @param whichItem the key to look for in the first array
     * @param nameKeys the array to search through for a match
     * @param nameResult the array whose element at the matching index is returned
     * @return null if no match was made, otherwise the matching value in nameResult
     */
    public static String findMatchingValue(String whichItem, String[] nameKeys, String nameResult[]) {
        // Both arrays must be non-null, but the key may be null; a null key only matches a null
        // entry in nameKeys.
        Objects.requireNonNull(nameKeys);
        Objects.requireNonNull(nameResult);
        // The bound is the shorter length, so extra keys without a paired result are never matched
        // and no index goes out of range.
        for (int i = 0, I = Math.min(nameKeys.length, nameResult.length); i < I; i++) {
            // The first match wins, so a duplicate key later in the array is never reached.
            if (Objects.equals(whichItem, nameKeys[i]))
                return nameResult[i];
        }
        // A null return can also mean the match was found but the paired value is itself null.
        return null;
    }

}
