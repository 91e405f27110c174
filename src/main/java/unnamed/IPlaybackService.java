/*
 * Declares a Binder-style service interface, through IInterface, for reading a playback session's
 * title, artist, album, artwork, tracks and queue, updating its metadata from a Bundle, sending
 * Bundle requests and stopping it.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;

import java.util.List;

public interface IPlaybackService extends IInterface {
    Bundle getExtras();
    SessionToken getSession();
    TrackList getTracks();
    ArtworkImage getArtwork();
    QueueItems getQueue();
    String getTitle();
    ArtworkImage getThumbnail();
    String getArtist();
    String getAlbum();
    void updateMetadata(Bundle extras);
    String getPackageName();
    String getStatus();
    List getItems();
    void sendRequest(Bundle request);
    boolean dispatch(Bundle request);
    void stop();
}
