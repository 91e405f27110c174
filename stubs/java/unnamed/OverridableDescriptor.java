// Stand-in for a kotlin-reflect internal type (kotlin-reflect is not on the classpath): used by unnamed/FunctionDescriptor.java.
package unnamed;

import java.util.Collection;

public interface OverridableDescriptor {
    Collection getOverriddenDescriptors();
}
