// Stand-in for the app's server and the push server (not to be had): a small HTTP server on this machine
// (com.sun.net.httpserver). It answers each path the app posts to from the answers it keeps by path (data, read at
// start from the JSON file named by the system property "localpay.server.data", default stubs/localserver/answers.json,
// and changed by callers): app-init, the integrity checks, any path given an answer there. A push agreement it is sent is kept as
// the answer of /ums/retrieve_push_agree. The push server's *.ctl calls register devices and users (an AUTHKEY and a
// PSID each), and a message posted to rcv_register_message.ctl is delivered through the transport (UPNSJobService)
// to the receiver the app declares. The README's start and the tests start it; a real Android start does not.
package localserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;

import m.client.push.library.service.UPNSJobService;

public final class LocalServer {

    // the answer of each path, and what the server was sent: {"path": ..., "form": {...}} in order
    public static JSONObject data = new JSONObject();
    public static final List<JSONObject> received = new CopyOnWriteArrayList<>();
    // the push server's registrations by PSID: the fields of the device and user
    public static JSONObject devices = new JSONObject();

    private static HttpServer server;
    private static int seqNo;

    private LocalServer() {
    }

    // Starts the server once, at the address of the setting localpay.server (another free port if that one is taken,
    // which then becomes the setting), points the push server's address at it, reloads the answers and clears what it
    // kept. Returns the server's address.
    public static synchronized String start() throws Exception {
        if (server == null) {
            URI uri = URI.create(System.getProperty("localpay.server", "http://127.0.0.1:18080/"));
            try {
                server = HttpServer.create(new InetSocketAddress(uri.getHost(), uri.getPort()), 0);
            } catch (IOException taken) {
                server = HttpServer.create(new InetSocketAddress(uri.getHost(), 0), 0);
            }
            server.setExecutor(Executors.newCachedThreadPool());
            server.createContext("/", LocalServer::handle);
            server.start();
        }
        String url = "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort() + "/";
        System.setProperty("localpay.server", url);
        System.setProperty("localpay.push.server", url);
        String file = System.getProperty("localpay.server.data", "stubs/localserver/answers.json");
        data = Files.exists(Paths.get(file)) ? new JSONObject(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8)) : new JSONObject();
        received.clear();
        seqNo = 0;
        devices = new JSONObject();
        return System.getProperty("localpay.server");
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        JSONObject form = new JSONObject();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String answer;
        try {
            for (String pair : body.split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                form.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"), eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
            received.add(new JSONObject().put("path", path).put("form", form));
            answer = path.endsWith(".ctl") ? push(path.substring(path.lastIndexOf('/') + 1), form) : answer(path, form);
        } catch (Exception e) {
            answer = null;
        }
        byte[] bytes = (answer == null ? "" : answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(answer == null ? 404 : 200, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    // The app's server: the kept answer of the path; a push agreement is kept and is then what retrieve answers.
    private static synchronized String answer(String path, JSONObject form) throws Exception {
        if (path.equals("/ums/register_push_agree")) {
            data.put("/ums/retrieve_push_agree", form);
            return form.toString();
        }
        Object kept = data.opt(path);
        return kept == null ? null : kept.toString();
    }

    // The push server: registrations give the device an AUTHKEY and a PSID (and the transport's address); a message is
    // delivered to this device; every other call is acknowledged.
    private static synchronized String push(String name, JSONObject form) throws Exception {
        String psid = form.optString("PSID");
        JSONObject result = new JSONObject().put("AUTHKEY", "auth-" + form.optString("APP_ID") + "-" + form.optString("CUID"));
        if (name.equals("new_rcv_register_service_and_user.ctl") || name.equals("rcv_register_service.ctl") || name.equals("rcv_register_user.ctl")) {
            if (psid.isEmpty()) psid = "psid-" + form.optString("DEVICE_ID", String.valueOf(devices.length() + 1));
            devices.put(psid, form);
            result.put("PSID", psid).put("UPNSIP", "127.0.0.1").put("PORT", String.valueOf(server.getAddress().getPort()));
        } else if (name.equals("rcv_delete_service.ctl")) {
            devices.remove(psid);
        } else if (name.equals("rcv_register_message.ctl")) {
            String senddate = form.optString("RESERVEDATE");
            if (senddate.isEmpty()) senddate = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date());
            UPNSJobService.getInstance().deliver(new JSONObject().put("seqno", String.valueOf(++seqNo))
                    .put("message", URLDecoder.decode(form.optString("MESSAGE"), "UTF-8")).put("senddate", senddate)
                    .put("ext", form.optString("EXT")).toString());
        }
        result.put("PSID", result.optString("PSID", psid)).put("ISREGISTERED", devices.has(psid) ? "Y" : "N");
        return new JSONObject().put("HEADER", new JSONObject().put("RESULT_CODE", "0000").put("RESULT_BODY", ""))
                .put("BODY", new JSONArray().put(result)).toString();
    }
}
