// Stand-in for an OkHttp/Okio internal type (shrunk name, not in the served jars): header list with builder, used by unnamed/HeaderReader.java.
package unnamed;

public class HeaderList {
    public static class Builder {
        public Builder addLine(String line) { throw new UnsupportedOperationException(); }

        public HeaderList build() { throw new UnsupportedOperationException(); }
    }
}
