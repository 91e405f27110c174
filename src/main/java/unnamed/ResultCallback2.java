/*
 * Callback that receives a result object together with the request code it answers.
 */
package unnamed;

public interface ResultCallback2 {
    void onResult(int requestCode, Object result);
}
