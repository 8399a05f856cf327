// Stand-in for the app's socket.io chat server (socket.io 2 / Engine.IO 3, netty-socketio): "online" -> "conn" ["ok"],
// room membership from "enterRoom"/"quitRoom", "giftmsg" relayed to every other signed-in client.
package com.zalsalix.cokelive.standin;

import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOClient;
import com.corundumstudio.socketio.SocketIOServer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

final class ChatServer {

    private final SocketIOServer server;
    private final String url;
    private final StandInServer api;
    /** Signed-in clients: session -> user id. */
    private final Map<UUID, Integer> online = new ConcurrentHashMap<>();
    /** Room each client is in: session -> room id. */
    private final Map<UUID, String> rooms = new ConcurrentHashMap<>();

    private ChatServer(String host, int port, StandInServer api) {
        this.api = api;
        Configuration configuration = new Configuration();
        configuration.setHostname(host);
        configuration.setPort(port);
        configuration.setBossThreads(1);
        configuration.setWorkerThreads(2);
        server = new SocketIOServer(configuration);
        url = "http://" + host + ":" + port;
        server.addEventListener("online", Object.class, (client, data, ack) -> online(client, text(data)));
        server.addEventListener("enterRoom", Object.class, (client, data, ack) -> enterRoom(client, text(data)));
        server.addEventListener("quitRoom", Object.class, (client, data, ack) -> quitRoom(client));
        server.addEventListener("giftmsg", Object.class, (client, data, ack) -> relay(client, text(data)));
        server.addDisconnectListener(client -> {
            quitRoom(client);
            online.remove(client.getSessionId());
        });
    }

    static ChatServer start(String host, int port, StandInServer api) throws IOException {
        if (port == 0) {
            try (ServerSocket probe = new ServerSocket(0, 1, InetAddress.getByName(host))) {
                port = probe.getLocalPort();
            }
        }
        ChatServer chat = new ChatServer(host, port, api);
        chat.server.start();
        return chat;
    }

    void stop() {
        server.stop();
    }

    String getUrl() {
        return url;
    }

    private void online(SocketIOClient client, String data) {
        String uid = field(data, "uid");
        String token = field(data, "token");
        Store store = api.store();
        boolean known;
        synchronized (store) {
            known = store.userByToken(uid, token) != null;
        }
        if (known) {
            online.put(client.getSessionId(), Integer.valueOf(uid.trim()));
        }
        client.sendEvent("conn", (Object) new String[]{known ? "ok" : "fail"});
    }

    private void enterRoom(SocketIOClient client, String data) {
        String roomId = field(data, "roomId");
        if (roomId.isEmpty()) {
            roomId = data.trim();
        }
        quitRoom(client);
        if (!roomId.isEmpty()) {
            rooms.put(client.getSessionId(), roomId);
            client.joinRoom(roomId);
        }
    }

    private void quitRoom(SocketIOClient client) {
        String roomId = rooms.remove(client.getSessionId());
        if (roomId != null) {
            client.leaveRoom(roomId);
            Integer uid = online.get(client.getSessionId());
            String payload = Json.toJson(Json.obj("roomId", roomId, "uid", uid == null ? "" : String.valueOf(uid)));
            server.getRoomOperations(roomId).sendEvent("quitRoom", client, payload);
        }
    }

    private void relay(SocketIOClient sender, String message) {
        if (!online.containsKey(sender.getSessionId()) || message.isEmpty()) {
            return;
        }
        for (SocketIOClient client : server.getAllClients()) {
            if (client != sender && online.containsKey(client.getSessionId())) {
                client.sendEvent("giftmsg", message);
            }
        }
    }

    private static String text(Object data) {
        if (data == null) {
            return "";
        }
        return data instanceof String ? (String) data : Json.toJson(data);
    }

    private static String field(String json, String key) {
        try {
            JsonElement element = JsonParser.parseString(json);
            if (element.isJsonObject()) {
                JsonObject object = element.getAsJsonObject();
                if (object.has(key) && !object.get(key).isJsonNull()) {
                    return object.get(key).getAsString();
                }
            }
        } catch (RuntimeException e) {
            // not JSON: no such field
        }
        return "";
    }
}
