/*
 * Reads header lines from an Okio source until a blank line. A single length budget is shared
 * across every line the reader reads.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import okio.BufferedSource;

public final class HeaderReader {
    public static final Companion Companion = new Companion(null);
    public long limit;
    public final BufferedSource source;

    public HeaderReader(BufferedSource source) {
        Intrinsics.checkNotNullParameter(source, "source");
        this.source = source;
        // The budget starts at 262144 characters (256 × 1024) and is never reset, so it covers all
        // lines this reader reads.
        this.limit = 262144;
    }

    public final HeaderList readHeaders() throws java.io.IOException {
        HeaderList.Builder builder = new HeaderList.Builder();
        while (true) {
            String line = readLine();
            // The empty line that ends the header block is consumed but not added to the builder.
            if (line.length() == 0) {
                return builder.build();
            }
            builder.addLine(line);
        }
    }

    public final String readLine() throws java.io.IOException {
        // readUtf8LineStrict throws EOFException if no line break appears within the remaining
        // limit. The budget then shrinks by the line's length, so one 100-character line leaves
        // 262044.
        String line = this.source.readUtf8LineStrict(this.limit);
        this.limit -= line.length();
        return line;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
