/*
 * Exposes a shared stateless ConstantType instance through the INSTANCE field.
 */
package unnamed;

public final class ConstantHolder implements ConstantType {


    public static final ConstantHolder INSTANCE = new ConstantHolder();

}
