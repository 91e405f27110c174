/*
 * Base for binder stubs that are made with no binder and no descriptor.
 */
package unnamed;

public abstract class EmptyStub extends BinderStub {
    protected EmptyStub() {
        super(null, null);
    }
}
