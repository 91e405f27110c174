// Stand-in for a Google Mobile Ads internal type (not served): Dagger module, used by unnamed/StringProvider.java.
package unnamed;

public interface StringModule {
    String provideString();
}
