package unnamed;

/**
 * A tile spans from left to right and carries a top and bottom value. Its index
 * is -1 until it is set or computed.
 */
public final class Tile {
    private final int bottom;
    private final int left;
    private int index;
    private final int right;
    private final int top;

    /**
     * Creates a new tile with the specified parameters
     *
     * @param left   The left value
     * @param right  The right value
     * @param top    The top value
     * @param bottom The bottom value
     */
    public Tile(final int left, final int right, final int top, final int bottom) {
        // -1 marks an unset index; isIndexValid is false until setIndex or computeIndex runs.
        index = -1;
        this.left = left;
        this.right = right;
        this.top = top;
        this.bottom = bottom;
    }

    public final int getBottom() {
        return bottom;
    }

    public final int getIndex() {
        return index;
    }

    public final void setIndex(final int value) {
        index = value;
    }

    public final int getLeft() {
        return left;
    }

    public final int getRight() {
        return right;
    }

    public final int getTop() {
        return top;
    }

    public final int getWidth() {
        // Can be negative if right is less than left.
        return right - left;
    }

    public final boolean isIndexValid() {
        return matchesIndex(index);
    }

    public final boolean matchesIndex(final int index) {
        // Checks top against the index: index 7 gives 7 mod 3 times 3, so top must be 3.
        return index != -1 && top == index % 3 * 3;
    }


    public final void computeIndex() {
        // Integer division: bottom 65 and top 7 give 2 times 3 plus 2, index 8.
        index = bottom / 30 * 3 + top / 3;
    }

    @Override
    public String toString() {
        return index + "|" + bottom;
    }
}
