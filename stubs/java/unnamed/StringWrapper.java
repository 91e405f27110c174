// Stand-in for a template-model string wrapper (origin not served): used by unnamed/StringWrapIterator.java.
package unnamed;

public class StringWrapper {
    public StringWrapper(String value) {}
}
