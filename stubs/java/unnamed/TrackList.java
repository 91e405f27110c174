// Stand-in for a media-session type (origin not served): type only, used by unnamed/IPlaybackService.java.
package unnamed;

public interface TrackList {}
