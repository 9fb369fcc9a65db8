/*
 * Stand-in for the SigFox cloud API (base path /api) that 017_gateway's ISigFoxAPI client calls with Basic
 * authentication: device types (list, create), devices of a type (paged list, bulk edit, asynchronous bulk
 * registration and its job status), the messages of a device (paged, between two times in seconds), the callbacks
 * of a device type (create, list, delete) and the contracts of the account. It serves them over HTTP on the address
 * it is given (127.0.0.1 in tests and runs), keeping in memory what it is sent; the account's contracts and the
 * devices' uplink messages, which reach the real cloud by other ways, are given to it through addContract and
 * uplink.
 */
package iot.gateway.stubs.sigfox;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SigfoxCloud implements Closeable {

    private static final Pattern TYPE_DEVICES = Pattern.compile("/api/devicetypes/([^/]+)/devices");
    private static final Pattern TYPE_CALLBACKS_NEW = Pattern.compile("/api/devicetypes/([^/]+)/callbacks/new");
    private static final Pattern TYPE_CALLBACKS = Pattern.compile("/api/devicetypes/([^/]+)/callbacks");
    private static final Pattern TYPE_CALLBACK_DELETE = Pattern.compile("/api/devicetypes/([^/]+)/callbacks/([^/]+)/delete");
    private static final Pattern TYPE_REGISTER = Pattern.compile("/api/devicetypes/([^/]+)/devices/bulk/create/async");
    private static final Pattern TYPE_REGISTRATION = Pattern.compile("/api/devicetypes/([^/]+)/registration/([^/]+)");
    private static final Pattern DEVICE_MESSAGES = Pattern.compile("/api/devices/([^/]+)/messages");

    /** callbackType of data callbacks; the others (service, error) are listed as service callbacks */
    private static final int DATA_CALLBACK = 0;

    private final String host;
    private final String authorization;
    private final AtomicInteger ids = new AtomicInteger();
    private final Map<String, JSONObject> contracts = new LinkedHashMap<>();
    private final Map<String, JSONObject> deviceTypes = new LinkedHashMap<>();
    private final Map<String, JSONObject> devices = new LinkedHashMap<>();
    private final Map<String, List<JSONObject>> messages = new HashMap<>();
    private final Map<String, List<JSONObject>> callbacks = new HashMap<>();
    private final Map<String, JSONObject> jobs = new HashMap<>();
    private HttpServer server;

    /**
     * @param host the address to serve on
     * @param user the API user the client authenticates with
     * @param password its password
     */
    public SigfoxCloud(String host, String user, String password) {
        this.host = host;
        this.authorization = "Basic " + Base64.getEncoder().encodeToString((user + ":" + password).getBytes(StandardCharsets.UTF_8));
    }

    public void start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(host, port), 0);
        server.createContext("/api", this::handle);
        server.start();
    }

    @Override
    public void close() {
        if (server != null) {
            server.stop(0);
        }
    }

    /** A contract of the account. */
    public synchronized void addContract(String id, String name) {
        contracts.put(id, new JSONObject().put("id", id).put("name", name));
    }

    /** A message the device sent over the radio network, received now. */
    public synchronized void uplink(String deviceId, String data) {
        JSONObject device = devices.get(deviceId);
        if (device == null) {
            throw new IllegalArgumentException("unknown device " + deviceId);
        }
        long time = System.currentTimeMillis() / 1000;
        device.put("last", time);
        messages.computeIfAbsent(deviceId, k -> new ArrayList<>()).add(0, new JSONObject().put("device", deviceId).put("time", time).put("data", data));
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        try {
            if (!authorization.equals(exchange.getRequestHeaders().getFirst("Authorization"))) {
                reply(exchange, 401, null);
                return;
            }
            String method = exchange.getRequestMethod();
            String path = exchange.getRequestURI().getPath();
            Map<String, String> query = query(exchange.getRequestURI());
            String body = body(exchange);
            Matcher m;
            if ("GET".equals(method) && path.equals("/api/devicetypes")) {
                reply(exchange, 200, new JSONObject().put("data", new JSONArray(deviceTypes.values())));
            } else if ("POST".equals(method) && path.equals("/api/devicetypes/create")) {
                createDeviceType(exchange, new JSONObject(body));
            } else if ("GET".equals(method) && path.equals("/api/contracts")) {
                reply(exchange, 200, new JSONObject().put("data", new JSONArray(contracts.values())));
            } else if ("POST".equals(method) && path.equals("/api/devices/bulk/edit")) {
                editDevices(exchange, new JSONArray(body));
            } else if ("POST".equals(method) && (m = TYPE_REGISTER.matcher(path)).matches()) {
                registerDevices(exchange, m.group(1), new JSONObject(body));
            } else if ("GET".equals(method) && (m = TYPE_REGISTRATION.matcher(path)).matches() && jobs.containsKey(m.group(2))) {
                reply(exchange, 200, jobs.get(m.group(2)));
            } else if ("GET".equals(method) && (m = TYPE_DEVICES.matcher(path)).matches() && deviceTypes.containsKey(m.group(1))) {
                List<JSONObject> ofType = new ArrayList<>();
                for (JSONObject device : devices.values()) {
                    if (m.group(1).equals(device.getString("type"))) {
                        ofType.add(device);
                    }
                }
                reply(exchange, 200, page(exchange, ofType, query));
            } else if ("GET".equals(method) && (m = DEVICE_MESSAGES.matcher(path)).matches() && devices.containsKey(m.group(1))) {
                long before = Long.parseLong(query.getOrDefault("before", String.valueOf(Long.MAX_VALUE)));
                long since = Long.parseLong(query.getOrDefault("since", "0"));
                List<JSONObject> inTime = new ArrayList<>();
                for (JSONObject message : messages.getOrDefault(m.group(1), new ArrayList<>())) {
                    if (message.getLong("time") >= since && message.getLong("time") <= before) {
                        inTime.add(message);
                    }
                }
                reply(exchange, 200, page(exchange, inTime, query));
            } else if ("POST".equals(method) && (m = TYPE_CALLBACKS_NEW.matcher(path)).matches() && deviceTypes.containsKey(m.group(1))) {
                JSONArray created = new JSONArray(body);
                for (int i = 0; i < created.length(); i++) {
                    JSONObject callback = created.getJSONObject(i);
                    if (!callback.has("url") || !callback.has("callbackType")) {
                        reply(exchange, 400, null);
                        return;
                    }
                    callback.put("id", newId());
                    callbacks.computeIfAbsent(m.group(1), k -> new ArrayList<>()).add(callback);
                }
                reply(exchange, 200, null);
            } else if ("POST".equals(method) && (m = TYPE_CALLBACK_DELETE.matcher(path)).matches()) {
                String callbackId = m.group(2);
                boolean removed = callbacks.getOrDefault(m.group(1), new ArrayList<>()).removeIf(c -> c.getString("id").equals(callbackId));
                reply(exchange, removed ? 200 : 404, null);
            } else if ("POST".equals(method) && (m = TYPE_CALLBACKS.matcher(path)).matches() && deviceTypes.containsKey(m.group(1))) {
                JSONArray data = new JSONArray();
                JSONArray service = new JSONArray();
                for (JSONObject callback : callbacks.getOrDefault(m.group(1), new ArrayList<>())) {
                    (callback.getInt("callbackType") == DATA_CALLBACK ? data : service).put(callback);
                }
                reply(exchange, 200, new JSONObject().put("data", data).put("service", service));
            } else {
                reply(exchange, 404, null);
            }
        } catch (JSONException | NumberFormatException e) {
            reply(exchange, 400, null);
        }
    }

    private void createDeviceType(HttpExchange exchange, JSONObject type) throws IOException {
        if (!type.has("name") || (type.has("contractId") && !contracts.containsKey(type.getString("contractId")))) {
            reply(exchange, 400, null);
            return;
        }
        String id = newId();
        type.put("id", id);
        deviceTypes.put(id, type);
        reply(exchange, 200, new JSONObject().put("id", id));
    }

    /** Each edit changes the fields it carries of a known device; answers 400 if one names an unknown device. */
    private void editDevices(HttpExchange exchange, JSONArray edits) throws IOException {
        for (int i = 0; i < edits.length(); i++) {
            if (!devices.containsKey(edits.getJSONObject(i).optString("id"))) {
                reply(exchange, 400, null);
                return;
            }
        }
        for (int i = 0; i < edits.length(); i++) {
            JSONObject edit = edits.getJSONObject(i);
            JSONObject device = devices.get(edit.getString("id"));
            for (String key : new String[] { "name", "lat", "lng" }) {
                if (edit.has(key)) {
                    device.put(key, edit.get(key));
                }
            }
            if (edit.has("deviceTypeId") && deviceTypes.containsKey(edit.getString("deviceTypeId"))) {
                device.put("type", edit.getString("deviceTypeId"));
            }
        }
        reply(exchange, 200, null);
    }

    /**
     * Registers the devices of the request in the device type, each named prefix + id; a device that
     * exists already or has no PAC is an error of the job, whose status is kept for the job id.
     */
    private void registerDevices(HttpExchange exchange, String typeId, JSONObject request) throws IOException {
        if (!deviceTypes.containsKey(typeId) || !request.has("ids")) {
            reply(exchange, 400, null);
            return;
        }
        JSONArray ids = request.getJSONArray("ids");
        String prefix = request.optString("prefix", "");
        int success = 0;
        JSONArray errors = new JSONArray();
        for (int i = 0; i < ids.length(); i++) {
            JSONObject idPac = ids.getJSONObject(i);
            String id = idPac.optString("id", "");
            if (id.isEmpty() || devices.containsKey(id) || idPac.optString("pac", "").isEmpty()) {
                errors.put("device " + id + " cannot be registered");
                continue;
            }
            devices.put(id, new JSONObject().put("id", id).put("name", prefix + id).put("type", typeId).put("pac", idPac.getString("pac"))
                    .put("last", 0).put("state", 0));
            success++;
        }
        // The job is stored as already finished, with jobDone true and its final counts, so the
        // first status request gets the result; in the SigFox cloud the bulk registration runs in
        // the background, and a status request can still find jobDone false.
        String jobId = newId();
        jobs.put(jobId, new JSONObject().put("jobDone", true).put("total", ids.length())
                .put("status", new JSONObject().put("success", success).put("errors", errors)));
        reply(exchange, 200, new JSONObject().put("jobId", jobId).put("total", ids.length()));
    }

    /** The page of items that limit and offset select, with a next link while more follow. */
    private static JSONObject page(HttpExchange exchange, List<JSONObject> items, Map<String, String> query) {
        int offset = Integer.parseInt(query.getOrDefault("offset", "0"));
        int limit = Integer.parseInt(query.getOrDefault("limit", "100"));
        int end = Math.min(items.size(), offset + limit);
        JSONObject paging = new JSONObject();
        if (end < items.size()) {
            paging.put("next", exchange.getRequestURI().getPath() + "?limit=" + limit + "&offset=" + end);
        }
        return new JSONObject().put("data", new JSONArray(offset < end ? items.subList(offset, end) : new ArrayList<>())).put("paging", paging);
    }

    private String newId() {
        return Integer.toHexString(0x5f000000 + ids.incrementAndGet());
    }

    private static Map<String, String> query(URI uri) {
        Map<String, String> params = new HashMap<>();
        if (uri.getRawQuery() != null) {
            for (String param : uri.getRawQuery().split("&")) {
                String[] pair = param.split("=", 2);
                params.put(URLDecoder.decode(pair[0], StandardCharsets.UTF_8), pair.length > 1 ? URLDecoder.decode(pair[1], StandardCharsets.UTF_8) : "");
            }
        }
        return params;
    }

    private static String body(HttpExchange exchange) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = exchange.getRequestBody()) {
            in.transferTo(out);
        }
        return out.toString(StandardCharsets.UTF_8);
    }

    private static void reply(HttpExchange exchange, int status, JSONObject json) throws IOException {
        byte[] body = json != null ? json.toString().getBytes(StandardCharsets.UTF_8) : new byte[0];
        if (json != null) {
            exchange.getResponseHeaders().set("Content-Type", "application/json");
        }
        exchange.sendResponseHeaders(status, body.length > 0 ? body.length : -1);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Serves on 127.0.0.1: arguments port, API user, API password. */
    public static void main(String[] args) throws IOException {
        new SigfoxCloud("127.0.0.1", args[1], args[2]).start(Integer.parseInt(args[0]));
    }
}
