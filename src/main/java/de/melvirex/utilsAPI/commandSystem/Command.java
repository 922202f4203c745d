package de.melvirex.utilsAPI.commandSystem;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandMap;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.plugin.java.JavaPlugin;
import org.jetbrains.annotations.NotNull;

/**
 * Abstrakte Basisklasse für Bukkit-Befehle.
 * <p>
 * Diese Klasse ermöglicht die dynamische Registrierung von Befehlen ohne
 * {@code plugin.yml} und unterstützt Tab-Completion.
 */
public abstract class Command implements CommandExecutor, TabCompleter {

  /** Referenz auf das Haupt-Plugin, in dem Command registriert wird. */
  protected final JavaPlugin plugin;

  /**
   * Konstruktor, registriert den Befehl automatisch beim Plugin.
   *
   * @param plugin Das besitzende Plugin.
   */
  public Command(JavaPlugin plugin) {
    this.plugin = plugin;
    // Registration runs inside the base constructor, before the subclass constructor body, so the
    // @Register values and any overridden logic must not rely on subclass fields. A failure is
    // only logged, so construction still succeeds.
    safeRegisterCommand();
  }

  /**
   * Wird beim Ausführen des Befehls aufgerufen.
   *
   * @param sender Der Sender des Befehls.
   * @param args Argumente des Befehls.
   * @return {@code true}, wenn Befehl erfolgreich verarbeitet wurde.
   */
  public abstract boolean executeCommand(CommandSender sender, String[] args);

  /**
   * Implementiert das Standard-Bukkit-Command-Interface.
   *
   * @param sender Der Sender.
   * @param command Das Bukkit-Command-Objekt (nicht verwendet).
   * @param label Der verwendete Alias des Befehls.
   * @param args Argumente nach dem Befehl.
   * @return {@code true}, wenn erfolgreich.
   */
  @Override
  public boolean onCommand(
      @NotNull CommandSender sender,
      @NotNull org.bukkit.command.Command command,
      @NotNull String label,
      @NotNull String[] args) {
    // The Bukkit command object and the alias are dropped. Subclasses see only the sender and the
    // arguments.
    return executeCommand(sender, args);
  }

  /**
   * Implementiert das Standard-Bukkit-TabComplete-Interface.
   *
   * @param sender Der Sender.
   * @param command Das Bukkit-Command-Objekt (nicht verwendet).
   * @param alias Der verwendete Alias.
   * @param args Aktuelle Eingabeargumente.
   * @return Liste von Vorschlägen für TabCompletion.
   */
  @Override
  public List<String> onTabComplete(
      @NotNull CommandSender sender,
      @NotNull org.bukkit.command.Command command,
      @NotNull String alias,
      @NotNull String[] args) {
    List<String> completions = tabComplete(sender, args);
    return filter(completions, args);
  }

  /**
   * Filtert die TabComplete-Vorschläge basierend auf der aktuellen Eingabe.
   *
   * @param completions Liste der möglichen Vorschläge.
   * @param args Aktuelle Eingabeargumente.
   * @return Gefilterte Liste der passenden Vorschläge.
   */
  public List<String> filter(List<String> completions, String[] args) {
    // With no arguments the list is returned unfiltered, exactly as tabComplete produced it.
    if (args.length == 0) return completions;
    if (completions == null || completions.isEmpty()) return new ArrayList<>();
    List<String> matches = new ArrayList<>();
    // Only the last argument, the one being typed, is matched. The match is a case-insensitive
    // prefix test, so "gi" keeps "Give" and "give" but not "forgive".
    String argument = args[args.length - 1].toLowerCase();
    for (String completion : completions) {
      if (completion.toLowerCase().startsWith(argument)) matches.add(completion);
    }
    return matches;
  }

  /**
   * Standardimplementation für TabComplete.
   *
   * @param sender Der Sender.
   * @param args Aktuelle Eingabeargumente.
   * @return Liste der Vorschläge, standardmäßig leer.
   */
  public @NotNull List<String> tabComplete(@NotNull CommandSender sender, String @NotNull [] args) {
    return new ArrayList<>();
  }

  /**
   * Registriert den Befehl sicher beim Bukkit-Server.
   */
  private void safeRegisterCommand() {
    try {
      registerCommand();
    } catch (Exception e) {
      plugin.getLogger()
          .log(
              Level.SEVERE,
              "Registrieren fehlgeschlagen:: " + getClass().getSimpleName(), e);
    }
  }

  /**
   * Holt die @Register-Annotation des Commands und registriert diesen dynamisch.
   *
   * @throws ReflectiveOperationException Falls der Zugriff per Reflection fehlschlägt.
   */
  private void registerCommand() throws ReflectiveOperationException {
    // A subclass without @Register throws here. safeRegisterCommand logs the exception and the
    // command stays unregistered.
    Register cmdInfo = getClass().getAnnotation(Register.class);
    if (cmdInfo == null) {
      throw new IllegalStateException("Command muss @Register Annotation");
    }

    // getDeclaredField looks only at the server implementation class itself, not its superclasses.
    // A missing field surfaces as NoSuchFieldException and is logged.
    Field bukkitCommandMap = Bukkit.getServer().getClass().getDeclaredField("commandMap");
    bukkitCommandMap.setAccessible(true);
    CommandMap commandMap = (CommandMap) bukkitCommandMap.get(Bukkit.getServer());

    org.bukkit.command.Command bukkitCommand =
        new org.bukkit.command.Command(cmdInfo.name()) {
          @Override
          public boolean execute(
              @NotNull CommandSender sender,
              @NotNull String commandLabel,
              @NotNull String[] args) {
            // A failed permission check returns true, so Bukkit shows no usage text. Without a
            // permission set, the check always passes.
            if (!testPermission(sender)) return true;
            return Command.this.onCommand(sender, this, commandLabel, args);
          }

          @Override
          public @NotNull List<String> tabComplete(
              @NotNull CommandSender sender, @NotNull String alias, @NotNull String[] args)
              throws IllegalArgumentException {
            return Command.this.onTabComplete(sender, this, alias, args);
          }
        };

    bukkitCommand.setDescription(cmdInfo.description());
    // An empty usage falls back to "/" plus the command name.
    bukkitCommand.setUsage(cmdInfo.usage().isEmpty() ? "/" + cmdInfo.name() : cmdInfo.usage());
    bukkitCommand.setAliases(List.of(cmdInfo.aliases()));
    if (!cmdInfo.permission().isEmpty()) {
      bukkitCommand.setPermission(cmdInfo.permission());
    }
    // The plugin name is the fallback prefix, so the command also answers as "pluginname:name"
    // when another plugin already holds the plain name.
    commandMap.register(plugin.getName(), bukkitCommand);
  }

  /**
   * Annotation zur Definition von Befehlsparametern.
   */
  @Retention(RetentionPolicy.RUNTIME)
  @Target(ElementType.TYPE)
  public @interface Register {
    /** Hauptname des Befehls. */
    String name();

    /** Beschreibung des Befehls. */
    String description() default "Ein Command";

    /** Nutzungshinweis des Befehls. */
    String usage() default "";

    /** Alternative Aliase des Befehls. */
    String[] aliases() default {};

    /** Zugriffsrechte für den Befehl. */
    String permission() default "";
  }
}
