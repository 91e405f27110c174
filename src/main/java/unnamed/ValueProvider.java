/*
 * An identifiable source that produces a Resolver on request.
 */
package unnamed;

public interface ValueProvider extends Identifiable{

    Resolver provide();
}
