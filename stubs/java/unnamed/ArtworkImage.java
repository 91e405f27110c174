// Stand-in for a Google Mobile Ads internal type (not served): wrapped-object binder interface, used by unnamed/WorkManagerUtilProxy.java and unnamed/IPlaybackService.java.
package unnamed;

import android.os.IInterface;

public interface ArtworkImage extends IInterface {}
