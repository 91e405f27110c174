// Stand-in for the app's own server (its ad config, app config and event log APIs), which can't be
// had: a local JDK-only HTTP server that answers the three paths the app's request APIs name
// (HandyAdApi GET, HandyAppApi GET, HandyLogApi POST) from the data files beside this file
// (ad_config.json, app_config.json), in the nested envelope HandyApplication's interceptor unwraps.
// It checks what the app really sends: the method, the appId parameter (query or JSON body) and the
// Original / moment / Authorization headers, where Authorization must be the lower-case hex MD5 of
// "YOUR_APP_ID" + package name + "YOUR_SIGN_SECRET" + moment. A bad signature or missing header
// answers code 401, a bad parameter 400, a wrong method HTTP 405; success is code 200.
// Every request is written as one line to stdout and appended to the file named by the system
// property handyqr.server.log (default target/stub-server.log). Data files are read from the
// folder named by handyqr.server.data (default stubs/server), on every request.
// Run: java stubs/server/HandyStubServer.java [port]   (default 8089; 0 = a free port)

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.Instant;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class HandyStubServer {

    static final String APP_ID = "YOUR_APP_ID";
    static final String SIGN_SECRET = "YOUR_SIGN_SECRET";
    static final String PACKAGE_NAME = "com.norririx.codescan.handyqr";

    /** One API: its path, method, the parameter holding the app id, the payload's code field and data. */
    record Api(String path, String method, String appIdParam, String codeField, String dataField, String dataFile) {}

    static final List<Api> APIS = List.of(
            new Api("/centre/flat/weblogic/tag.c/adConfig", "GET", "zxdsjuoplweju", "nhpcwroxbmu", "eaqaxbrnsmxsd", "ad_config.json"),
            new Api("/const/chop/pluging/v1.1/scheme/hope", "GET", "fmwhommixlxsb", "czqcwbe", "lnutdgpimagta", "app_config.json"),
            new Api("/xdbs/gwdy/kflsw/version2/goqjsl", "POST", "jgvpy", "aqjna", null, null));

    /** HandyLogApi's event id parameter. */
    static final String EVENT_ID_PARAM = "nsqko";

    public static void main(String[] args) throws IOException {
        HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("HandyStubServer listening on port " + server.getAddress().getPort());
    }

    /** Starts the server on the loopback address; port 0 takes a free port (read it from getAddress()). */
    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", HandyStubServer::handle);
        server.start();
        return server;
    }

    static void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getRawQuery();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String original = exchange.getRequestHeaders().getFirst("Original");
        String moment = exchange.getRequestHeaders().getFirst("moment");
        String authorization = exchange.getRequestHeaders().getFirst("Authorization");

        int status = 200;
        String answer;
        String note = "";
        Api api = APIS.stream().filter(a -> a.path().equals(path)).findFirst().orElse(null);
        if (api == null) {
            status = 404;
            answer = "{}";
        } else if (!api.method().equals(method)) {
            status = 405;
            answer = envelope("{\"" + api.codeField() + "\":405}");
        } else {
            Map<String, Object> params = null;
            try {
                params = "GET".equals(method) ? parseQuery(query) : asObject(new Json(body).value());
            } catch (RuntimeException e) {
                note = " error=" + e.getMessage();
            }
            int code;
            // The signature is checked before the parameters, so a bad signature answers 401 even
            // when the body cannot be parsed.
            if (original == null || moment == null || !moment.matches("\\d+") || authorization == null
                    || !authorization.equals(md5(APP_ID + PACKAGE_NAME + SIGN_SECRET + moment))) {
                code = 401;
            } else if (params == null || !APP_ID.equals(params.get(api.appIdParam()))) {
                code = 400;
            } else if (api.dataFile() == null) {
                Object event = params.get(EVENT_ID_PARAM);
                // The reader keeps numbers as text, so a numeric event id also passes as a
                // non-empty string.
                code = event instanceof String && !((String) event).isEmpty() ? 200 : 400;
                note = " event=" + event;
            } else {
                code = 200;
            }
            StringBuilder payload = new StringBuilder("{\"").append(api.codeField()).append("\":").append(code);
            if (code == 200 && api.dataFile() != null) {
                Path file = Paths.get(System.getProperty("handyqr.server.data", "stubs/server"), api.dataFile());
                try {
                    payload.append(",\"").append(api.dataField()).append("\":").append(Files.readString(file).trim());
                } catch (IOException e) {
                    status = 500;
                    note = " error=" + e;
                }
            }
            // A missing data file answers a bare {} with no envelope, as an unknown path does.
            answer = status == 500 ? "{}" : envelope(payload.append('}').toString());
            note = " code=" + code + note;
        }

        record(Instant.now() + " " + method + " " + path + " Original=" + original + " moment=" + moment
                + " Authorization=" + authorization + " " + ("GET".equals(method) ? "query=" + query : "body=" + body)
                + " -> http=" + status + note);

        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The nesting HandyApplication's interceptResponse unwraps: zcetwmmp / avziwtwf / csyjbmdvobm. */
    static String envelope(String payload) {
        return "{\"zcetwmmp\":{\"avziwtwf\":{\"csyjbmdvobm\":" + payload + "}}}";
    }

    static synchronized void record(String line) {
        // Newlines are flattened so each request stays on one log line.
        String flat = line.replace('\n', ' ').replace('\r', ' ');
        System.out.println(flat);
        try {
            Path log = Paths.get(System.getProperty("handyqr.server.log", "target/stub-server.log"));
            if (log.getParent() != null) {
                Files.createDirectories(log.getParent());
            }
            Files.writeString(log, flat + "\n", StandardCharsets.UTF_8, StandardOpenOption.CREATE, StandardOpenOption.APPEND);
        } catch (IOException e) {
            System.err.println("HandyStubServer: cannot write the log: " + e);
        }
    }

    static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // A negative byte is printed unsigned, so -1 becomes "ff" and the digest is always
                // 32 characters.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    static Map<String, Object> parseQuery(String rawQuery) {
        Map<String, Object> params = new LinkedHashMap<>();
        if (rawQuery != null && !rawQuery.isEmpty()) {
            for (String pair : rawQuery.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }
        return params;
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> asObject(Object value) {
        if (!(value instanceof Map)) {
            throw new IllegalArgumentException("body is not a JSON object");
        }
        return (Map<String, Object>) value;
    }

    /** A minimal JSON reader: objects to maps, arrays to lists, strings, numbers as text, booleans, null. */
    static final class Json {
        private final String s;
        private int i;

        Json(String s) {
            this.s = s;
        }

        Object value() {
            Object v = read();
            skipSpace();
            if (i != s.length()) {
                throw new IllegalArgumentException("trailing text at " + i);
            }
            return v;
        }

        private Object read() {
            skipSpace();
            if (i >= s.length()) {
                throw new IllegalArgumentException("unexpected end");
            }
            char c = s.charAt(i);
            if (c == '{') {
                Map<String, Object> map = new HashMap<>();
                i++;
                skipSpace();
                if (peek('}')) {
                    return map;
                }
                do {
                    skipSpace();
                    String key = string();
                    skipSpace();
                    expect(':');
                    map.put(key, read());
                    skipSpace();
                } while (peek(','));
                expect('}');
                return map;
            }
            if (c == '[') {
                List<Object> list = new ArrayList<>();
                i++;
                skipSpace();
                if (peek(']')) {
                    return list;
                }
                do {
                    list.add(read());
                    skipSpace();
                } while (peek(','));
                expect(']');
                return list;
            }
            if (c == '"') {
                return string();
            }
            for (String word : new String[] {"true", "false", "null"}) {
                if (s.startsWith(word, i)) {
                    i += word.length();
                    return "null".equals(word) ? null : Boolean.valueOf(word);
                }
            }
            int start = i;
            while (i < s.length() && "+-0123456789.eE".indexOf(s.charAt(i)) >= 0) {
                i++;
            }
            if (start == i) {
                throw new IllegalArgumentException("unexpected '" + c + "' at " + i);
            }
            return s.substring(start, i);
        }

        private String string() {
            expect('"');
            StringBuilder out = new StringBuilder();
            while (true) {
                if (i >= s.length()) {
                    throw new IllegalArgumentException("unterminated string");
                }
                char c = s.charAt(i++);
                if (c == '"') {
                    return out.toString();
                }
                if (c == '\\') {
                    char e = s.charAt(i++);
                    switch (e) {
                        case 'n': out.append('\n'); break;
                        case 't': out.append('\t'); break;
                        case 'r': out.append('\r'); break;
                        case 'b': out.append('\b'); break;
                        case 'f': out.append('\f'); break;
                        case 'u': out.append((char) Integer.parseInt(s.substring(i, i + 4), 16)); i += 4; break;
                        default: out.append(e);
                    }
                } else {
                    out.append(c);
                }
            }
        }

        private boolean peek(char c) {
            if (i < s.length() && s.charAt(i) == c) {
                i++;
                return true;
            }
            return false;
        }

        private void expect(char c) {
            if (!peek(c)) {
                throw new IllegalArgumentException("expected '" + c + "' at " + i);
            }
        }

        private void skipSpace() {
            while (i < s.length() && Character.isWhitespace(s.charAt(i))) {
                i++;
            }
        }
    }
}
