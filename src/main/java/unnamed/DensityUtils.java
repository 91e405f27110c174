/*
 * Converts dp values to whole pixels using the system display density.
 */
package unnamed;

import android.content.res.Resources;

public abstract class DensityUtils {

  public static int dpToPx(float dp) {

    // Adding 0.5 before the int cast rounds to the nearest pixel for positive values: 3dp at
    // density 1.5 gives 4.5 + 0.5 = 5px.
    return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5F);

  }

}
