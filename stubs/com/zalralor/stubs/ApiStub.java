/*
 * Stand-in for the remote ZalraLor API (the PHP server at common.FAdomain), which can't be had here.
 * A small HTTP server on 127.0.0.1 that answers the calls the app makes (Getitems, GetitemsforShopping,
 * getSettings, sugesstAisleNo, sugesstAisleNoAndItem, GetMarkets) from the catalogue in catalogue.json
 * beside it, computes distances in miles from the caller's xcord/ycord, and serves a placeholder image
 * for every photo URL it hands out (market.png for a market's, item.png for an item's, both beside it).
 * start() points the app at it (the setting zalralor.FAdomain).
 */
package com.zalralor.stubs;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Stream;

public class ApiStub {
    record Market(String marketID, String name, String address, String zip, String latitude, String longitude, String phone) {}
    record Item(String itemID, String name, Map<String, String> aisles, boolean added) {}
    public record Catalogue(Map<String, String> settings, List<Market> markets, List<Item> items) {}

    record Suggestion(String itemID, String market_id, String marketname, String name) {}
    record ShoppingMarket(String added, String distance, String itemID, String market_id, String marketname,
                          String marketphoto, String marketphotofull, String address) {}
    record ShoppingSuggestion(String aisle, String itemPhoto, String itemPhotofull, List<ShoppingMarket> markets, String name) {}
    record MarketListing(String marketID, String name, String address_, String distance_, String aisle, String latitude,
                         String longitude, String phone, String photo, String photofull, String zip, String itemID,
                         String itemName, String itemPhoto, String itemPhotofull) {}

    private static final Gson GSON = new Gson();
    private final HttpServer server;
    private final byte[] marketPhoto, itemPhoto;
    public final Catalogue catalogue;
    /* the parameters of every call received */
    public final List<Map<String, String>> requests = new CopyOnWriteArrayList<>();

    private ApiStub() throws IOException {
        try (InputStreamReader in = new InputStreamReader(ApiStub.class.getResourceAsStream("catalogue.json"), StandardCharsets.UTF_8)) {
            catalogue = GSON.fromJson(in, Catalogue.class);
        }
        marketPhoto = ApiStub.class.getResourceAsStream("market.png").readAllBytes();
        itemPhoto = ApiStub.class.getResourceAsStream("item.png").readAllBytes();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
    }

    /* Starts a stand-in with a fresh catalogue on a free port and points the app at it */
    public static ApiStub start() throws IOException {
        ApiStub stub = new ApiStub();
        stub.server.start();
        System.setProperty("zalralor.FAdomain", "http://127.0.0.1:" + stub.server.getAddress().getPort() + "/api.php");
        return stub;
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        if (exchange.getRequestURI().getPath().startsWith("/photos/")) {
            send(exchange, 200, "image/png", exchange.getRequestURI().getPath().startsWith("/photos/market") ? marketPhoto : itemPhoto);
            return;
        }
        Map<String, String> q = new HashMap<>();
        String query = exchange.getRequestURI().getRawQuery();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            String[] kv = pair.split("=", 2);
            q.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        requests.add(q);
        String photos = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/photos/";
        Object answer = answer(q, photos);
        if (answer == null) {
            send(exchange, 404, "text/plain", new byte[0]);
        } else {
            send(exchange, 200, "application/json", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
        }
    }

    private synchronized Object answer(Map<String, String> q, String photos) {
        switch (q.getOrDefault("f", "")) {
            case "getSettings":
                return catalogue.settings();
            case "Getitems":
                return named(q).map(item -> {
                    Market market = item.aisles().isEmpty() ? null : market(item.aisles().keySet().iterator().next());
                    return new Suggestion(item.itemID(), market == null ? "" : market.marketID(),
                            market == null ? "" : market.name(), item.name());
                }).toList();
            case "GetitemsforShopping":
                return named(q).map(item -> new ShoppingSuggestion(item.aisles().values().stream().findFirst().orElse(""),
                        photos + "item" + item.itemID() + ".png", photos + "item" + item.itemID() + "-full.png",
                        item.aisles().keySet().stream().map(this::market).map(market -> new ShoppingMarket(
                                item.added() ? "1" : "0", distance(market, q), item.itemID(), market.marketID(), market.name(),
                                photos + "market" + market.marketID() + ".png", photos + "market" + market.marketID() + "-full.png",
                                market.address())).toList(),
                        item.name())).toList();
            case "GetMarkets":
                Item item = catalogue.items().stream().filter(i -> i.itemID().equals(q.get("itemID"))).findFirst()
                        .orElse(new Item("", "", null, false));   // an item the API doesn't know: every market, no aisle
                return catalogue.markets().stream().filter(market -> item.aisles() == null || item.aisles().containsKey(market.marketID()))
                        .map(market -> new MarketListing(market.marketID(), market.name(), market.address(), distance(market, q),
                                item.aisles() == null ? "" : item.aisles().get(market.marketID()), market.latitude(), market.longitude(),
                                market.phone(), photos + "market" + market.marketID() + ".png",
                                photos + "market" + market.marketID() + "-full.png", market.zip(), item.itemID(), item.name(),
                                photos + "item" + item.itemID() + ".png", photos + "item" + item.itemID() + "-full.png"))
                        .sorted(Comparator.comparing(listing -> listing.distance_().isEmpty() ? 0 : Double.parseDouble(listing.distance_())))
                        .toList();
            case "sugesstAisleNoAndItem":
                if (q.get("itemID").equals("-1")) {   // a new item, at that market and aisle
                    String itemID = String.valueOf(1 + catalogue.items().stream().mapToInt(i -> Integer.parseInt(i.itemID())).max().orElse(0));
                    catalogue.items().add(new Item(itemID, q.get("itemName"), new HashMap<>(Map.of(q.get("marketID"), q.get("aisleno"))), true));
                }
                return Map.of("status", "ok");
            case "sugesstAisleNo":   // recorded in requests
                return Map.of("status", "ok");
            default:
                return null;
        }
    }

    /* the items whose name holds the query's name, at most its limit of them */
    private Stream<Item> named(Map<String, String> q) {
        String name = q.getOrDefault("name", "").toLowerCase(Locale.ROOT);
        return catalogue.items().stream().filter(item -> item.name().toLowerCase(Locale.ROOT).contains(name))
                .limit(Integer.parseInt(q.getOrDefault("limit", "100")));
    }

    private Market market(String marketID) {
        return catalogue.markets().stream().filter(market -> market.marketID().equals(marketID)).findFirst().orElseThrow();
    }

    /* miles from the caller (xcord latitude, ycord longitude) to the market; "" when the caller's position is unknown */
    private static String distance(Market market, Map<String, String> q) {
        String x = q.getOrDefault("xcord", ""), y = q.getOrDefault("ycord", "");
        if (x.isEmpty() || y.isEmpty()) {
            return "";
        }
        double lat1 = Math.toRadians(Double.parseDouble(x)), lat2 = Math.toRadians(Double.parseDouble(market.latitude()));
        double dLat = lat2 - lat1, dLng = Math.toRadians(Double.parseDouble(market.longitude()) - Double.parseDouble(y));
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLng / 2), 2);
        return String.format(Locale.US, "%.1f", 2 * 3958.8 * Math.asin(Math.sqrt(a)));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
