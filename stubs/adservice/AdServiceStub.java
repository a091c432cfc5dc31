// Stand-in for the SDK's ad service (its config, bidder-token, event and ad endpoints).
// The real service can't be had: this small HTTP server on the loopback address answers the
// SDK's requests so that its code runs, and keeps each request it took for the caller to read.
package adservice;

import com.jalveren.ads.AdSettings;
import com.jalveren.ads.redexgen.core.BidderTokenFetcher;
import com.jalveren.ads.redexgen.core.HttpDataSource;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public final class AdServiceStub {
    public static final class Request {
        public final String method;
        public final String path;
        public final String query;
        public final String body;

        Request(String method, String path, String query, String body) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.body = body;
        }
    }

    public final List<Request> requests = new CopyOnWriteArrayList<>();
    // What the config endpoint hands out: the tracker's parts, by their TrackerTypes key.
    public final JSONObject trackerParts = new JSONObject();
    // What the bidder-token endpoint hands out: the SDK's settings and the server's codes.
    public volatile String sdkSettings = "{}";
    public final JSONObject serverCodes = new JSONObject();
    // Media files by path, served whole or from the offset of the SDK's range header.
    public final Map<String, byte[]> media = new ConcurrentHashMap<>();
    // Paths that answer 302 with the SDK's location header pointing at another path.
    public final Map<String, String> redirects = new ConcurrentHashMap<>();
    // The banner creatives (markup) by placement id that the ad endpoint answers with; other placements get no fill.
    public final Map<String, String> banners = new ConcurrentHashMap<>();
    // The rewarded video ads' data (video_url, duration_ms, reward_seconds, the ad's token, its icon and image
    // {url, width, height}, its images [url, ...] and the link that a click opens) by placement id.
    public final Map<String, JSONObject> rewardedVideos = new ConcurrentHashMap<>();
    // The users whose rewards the reward server refuses.
    public final java.util.Set<String> refusedRewardUsers = ConcurrentHashMap.newKeySet();
    // The interstitial ads' data (image_url, width, height, countdown_seconds, full_bleed) by placement id.
    public final Map<String, JSONObject> interstitials = new ConcurrentHashMap<>();
    // The instream ads by placement id: their video's media path and their click link.
    public final Map<String, String[]> instreamVideos = new ConcurrentHashMap<>();
    // The native ads' data (title, body, icon/image {url, width, height}, video_url, ...) by placement id, each
    // placement's ads in order.
    public final Map<String, List<JSONObject>> nativeAds = new ConcurrentHashMap<>();
    private final HttpServer server;

    private AdServiceStub(HttpServer server) {
        this.server = server;
    }

    // Starts the stand-in on a free loopback port and points the SDK's endpoint setting at it.
    public static AdServiceStub start() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        AdServiceStub stub = new AdServiceStub(server);
        server.createContext("/", stub::handle);
        server.start();
        AdSettings.setUrlPrefix("http://localhost:" + server.getAddress().getPort());
        return stub;
    }

    public void stop() {
        server.stop(0);
    }

    public Request find(String pathPart) {
        for (Request request : requests) {
            if (request.path.contains(pathPart)) {
                return request;
            }
        }
        return null;
    }

    public String url(String path) {
        return "http://localhost:" + server.getAddress().getPort() + path;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String body = read(exchange.getRequestBody());
        Request request = new Request(exchange.getRequestMethod(), exchange.getRequestURI().getPath(),
                exchange.getRequestURI().getRawQuery(), body);
        requests.add(request);
        if (redirects.containsKey(request.path)) {
            // The header names are the SDK's own (HttpDataSource's string table).
            exchange.getResponseHeaders().set(HttpDataSource.decode(16, 8, 47), url(redirects.get(request.path)));
            exchange.sendResponseHeaders(302, -1);
            exchange.close();
            return;
        }
        if (media.containsKey(request.path) || request.path.startsWith("/media/")) {
            serveMedia(exchange, media.get(request.path));
            return;
        }
        if (request.path.equals("/" + com.jalveren.ads.redexgen.core.RewardUrlFetcher.decodeString(65, 63, 89))) {
            // The reward server (its path and the user id's key are RewardUrlFetcher's own): it refuses
            // the rewards of the users in refusedRewardUsers and grants the others.
            String userId = request.query == null ? null : formParam(request.query, com.jalveren.ads.redexgen.core.RewardUrlFetcher.decodeString(134, 4, 40));
            exchange.sendResponseHeaders(userId == null || refusedRewardUsers.contains(userId) ? 403 : 200, -1);
            exchange.close();
            return;
        }
        String answer = answer(request);
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private void serveMedia(HttpExchange exchange, byte[] bytes) throws IOException {
        if (bytes == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        int offset = 0;
        String range = exchange.getRequestHeaders().getFirst(HttpDataSource.decode(24, 5, 111));
        if (range != null) {
            String prefix = HttpDataSource.decode(276, 6, 30).trim();
            String suffix = HttpDataSource.decode(145, 1, 93);
            offset = Integer.parseInt(range.substring(prefix.length(), range.length() - suffix.length()));
        }
        exchange.sendResponseHeaders(offset > 0 ? 206 : 200, bytes.length - offset);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes, offset, bytes.length - offset);
        }
    }

    private String answer(Request request) {
        if (request.path.endsWith(com.jalveren.ads.redexgen.core.EventBatchSender.PATH)) {
            // The event endpoint answers with the ids of the events it took: here, all of them.
            try {
                org.json.JSONArray events = new org.json.JSONArray(form(request.body)
                        .get(com.jalveren.ads.redexgen.core.EventBatchSender.EVENTS));
                org.json.JSONArray taken = new org.json.JSONArray();
                for (int i = 0; i < events.length(); i++) {
                    taken.put(events.getJSONObject(i).get(com.jalveren.ads.redexgen.core.DownloadDatabase.decode(88, 2, 124)));
                }
                return taken.toString();
            } catch (org.json.JSONException | IOException e) {
                return "[]";
            }
        }
        if (request.path.endsWith("/sdk/ads")) {
            return adAnswer(request);
        }
        if (request.path.endsWith("/sdk/config")) {
            return trackerParts.toString();
        }
        if (request.path.endsWith("/sdk/bidder_token")) {
            // The answer's keys are the SDK's own (BidderTokenFetcher's string table).
            try {
                return new JSONObject().put(BidderTokenFetcher.decode(145, 7, 92), new JSONObject()
                        .put(BidderTokenFetcher.decode(77, 17, 28), serverCodes)
                        .put(BidderTokenFetcher.decode(152, 14, 100), sdkSettings)).toString();
            } catch (JSONException e) {
                return "{}";
            }
        }
        return "{}";
    }

    // A form body's fields (the SDK posts its events as form params).
    public static Map<String, String> form(String body) throws java.io.UnsupportedEncodingException {
        Map<String, String> fields = new java.util.HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                fields.put(java.net.URLDecoder.decode(pair.substring(0, eq), "UTF-8"), java.net.URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return fields;
    }

    // The answer to an ad request: the requested placement with its banner ad, or with no ads (no fill).
    private String adAnswer(Request request) {
        String placementId = formParam(request.body, "placement_id");
        String creative = placementId == null ? null : banners.get(placementId);
        try {
            org.json.JSONArray ads = new org.json.JSONArray();
            if (placementId != null && rewardedVideos.containsKey(placementId)) {
                ads.put(new JSONObject().put("adType", "rewarded_video").put("id", "ad-" + placementId)
                        .put("data", rewardedVideos.get(placementId)));
            }
            if (placementId != null && interstitials.containsKey(placementId)) {
                ads.put(new JSONObject().put("adType", "interstitial").put("id", "ad-" + placementId)
                        .put("data", interstitials.get(placementId)));
            }
            if (creative != null) {
                ads.put(new JSONObject().put("adType", "banner").put("id", "ad-" + placementId)
                        .put("data", new JSONObject().put("id", "ad-" + placementId).put("markup", creative)));
            }
            if (placementId != null && nativeAds.containsKey(placementId)) {
                int n = 0;
                for (JSONObject data : nativeAds.get(placementId)) {
                    ads.put(new JSONObject().put("adType", "native").put("id", "ad-" + placementId + "-" + n++).put("data", data));
                }
            }
            String[] video = placementId == null ? null : instreamVideos.get(placementId);
            if (video != null) {
                ads.put(new JSONObject().put("adType", "instream").put("id", "ad-" + placementId).put("data", new JSONObject()
                        .put("id", "ad-" + placementId).put("video_url", url(video[0])).put("link", video[1])));
            }
            return new JSONObject().put("type", "ads").put("request_id", "request-" + requests.size())
                    .put("placement", new JSONObject().put("definition", new JSONObject()).put("ads", ads)).toString();
        } catch (JSONException e) {
            return "{}";
        }
    }

    private static String formParam(String body, String name) {
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && java.net.URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8).equals(name)) {
                return java.net.URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            }
        }
        return null;
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toString(StandardCharsets.UTF_8.name());
    }
}
