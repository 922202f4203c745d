// Stand-in host: the Paper server. Loads the plug-ins, keeps worlds, players, events, services, commands and plug-in channels.
package standin;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Formatter;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import java.util.logging.StreamHandler;
import java.util.stream.Stream;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.WorldCreator;
import org.bukkit.command.Command;
import org.bukkit.command.CommandMap;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.ServicePriority;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.plugin.messaging.Messenger;
import org.bukkit.plugin.messaging.PluginMessageListener;
import org.bukkit.plugin.messaging.PluginMessageListenerRegistration;
import org.bukkit.scoreboard.Team;

public class StandInServer implements Server, PluginManager, ServicesManager, Messenger, CommandMap {
    private static final Logger LOGGER = Logger.getLogger("Minecraft");

    // The project's Command reaches the command map through this field by reflection, as on a real server.
    private final CommandMap commandMap = this;
    private final Map<String, Command> commands = new HashMap<>();
    private final File worldContainer;
    private final Map<String, World> worlds = new LinkedHashMap<>();
    private final Map<String, StandInPlayer> players = new LinkedHashMap<>();
    private final Map<String, JavaPlugin> plugins = new LinkedHashMap<>();
    private final Set<String> enabled = new HashSet<>();
    private final List<Map.Entry<Listener, Method>> handlers = new ArrayList<>();
    private final Map<Class<?>, RegisteredServiceProvider<?>> services = new HashMap<>();
    private final Set<String> outgoingChannels = new HashSet<>();
    private final List<PluginMessageListenerRegistration> incoming = new ArrayList<>();
    private final StandInProxy proxy = new StandInProxy();
    private final CommandSender console = new CommandSender() {
        @Override
        public void sendMessage(String message) {
            LOGGER.info(message);
        }

        @Override
        public String getName() {
            return "CONSOLE";
        }

        @Override
        public boolean hasPermission(String name) {
            return true;
        }
    };

    public StandInServer(File worldContainer) {
        this.worldContainer = worldContainer;
        setUpLogging();
        Bukkit.setServer(this);
        createWorld(new WorldCreator("world"));
    }

    // Boots a server in the working directory: the stand-in plug-ins and proxy servers that the arguments name,
    // then every plugin.yml the class loader sees.
    public static StandInServer start(ClassLoader loader, String... args) {
        StandInServer server = new StandInServer(new File("."));
        for (String arg : args) {
            if (arg.startsWith("server:")) server.addProxyServer(arg.substring("server:".length()));
            else server.install(arg);
        }
        server.loadPlugins(loader);
        return server;
    }

    public static void main(String[] args) throws IOException {
        File[] jars = new File("plugins").listFiles((dir, name) -> name.endsWith(".jar"));
        List<URL> urls = new ArrayList<>();
        for (File jar : jars == null ? new File[0] : jars) urls.add(jar.toURI().toURL());
        StandInServer server = start(new URLClassLoader(urls.toArray(new URL[0]), StandInServer.class.getClassLoader()), args);
        LOGGER.info("Done! Type a command, or stop to end.");
        BufferedReader console = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = console.readLine(); line != null && !(line = line.trim()).equals("stop"); line = console.readLine()) {
            if (!line.isEmpty() && !server.dispatch(server.console, line)) LOGGER.info("Unknown command: " + line);
        }
        server.stop();
    }

    private static void setUpLogging() {
        Logger root = Logger.getLogger("");
        for (Handler handler : root.getHandlers()) root.removeHandler(handler);
        root.addHandler(new StreamHandler(System.out, new Formatter() {
            @Override
            public String format(LogRecord record) {
                String prefix = record.getLoggerName() == null || record.getLoggerName().equals("Minecraft") ? "" : "[" + record.getLoggerName() + "] ";
                String thrown = record.getThrown() == null ? "" : " " + record.getThrown();
                return String.format("[%tT %s]: %s%s%s%n", record.getMillis(), record.getLevel(), prefix, formatMessage(record), thrown);
            }
        }) {
            @Override
            public synchronized void publish(LogRecord record) {
                super.publish(record);
                flush();
            }
        });
    }

    // MARK: plug-ins

    // Installs one of the stand-in plug-ins Vault, PlaceholderAPI, WorldEdit or WorldGuard and enables it.
    public void install(String name) {
        String yml = "name: " + name + "\nversion: stand-in\nmain: " + StandInPlugin.class.getName() + "\n";
        enable(new PluginDescriptionFile(new ByteArrayInputStream(yml.getBytes(StandardCharsets.UTF_8))), StandInServer.class.getClassLoader());
    }

    // Enables every plug-in whose plugin.yml the loader sees, each after those named in its depend and softdepend.
    public void loadPlugins(ClassLoader loader) {
        List<PluginDescriptionFile> pending = new ArrayList<>();
        try {
            for (URL url : Collections.list(loader.getResources("plugin.yml"))) {
                try (InputStream in = url.openStream()) {
                    pending.add(new PluginDescriptionFile(in));
                }
            }
        } catch (IOException e) {
            LOGGER.log(Level.SEVERE, "Could not read plugin.yml", e);
        }
        while (!pending.isEmpty()) {
            // Only names still pending hold a plug-in back, so a missing depend blocks nothing and
            // a cycle takes the first pending; Paper refuses a plug-in whose depend is absent.
            PluginDescriptionFile next = pending.stream()
                    .filter(d -> Stream.concat(d.getDepend().stream(), d.getSoftDepend().stream())
                            .noneMatch(name -> pending.stream().anyMatch(p -> p.getName().equals(name))))
                    .findFirst().orElse(pending.get(0));
            pending.remove(next);
            // Each plug-in is enabled as soon as it is picked; Paper loads all of them before
            // enabling any.
            enable(next, loader);
        }
    }

    private void enable(PluginDescriptionFile description, ClassLoader loader) {
        try {
            JavaPlugin plugin = (JavaPlugin) loader.loadClass(description.getMain()).getDeclaredConstructor().newInstance();
            plugin.init(this, description, new File(new File(worldContainer, "plugins"), description.getName()));
            plugins.put(description.getName(), plugin);
            plugin.getLogger().info("Enabling " + description.getName() + " v" + description.getVersion());
            plugin.onEnable();
            enabled.add(description.getName());
        } catch (Throwable e) {
            LOGGER.log(Level.SEVERE, "Error occurred while enabling " + description.getName(), e);
        }
    }

    public void stop() {
        // Plug-ins are disabled in the order they were enabled; Paper goes in reverse, so a
        // plug-in stops before those it depends on.
        for (JavaPlugin plugin : plugins.values()) {
            if (!enabled.remove(plugin.getName())) continue;
            plugin.getLogger().info("Disabling " + plugin.getName());
            plugin.onDisable();
        }
        LOGGER.info("Stopping server");
    }

    @Override
    public Plugin getPlugin(String name) {
        return plugins.get(name);
    }

    @Override
    public boolean isPluginEnabled(String name) {
        return enabled.contains(name);
    }

    // MARK: events

    @Override
    public void registerEvents(Listener listener, Plugin plugin) {
        // Only public methods are found, and priority and ignoreCancelled go unread, so handlers
        // run in registration order even for cancelled events; Paper also finds non-public
        // handlers and sorts them by priority.
        for (Method method : listener.getClass().getMethods()) {
            if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1) handlers.add(Map.entry(listener, method));
        }
    }

    @Override
    public void callEvent(Event event) {
        for (Map.Entry<Listener, Method> handler : handlers) {
            if (!handler.getValue().getParameterTypes()[0].isInstance(event)) continue;
            try {
                handler.getValue().invoke(handler.getKey(), event);
            } catch (ReflectiveOperationException e) {
                LOGGER.log(Level.SEVERE, "Could not pass " + event.getClass().getSimpleName() + " to " + handler.getKey(), e.getCause());
            }
        }
    }

    // MARK: services

    @Override
    public <T> void register(Class<T> service, T provider, Plugin plugin, ServicePriority priority) {
        // Priority and plug-in are ignored and a later provider replaces the earlier; Paper keeps
        // each one, and getRegistration gives the one with the highest priority.
        services.put(service, new RegisteredServiceProvider<>(provider));
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> RegisteredServiceProvider<T> getRegistration(Class<T> service) {
        return (RegisteredServiceProvider<T>) services.get(service);
    }

    // MARK: commands

    @Override
    public boolean register(String fallbackPrefix, Command command) {
        String prefix = fallbackPrefix.toLowerCase() + ":";
        for (String label : Stream.concat(Stream.of(command.getName()), command.getAliases().stream()).toList()) {
            commands.putIfAbsent(label.toLowerCase(), command);
            commands.put(prefix + label.toLowerCase(), command);
        }
        // Always true here, even when another command kept a plain label; Paper answers false when
        // the fallback prefix had to be used.
        return true;
    }

    @Override
    public Command getCommand(String name) {
        return commands.get(name.toLowerCase());
    }

    @Override
    public boolean dispatch(CommandSender sender, String commandLine) {
        String[] words = commandLine.split(" ");
        Command command = getCommand(words[0]);
        if (command == null) return false;
        // The label reaches execute with its typed case, and exceptions pass through unwrapped;
        // Paper lowercases the label and wraps a failure in a CommandException.
        command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
        return true;
    }

    @Override
    public List<String> tabComplete(CommandSender sender, String cmdLine) {
        String[] words = cmdLine.split(" ", -1);
        Command command = getCommand(words[0]);
        // A line with no space goes to the command with no arguments; Paper instead completes the
        // command names that begin with it.
        return command == null ? null : command.tabComplete(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
    }

    public CommandSender getConsoleSender() {
        return console;
    }

    // MARK: worlds

    @Override
    public List<World> getWorlds() {
        return new ArrayList<>(worlds.values());
    }

    @Override
    public World getWorld(String name) {
        return worlds.get(name);
    }

    @Override
    public World createWorld(WorldCreator creator) {
        return worlds.computeIfAbsent(creator.name(), name -> {
            new File(worldContainer, name).mkdirs();
            return new StandInWorld(name, creator.type(), creator.environment(), creator.hardcore());
        });
    }

    // A world that a player is still in is not unloaded.
    @Override
    public boolean unloadWorld(World world, boolean save) {
        if (getOnlinePlayers().stream().anyMatch(player -> player.getLocation().getWorld() == world)) return false;
        // The main world can be unloaded here and no WorldUnloadEvent fires; Paper refuses the
        // main world and lets that event cancel the unload.
        return worlds.remove(world.getName()) != null;
    }

    @Override
    public File getWorldContainer() {
        return worldContainer;
    }

    // MARK: players and inventories

    // A player joins under this name and is online from then on.
    public StandInPlayer join(String name) {
        StandInPlayer player = (StandInPlayer) getOfflinePlayer(name);
        player.setOnline(true);
        return player;
    }

    @Override
    public OfflinePlayer getOfflinePlayer(String name) {
        return players.computeIfAbsent(name, n -> new StandInPlayer(this, n, new Location(getWorld("world"), 0, 64, 0)));
    }

    @Override
    public Collection<? extends Player> getOnlinePlayers() {
        return players.values().stream().filter(StandInPlayer::isOnline).toList();
    }

    @Override
    public Inventory createInventory(InventoryHolder owner, int size, String title) {
        // Any size is accepted here; Paper requires a multiple of 9 from 9 to 54.
        return new StandInInventory(owner, size, title);
    }

    public Team createTeam() {
        Set<String> entries = new HashSet<>();
        return new Team() {
            @Override
            public void addEntry(String entry) {
                entries.add(entry);
            }

            @Override
            public boolean hasEntry(String entry) {
                return entries.contains(entry);
            }
        };
    }

    // MARK: plug-in messages

    @Override
    public Messenger getMessenger() {
        return this;
    }

    @Override
    public void registerOutgoingPluginChannel(Plugin source, String channel) {
        outgoingChannels.add(channel);
    }

    @Override
    public PluginMessageListenerRegistration registerIncomingPluginChannel(Plugin source, String channel, PluginMessageListener listener) {
        PluginMessageListenerRegistration registration = new PluginMessageListenerRegistration(channel, listener);
        incoming.add(registration);
        return registration;
    }

    // Adds a server behind the proxy, written NAME=HOST:PORT:PLAYER,PLAYER
    public void addProxyServer(String spec) {
        String[] parts = spec.split("[=:]", 4);
        proxy.addServer(parts[0], parts[1], Integer.parseInt(parts[2]), parts.length > 3 ? parts[3].split(",") : new String[0]);
    }

    // A message on the BungeeCord channel goes to the proxy; its answer comes back through the channel's incoming listeners.
    void sendPluginMessage(Player player, String channel, byte[] message) {
        if (!outgoingChannels.contains(channel)) throw new IllegalArgumentException("Channel not registered: " + channel);
        // Messages on any other channel are dropped; Paper sends them on to the player's client.
        if (!channel.equals("BungeeCord")) return;
        try {
            byte[] answer = proxy.answer(message);
            if (answer == null) return;
            for (PluginMessageListenerRegistration registration : List.copyOf(incoming)) {
                if (registration.getChannel().equals(channel)) registration.getListener().onPluginMessageReceived(channel, player, answer);
            }
        } catch (IOException e) {
            LOGGER.log(Level.WARNING, "Malformed BungeeCord message", e);
        }
    }

    // MARK: server

    @Override
    public PluginManager getPluginManager() {
        return this;
    }

    @Override
    public ServicesManager getServicesManager() {
        return this;
    }

    @Override
    public Logger getLogger() {
        return LOGGER;
    }
}
