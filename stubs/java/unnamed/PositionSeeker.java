// Stand-in for an ExoPlayer internal type (not served): used by unnamed/FixedTimeSource.java.
package unnamed;

public interface PositionSeeker {
    int getAccuracy();

    long adjust(long positionUs);

    long getDuration();
}
