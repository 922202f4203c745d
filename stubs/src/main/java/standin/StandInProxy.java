// Stand-in host: the BungeeCord proxy behind the server, answering PlayerCount, PlayerList, ServerIP and GetServers.
package standin;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class StandInProxy {
    private record ServerInfo(String host, int port, List<String> players) {
    }

    private final Map<String, ServerInfo> servers = new LinkedHashMap<>();

    public void addServer(String name, String host, int port, String... players) {
        servers.put(name, new ServerInfo(host, port, List.of(players)));
    }

    // Answers a message of the BungeeCord channel in BungeeCord's format; null where the proxy gives no answer.
    byte[] answer(byte[] message) throws IOException {
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(message));
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        String subchannel = in.readUTF();
        out.writeUTF(subchannel);
        switch (subchannel) {
            case "PlayerCount", "PlayerList" -> {
                String server = in.readUTF();
                List<String> players = new ArrayList<>();
                if (server.equals("ALL")) servers.values().forEach(info -> players.addAll(info.players()));
                else if (servers.containsKey(server)) players.addAll(servers.get(server).players());
                else return null;
                out.writeUTF(server);
                if (subchannel.equals("PlayerCount")) out.writeInt(players.size());
                else out.writeUTF(String.join(", ", players));
            }
            case "ServerIP" -> {
                String server = in.readUTF();
                ServerInfo info = servers.get(server);
                if (info == null) return null;
                out.writeUTF(server);
                out.writeUTF(info.host());
                out.writeShort(info.port());
            }
            case "GetServers" -> out.writeUTF(String.join(", ", servers.keySet()));
            // Every other subchannel goes unanswered here, among them GetServer, UUID and Forward,
            // which BungeeCord answers or passes on.
            default -> {
                return null;
            }
        }
        return bytes.toByteArray();
    }
}
