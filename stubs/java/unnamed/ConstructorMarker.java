// Stand-in for Kotlin's DefaultConstructorMarker under a shrunk name: type only, used by unnamed/VCardContact.java and unnamed/CloseGuardHelper.java.
package unnamed;

public final class ConstructorMarker {}
