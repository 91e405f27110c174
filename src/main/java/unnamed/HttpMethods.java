/*
 * Classifies HTTP method names by exact, case-sensitive string comparison.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class HttpMethods {
    public static final HttpMethods INSTANCE = new HttpMethods();

    public static final boolean permitsRequestBody(String method) {
        Intrinsics.checkNotNullParameter(method, "method");
        // Every method except GET and HEAD may carry a body, so "DELETE" or "OPTIONS" return true.
        return !Intrinsics.areEqual(method, "GET") && !Intrinsics.areEqual(method, "HEAD");
    }

    public static final boolean requiresRequestBody(String method) {
        Intrinsics.checkNotNullParameter(method, "method");
        // Only these five exact names require a body; lower-case "post" returns false.
        return Intrinsics.areEqual(method, "POST") || Intrinsics.areEqual(method, "PUT") || Intrinsics.areEqual(method, "PATCH") || Intrinsics.areEqual(method, "PROPPATCH") || Intrinsics.areEqual(method, "REPORT");
    }

    /**
     * PROPFIND is the only method that returns true here.
     */
    public final boolean redirectsWithBody(String method) {
        Intrinsics.checkNotNullParameter(method, "method");
        return Intrinsics.areEqual(method, "PROPFIND");
    }

    /**
     * Always the exact negation of redirectsWithBody, so every name except PROPFIND, including
     * POST, returns true.
     */
    public final boolean redirectsToGet(String method) {
        Intrinsics.checkNotNullParameter(method, "method");
        return !Intrinsics.areEqual(method, "PROPFIND");
    }
}
