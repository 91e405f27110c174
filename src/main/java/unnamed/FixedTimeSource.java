/*
 * A source with fixed timing values: the parent gets -9223372036854775807L and 0, adjust maps any
 * position to 0, accuracy is -2147483647 and duration is -1.
 */
package unnamed;

public final class FixedTimeSource extends UnseekableMap implements PositionSeeker {
    public FixedTimeSource() {
        super(-9223372036854775807L, 0L);
    }

    @Override
    public final int getAccuracy() {
        return -2147483647;
    }

    @Override
    public final long adjust(long positionUs) {
        return 0L;
    }

    @Override
    public final long getDuration() {
        return -1L;
    }
}
