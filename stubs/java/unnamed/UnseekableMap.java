// Stand-in for an ExoPlayer internal type (not served): unseekable seek map, used by unnamed/FixedTimeSource.java.
package unnamed;

public class UnseekableMap {
    public UnseekableMap(long durationUs, long startPosition) {}
}
