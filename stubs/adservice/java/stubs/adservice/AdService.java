/*
 * Stand-in for the maker's ad service, which cannot be reached here: a small HTTP server on this
 * machine. POST <base>check_version_code answers {"flag": true} when the posted version_code is
 * below the latest version code it was started with; POST <base>display_ads answers the ad list of
 * a JSON data file (stubs/adservice/ads.json by default) with {base} replaced by the server's base
 * URL; GET <base>icon.png answers a small PNG.
 * Run on its own: java -cp target/test-classes stubs.adservice.AdService [port] [latest] [file]
 */
package stubs.adservice;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

public class AdService {
    private final HttpServer server;
    private final int latestVersionCode;
    private final Path adsFile;

    public AdService(int port, int latestVersionCode, Path adsFile) throws IOException {
        this.latestVersionCode = latestVersionCode;
        this.adsFile = adsFile;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/check_version_code", this::checkVersionCode);
        server.createContext("/display_ads", this::displayAds);
        server.createContext("/icon.png", this::icon);
        server.start();
    }

    /** The base URL that the app's native setting is to name, ending in '/'. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void checkVersionCode(HttpExchange exchange) throws IOException {
        int posted = Integer.parseInt(form(exchange).getOrDefault("version_code", "0").trim());
        answer(exchange, "application/json", ("{\"flag\": " + (posted < latestVersionCode) + "}").getBytes(StandardCharsets.UTF_8));
    }

    private void displayAds(HttpExchange exchange) throws IOException {
        form(exchange);
        String ads = new String(Files.readAllBytes(adsFile), StandardCharsets.UTF_8).replace("{base}", baseUrl());
        answer(exchange, "application/json", ads.getBytes(StandardCharsets.UTF_8));
    }

    private void icon(HttpExchange exchange) throws IOException {
        BufferedImage image = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 48; y++) {
            for (int x = 0; x < 48; x++) {
                image.setRGB(x, y, Color.ORANGE.getRGB());
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        answer(exchange, "image/png", png.toByteArray());
    }

    private static Map<String, String> form(HttpExchange exchange) throws IOException {
        Map<String, String> fields = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                fields.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return fields;
    }

    private static void answer(HttpExchange exchange, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        int latest = args.length > 1 ? Integer.parseInt(args[1]) : 3;
        Path file = Paths.get(args.length > 2 ? args[2] : "stubs/adservice/ads.json");
        System.out.println("Ad service stand-in at " + new AdService(port, latest, file).baseUrl());
    }
}
