// A stand-in for the app's results server (HTTPS, JDK only), used by the tests and the start example.
// Serves app-config.json, get-results.json, results-archive.asp and a few placeholder pages from draws.txt.
package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.time.DayOfWeek;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class ResultsServer {
    static final String SIGN_KEY = "HHE256FVBLLG51P9";
    static final int LOTTERY = 379;
    static final int[] PRIZE_IDS = {83, 84, 10, 85, 86, 7, 87, 89, 88, 4, 91, 90, 15};
    static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyyMMddHHmmss");

    /** One line of draws.txt; n counts from the oldest line (1 = oldest). */
    record Draw(int n, int[] main, int[] euro, long[] value, long[] winners, long next) {}

    public static void main(String[] args) throws Exception {
        HttpsServer s = start(Integer.getInteger("stub.port", 18443),
                System.getProperty("stub.keystore", "target/stub-server.p12"),
                System.getProperty("stub.draws", "stubs/server/draws.txt"));
        System.out.println("Results server stand-in at https://localhost:" + s.getAddress().getPort() + "/");
    }

    public static HttpsServer start(int port, String keystore, String draws) throws Exception {
        List<Draw> list = load(Path.of(draws));
        char[] pw = "changeit".toCharArray();
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keystore)) { ks.load(in, pw); }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, pw);
        SSLContext ssl = SSLContext.getInstance("TLSv1.2");
        ssl.init(kmf.getKeyManagers(), null, null);
        // Sets up the JDK's TLS tables now: once Robolectric has added Conscrypt as a security
        // provider, their first use fails.
        ssl.createSSLEngine();
        byte[] png = png();
        HttpsServer server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        ExecutorService pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(pool);
        String base = "https://localhost:" + server.getAddress().getPort();
        server.createContext("/", ex -> {
            try {
                handle(ex, list, base, png);
            } catch (Exception e) {
                e.printStackTrace();
                send(ex, 500, "text/plain", "error");
            } finally {
                ex.close();
            }
        });
        server.start();
        return server;
    }

    static void handle(HttpExchange ex, List<Draw> draws, String base, byte[] png) throws Exception {
        String path = ex.getRequestURI().getPath();
        Map<String, String> q = query(ex.getRequestURI().getRawQuery());
        // A test may set stub.slow to a path, answered 5 s late as on a slow network, or stub.down,
        // when every answer is an error page, as from a server that is down.
        if (path.equals(System.getProperty("stub.slow"))) Thread.sleep(5000);
        if (Boolean.getBoolean("stub.down")) {
            send(ex, 503, "text/plain", "Service unavailable");
            return;
        }
        switch (path) {
            case "/apps/v5/JSON/app-config.json" -> {
                String k = q.get("K"), h = q.get("H");
                if (k == null || h == null || !h.equals(sign(k))) send(ex, 403, "text/plain", "failed");
                else send(ex, 200, "application/json; charset=utf-8", config(draws, base));
            }
            case "/apps/v5/JSON/get-results.json" -> send(ex, 200, "application/json; charset=utf-8",
                    results(String.valueOf(LOTTERY).equals(q.get("LotteryID")) ? draws : List.of(), q.get("timestamp")));
            case "/apps/v5/results-archive.asp" -> send(ex, 200, "text/html; charset=utf-8",
                    archive(String.valueOf(LOTTERY).equals(q.get("LotteryID")) ? draws : List.of(), q.get("Language")));
            case "/custom.png" -> send(ex, 200, "image/png", png);
            case "/games", "/tickets", "/casino", "/custom", "/firstrun", "/download" -> send(ex, 200,
                    "text/html; charset=utf-8", "<!DOCTYPE html><html><head><title>" + path.substring(1)
                            + "</title></head><body><h1>Stand-in page: " + path.substring(1) + "</h1></body></html>");
            default -> send(ex, 404, "text/plain", "not found");
        }
    }

    static List<Draw> load(Path file) throws IOException {
        List<String> lines = new ArrayList<>();
        for (String l : Files.readAllLines(file, StandardCharsets.UTF_8))
            if (!l.isBlank() && !l.trim().startsWith("#")) lines.add(l.trim());
        List<Draw> draws = new ArrayList<>();
        for (int i = 0; i < lines.size(); i++) {
            String[] f = lines.get(i).split("\\|");
            if (f.length != 4) throw new IllegalArgumentException("draws: 4 fields expected: " + lines.get(i));
            int[] main = ints(f[0], 5, 50), euro = ints(f[1], 2, 10);
            String[] p = f[2].trim().split("\\s+");
            if (p.length != 12) throw new IllegalArgumentException("draws: 12 value:winners expected: " + lines.get(i));
            long[] v = new long[12], w = new long[12];
            for (int t = 0; t < 12; t++) {
                String[] vw = p[t].split(":");
                v[t] = Long.parseLong(vw[0]);
                w[t] = Long.parseLong(vw[1]);
            }
            draws.add(new Draw(lines.size() - i, main, euro, v, w, Long.parseLong(f[3].trim())));
        }
        return draws;
    }

    static int[] ints(String s, int count, int max) {
        int[] a = Arrays.stream(s.trim().split("\\s+")).mapToInt(Integer::parseInt).toArray();
        if (a.length != count || Arrays.stream(a).distinct().count() != count
                || Arrays.stream(a).anyMatch(x -> x < 1 || x > max))
            throw new IllegalArgumentException("draws: " + count + " distinct numbers of 1-" + max + " expected: " + s);
        return a;
    }

    static boolean drawDay(LocalDate d) {
        return d.getDayOfWeek() == DayOfWeek.TUESDAY || d.getDayOfWeek() == DayOfWeek.FRIDAY;
    }

    /** Date of the i-th draw in the list (0 = newest): the latest draw day on or before today, then back. */
    static LocalDate[] dates(int size) {
        LocalDate[] out = new LocalDate[size];
        LocalDate d = LocalDate.now().plusDays(1);
        for (int i = 0; i < size; i++) {
            do d = d.minusDays(1); while (!drawDay(d));
            out[i] = d;
        }
        return out;
    }

    /** Seconds until 20:00 on the next draw day (today counts before 20:00). */
    static long cutoff() {
        LocalDateTime now = LocalDateTime.now(), t = now.toLocalDate().atTime(20, 0);
        while (!drawDay(t.toLocalDate()) || !t.isAfter(now)) t = t.plusDays(1);
        return Duration.between(now, t).getSeconds();
    }

    static String sign(String k) throws Exception {
        Cipher c = Cipher.getInstance("AES");
        c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(SIGN_KEY.getBytes(StandardCharsets.UTF_8), "AES"));
        StringBuilder sb = new StringBuilder();
        for (byte b : c.doFinal(k.getBytes(StandardCharsets.UTF_8))) sb.append(String.format("%02X", b));
        return sb.toString();
    }

    static String config(List<Draw> draws, String base) {
        long jackpot = draws.isEmpty() ? 0 : draws.get(0).next();
        return "{\"version\":1,\"download\":\"" + base + "/download\",\"text\":\"A new version is available.\","
                + "\"tab\":{\"url\":\"" + base + "/games\",\"label\":\"Games\",\"active\":1},"
                + "\"tickets\":{\"lottery\":[{\"url\":\"" + base + "/tickets\",\"ticketcutoff\":" + cutoff()
                + ",\"enabled\":1,\"nextjackpot\":" + jackpot + "}]},"
                + "\"advertisement\":{\"firstrun\":{\"url\":\"" + base + "/firstrun\",\"source\":\"" + base
                + "/custom.png\",\"time\":300,\"visits\":3,\"state\":1},"
                + "\"casino\":{\"state\":1,\"url\":\"" + base + "/casino\"},\"adnetwork\":{\"state\":0},"
                + "\"custom\":{\"state\":1,\"url\":\"" + base + "/custom\",\"source\":\"" + base + "/custom.png\"}}}";
    }

    static String results(List<Draw> draws, String timestamp) {
        long since;
        try { since = Long.parseLong(timestamp == null ? "0" : timestamp.trim()); } catch (NumberFormatException e) { since = 0; }
        LocalDate[] dates = dates(draws.size());
        StringBuilder sb = new StringBuilder("{\"Timestamp\":\"" + LocalDateTime.now().format(STAMP) + "\",\"Lottery\":[{\"Result\":[");
        boolean first = true;
        for (int i = 0; i < draws.size(); i++) {
            if (Long.parseLong(dates[i].format(DateTimeFormatter.BASIC_ISO_DATE) + "000000") <= since) continue;
            Draw d = draws.get(i);
            long[] v = new long[13], tot = new long[13], win = new long[13], roll = new long[13];
            for (int t = 0; t < 12; t++) {
                v[t] = d.value()[t];
                win[t] = d.winners()[t];
                tot[t] = v[t] * win[t];
            }
            roll[0] = win[0] == 0 ? 1 : 0;
            v[12] = d.next();
            int[] balls = {d.main()[0], d.main()[1], d.main()[2], d.main()[3], d.main()[4], d.euro()[0], d.euro()[1]};
            sb.append(first ? "" : ",").append("{\"ID\":").append(5000 + d.n()).append(",\"ResultsDate\":\"")
                    .append(dates[i]).append("\",\"DrawNumber\":").append(100 + d.n()).append(",\"Active\":1,\"BallSetID\":")
                    .append(1 + d.n() % 4).append(",\"MachineNameID\":").append(1 + d.n() % 2)
                    .append(",\"BallsInt\":{\"ID\":[1,1,1,1,1,66,66],\"Sort\":[1,2,3,4,5,6,7],\"Value\":").append(arr(balls))
                    .append("},\"Prizes\":{\"ID\":").append(arr(PRIZE_IDS)).append(",\"Sort\":[1,2,3,4,5,6,7,8,9,10,11,12,13]")
                    .append(",\"Value\":").append(arr(v)).append(",\"Total\":").append(arr(tot))
                    .append(",\"Winners\":").append(arr(win)).append(",\"Rollover\":").append(arr(roll)).append("}}");
            first = false;
        }
        return sb.append("]}]}").toString();
    }

    static String arr(int[] a) { return Arrays.toString(a).replace(" ", ""); }

    static String arr(long[] a) { return Arrays.toString(a).replace(" ", ""); }

    static String archive(List<Draw> draws, String language) {
        String lang = language == null ? "en" : language.toLowerCase().replaceAll("[^a-z-]", "");
        StringBuilder sb = new StringBuilder("<!DOCTYPE html>\n<html lang=\"" + (lang.isEmpty() ? "en" : lang)
                + "\">\n<head><meta charset=\"utf-8\"><title>Results archive</title></head>\n<body>\n<h1>Results archive</h1>\n"
                + "<table>\n<tr><th>Date</th><th>Numbers</th><th>Euro numbers</th></tr>\n");
        LocalDate[] dates = dates(draws.size());
        for (int i = 0; i < draws.size(); i++) {
            Draw d = draws.get(i);
            sb.append("<tr><td>").append(dates[i]).append("</td><td>");
            for (int m : d.main()) sb.append(m == d.main()[0] ? "" : " ").append(m);
            sb.append("</td><td>").append(d.euro()[0]).append(' ').append(d.euro()[1]).append("</td></tr>\n");
        }
        return sb.append("</table>\n</body>\n</html>\n").toString();
    }

    static byte[] png() throws IOException {
        System.setProperty("java.awt.headless", "true");
        BufferedImage img = new BufferedImage(640, 100, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(0x1E3A8A));
        g.fillRect(0, 0, 640, 100);
        g.setColor(new Color(0xFACC15));
        g.fillRect(40, 25, 560, 50);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    static Map<String, String> query(String raw) {
        Map<String, String> m = new HashMap<>();
        if (raw == null) return m;
        for (String p : raw.split("&")) {
            int eq = p.indexOf('=');
            if (eq > 0) m.put(URLDecoder.decode(p.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(p.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return m;
    }

    static void send(HttpExchange ex, int code, String type, String body) throws IOException {
        send(ex, code, type, body.getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) { out.write(body); }
    }
}
