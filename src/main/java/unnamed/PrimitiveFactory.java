/*
 * Key-type factory that also maps a type to its primitive class and builds primitives from key
 * data or serialized keys, and can throw GeneralSecurityException.
 */
package unnamed;

import java.security.GeneralSecurityException;

public abstract class PrimitiveFactory extends KeyTypeFactory {
   public abstract Class getPrimitiveClass(Class type);

   public abstract Object fromKeyData(KeyData keyData, Class primitiveClass) throws GeneralSecurityException;

   public abstract Object fromSerialized(SerializedKey serializedKey, Class primitiveClass) throws GeneralSecurityException;
}
