package de.melvirex.utilsAPI.bridges;

import static org.junit.jupiter.api.Assertions.*;

import de.melvirex.utilsAPI.UtilsAPI;
import de.melvirex.utilsAPI.bridges.bungeecord.BungeeCord;
import de.melvirex.utilsAPI.bridges.bungeecord.BungeeResponseCallback;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import standin.StandInServer;

class BungeeCordTest {

    private final List<String> answers = new ArrayList<>();
    private StandInServer server;

    @BeforeEach
    void start() {
        server = StandInServer.start(getClass().getClassLoader(),
                "server:lobby=localhost:25566:Alex,Steve", "server:survival=localhost:25567:Notch");
    }

    private BungeeResponseCallback recorder(String name) {
        return new BungeeResponseCallback() {
            public void onPlayerCount(String server, int count) {
                answers.add(name + " count " + server + " " + count);
            }

            public void onPlayerList(String server, String[] players) {
                answers.add(name + " list " + server + " " + List.of(players));
            }

            public void onServerIP(String server, String ip, int port) {
                answers.add(name + " ip " + server + " " + ip + ":" + port);
            }

            public void onGetServers(String[] servers) {
                answers.add(name + " servers " + List.of(servers));
            }
        };
    }

    @Test
    void eachRequestGetsTheProxysAnswer() {
        BungeeCord bungee = new BungeeCord(UtilsAPI.getInstance());
        assertFalse(bungee.getServers(recorder("nobody online")));
        server.join("Alex");

        bungee.getPlayerCount("lobby", recorder("a"));
        bungee.getPlayerCount("ALL", recorder("b"));
        bungee.getPlayerList("lobby", recorder("c"));
        bungee.getPlayerList("ALL", recorder("d"));
        bungee.getServerIP("survival", recorder("e"));
        bungee.getServers(recorder("f"));

        assertEquals(List.of("a count lobby 2", "b count ALL 3", "c list lobby [Alex, Steve]",
                "d list ALL [Alex, Steve, Notch]", "e ip survival localhost:25567", "f servers [lobby, survival]"), answers);
    }

    @Test
    void anAnswerReachesOnlyTheCallbackOfItsOwnRequest() {
        BungeeCord bungee = new BungeeCord(UtilsAPI.getInstance());
        server.join("Alex");
        bungee.getPlayerCount("nowhere", recorder("unanswered"));
        bungee.getPlayerCount("survival", recorder("survival"));
        bungee.getPlayerCount("lobby", recorder("lobby"));

        assertEquals(List.of("survival count survival 1", "lobby count lobby 2"), answers);
    }
}
