package de.melvirex.utilsAPI.commandSystem;

import static org.junit.jupiter.api.Assertions.*;

import de.melvirex.utilsAPI.UtilsAPI;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.SimpleFormatter;
import java.util.logging.StreamHandler;

import org.bukkit.command.CommandSender;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import standin.StandInServer;

class CommandTest {

    private StandInServer server;

    @Command.Register(name = "greet", description = "Grüßt", aliases = {"hi"}, permission = "utils.greet")
    static class GreetCommand extends Command {
        final List<List<String>> runs = new ArrayList<>();
        List<String> proposals = List.of("Alex", "alice", "Bob");

        GreetCommand(JavaPlugin plugin) {
            super(plugin);
        }

        @Override
        public boolean executeCommand(CommandSender sender, String[] args) {
            runs.add(List.of(args));
            return true;
        }

        @Override
        public List<String> tabComplete(CommandSender sender, String[] args) {
            return proposals;
        }
    }

    static class UnmarkedCommand extends GreetCommand {
        UnmarkedCommand(JavaPlugin plugin) {
            super(plugin);
        }
    }

    @BeforeEach
    void start() {
        server = StandInServer.start(getClass().getClassLoader());
    }

    @Test
    void consoleLineByNameOrAliasRunsTheCommand() {
        GreetCommand command = new GreetCommand(UtilsAPI.getInstance());

        server.dispatch(server.getConsoleSender(), "greet Alex Steve");
        server.dispatch(server.getConsoleSender(), "hi");
        server.dispatch(server.getConsoleSender(), "utilsapi:greet x");
        server.dispatch(server.join("Steve"), "greet no");

        assertEquals(List.of(List.of("Alex", "Steve"), List.of(), List.of("x")), command.runs);
        org.bukkit.command.Command registered = server.getCommand("greet");
        assertEquals("Grüßt", registered.getDescription());
        assertEquals("/greet", registered.getUsage());
        assertEquals(List.of("hi"), registered.getAliases());
        assertEquals("utils.greet", registered.getPermission());
    }

    @Test
    void tabCompletionKeepsProposalsStartingWithTheLastWord() {
        GreetCommand command = new GreetCommand(UtilsAPI.getInstance());

        assertEquals(List.of("Alex", "alice"), server.tabComplete(server.getConsoleSender(), "greet Bob AL"));
        assertEquals(List.of("Alex", "alice", "Bob"), server.tabComplete(server.getConsoleSender(), "greet "));
        command.proposals = List.of();
        assertEquals(List.of(), server.tabComplete(server.getConsoleSender(), "greet a"));
    }

    @Test
    void commandWithoutRegisterIsLoggedAndNotRegistered() {
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        StreamHandler handler = new StreamHandler(log, new SimpleFormatter());
        UtilsAPI.getInstance().getLogger().addHandler(handler);

        new UnmarkedCommand(UtilsAPI.getInstance());

        handler.flush();
        assertTrue(log.toString().contains("SEVERE: Registrieren fehlgeschlagen:: UnmarkedCommand"));
        assertNull(server.getCommand("greet"));
    }
}
