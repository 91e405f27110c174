package unnamed;

public final class HttpMethods {
    public static final HttpMethods INSTANCE = new HttpMethods();

    public static final boolean permitsRequestBody(String method) {
        KotlinChecks.checkParam(method, "method");
        // Any method other than GET or HEAD may carry a body, including unknown methods.
        return !KotlinChecks.areEqual(method, "GET") && !KotlinChecks.areEqual(method, "HEAD");
    }

    public static final boolean requiresRequestBody(String method) {
        KotlinChecks.checkParam(method, "method");
        // Only these five methods require a body; names are matched case-sensitively.
        return KotlinChecks.areEqual(method, "POST") || KotlinChecks.areEqual(method, "PUT") || KotlinChecks.areEqual(method, "PATCH") || KotlinChecks.areEqual(method, "PROPPATCH") || KotlinChecks.areEqual(method, "REPORT");
    }

    public final boolean redirectsWithBody(String method) {
        KotlinChecks.checkParam(method, "method");
        // Only PROPFIND keeps its body across a redirect.
        return KotlinChecks.areEqual(method, "PROPFIND");
    }

    public final boolean redirectsToGet(String method) {
        KotlinChecks.checkParam(method, "method");
        // Every method except PROPFIND turns into GET on redirect.
        return !KotlinChecks.areEqual(method, "PROPFIND");
    }
}
