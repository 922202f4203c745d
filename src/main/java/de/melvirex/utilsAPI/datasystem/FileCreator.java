package de.melvirex.utilsAPI.datasystem;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.jetbrains.annotations.NotNull;

/**
 * Erweiterte Datei-Verwaltungsklasse für verschiedene Dateitypen.
 * Unterstützt YAML-Konfiguration, Ordner, Datenbank-Dateien und generische Dateien.
 */
public class FileCreator extends File {

  private FileConfiguration configuration;
  private FileType fileType;
  /**
   * The logger is static and shared by all instances. Every constructor overwrites it.
   */
  private static Logger logger;
  
  /**
   * Enum für verschiedene Dateitypen die erstellt werden können.
   */
  public enum FileType {
    /** YAML-Konfigurationsdatei (.yml) */
    CONFIG_FILE,
    /** Ordnerstruktur */
    DATA_FOLDER,
    /** Datenbankdatei (.db) */
    DATABASE,
    /** SQL-Datei (.sql) */
    SQL,
    /** Generische Datei */
    FILE
  }

  /**
   * Konstruktor für FileCreator.
   * 
   * @param parent Übergeordneter Ordner
   * @param name Name der Datei (ohne Extension)
   * @param fileType Typ der zu erstellenden Datei
   */
  public FileCreator(File parent, @NotNull String name, FileType fileType) {
    // The name is computed statically because fields are not yet set while the File constructor
    // runs. DATA_FOLDER and FILE keep the name unchanged.
    super(parent, getFileName(name, fileType));
    this.fileType = fileType;
    logger = Bukkit.getLogger();

    // Parent must not be null. The mkdirs result is ignored, so a failure only shows up later when
    // the file is created.
    if (!parent.exists()) {
      parent.mkdirs();
    }

    // The file or folder is created on disk as soon as the object is constructed.
    create();
  }

  /**
   * Generiert den korrekten Dateinamen basierend auf dem Dateityp.
   */
  private static String getFileName(String name, FileType fileType) {
    return switch (fileType) {
      case CONFIG_FILE -> name + ".yml";
      case DATABASE -> name + ".db";
      case SQL -> name + ".sql";
      default -> name;
    };
  }

  /**
   * Erstellt die Datei basierend auf dem Dateityp.
   */
  public void create() {
    switch (fileType) {
      case CONFIG_FILE -> {
        if (!exists()) {
          try {
            createNewFile();
          } catch (IOException e) {
            logError("Erstellung von Datei fehlgeschlagen: " + getName(), e);
          }
        }
        // Loading runs even if creation failed. The following save then tries to write the file
        // again.
        configuration = YamlConfiguration.loadConfiguration(this);
        configuration.options().copyDefaults(true);
        save();
      }
      case DATA_FOLDER -> {
        if (!exists()) {
          mkdirs();
        }
      }
      case DATABASE, SQL, FILE -> {
        if (!exists()) {
          try {
            createNewFile();
          } catch (IOException e) {
            logError("Erstellung von Datei fehlgeschlagen: " + getName(), e);
          }
        }
      }
    }
  }

  /**
   * Gibt den Dateityp zurück.
   * @return FileType Typ der Datei
   */
  public FileType getFileType() {
    return fileType;
  }

  /**
   * Gibt die Bukkit-Konfiguration zurück (nur für CONFIG_FILE).
   * @return FileConfiguration Bukkit Konfiguration oder null
   */
  public FileConfiguration getConfiguration() {
    // This is non-null only for CONFIG_FILE. For every other type create never assigns it.
    return configuration;
  }

  /**
   * Speichert die YAML-Datei auf dem Festplatte.
   */
  public void save() {
    // Requires a CONFIG_FILE instance, since configuration is null for the other types.
    try {
      configuration.save(this);
    } catch (IOException e) {
      logError("Speichern von Datei fehlgeschlagen: " + getName(), e);
    }
  }

  /**
   * Aktualisiert die in den Speicher geladene Konfiguration.
   */
  public void reload() {
    // If the file has vanished, the previously loaded configuration is kept as it is.
    if (this.exists()) {
      configuration = YamlConfiguration.loadConfiguration(this);
    }
  }

  /**
   * Löscht die Datei. Unterstützt alle Dateitypen (außer Ordner zu leeren).
   * 
   * @return true wenn erfolgreich gelöscht, sonst false
   */
  public boolean deleteFile() {
    try {
      // For DATA_FOLDER this returns false while the folder still has content.
      return this.delete();
    } catch (Exception e) {
      logError("Löschen von Datei fehlgeschlagen : " + getName(), e);
    }
    return false;
  }

  /**
   * Erstellt ein Backup der Datei im selben Ordner.
   * Das Backup erhält einen Zeitstempel und die Endung .backup.
   * 
   * @return true wenn erfolgreich, sonst false
   */
  public boolean createBackup() {
    if (!exists() || fileType == FileType.DATA_FOLDER) {
      return false;
    }

    try {
      // The timestamp has one-second resolution, giving "name.yyyyMMdd_HHmmss.backup". A second
      // backup within the same second replaces the first.
      String timestamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
      File backupFile = new File(getParentFile(), getName() + "." + timestamp + ".backup");
      Files.copy(toPath(), backupFile.toPath(), StandardCopyOption.REPLACE_EXISTING);
      return true;
    } catch (IOException e) {
      logError("Backup von Datei fehlgeschlagen: " + getName(), e);
      return false;
    }
  }

  /**
   * Löscht alle Inhalte der Konfiguration ohne die Datei zu löschen.
   * Funktioniert nur mit CONFIG_FILE Typ.
   */
  public void clear() {
    if (configuration != null) {
      // Only top-level keys are visited. Setting a key to null removes its whole subtree.
      for (String key : configuration.getKeys(false)) {
        configuration.set(key, null);
      }
      save();
    }
  }

  /**
   * Überprüft ob die Datei leer ist.
   * 
   * @return true wenn leer, sonst false
   */
  public boolean isEmpty() {
    // A missing file counts as not empty.
    return exists() && length() == 0;
  }

  /**
   * Kopiert die Datei zu einem neuen Ort.
   * 
   * @param destination Zieldatei oder Ordner
   * @return true wenn erfolgreich, sonst false
   */
  public boolean copyTo(File destination) {
    if (!exists()) return false;
    
    // The destination must be a directory or not exist yet. An existing regular file is rejected.
    // A missing destination is created as a directory, and the copy keeps this file's name.
    if (!destination.isDirectory() && destination.exists()) {
      return false;
    }

    try {
      if (!destination.exists()) {
        destination.mkdirs();
      }
      File targetFile = new File(destination, getName());
      Files.copy(toPath(), targetFile.toPath(), StandardCopyOption.REPLACE_EXISTING);
      return true;
    } catch (IOException e) {
      logError("Kopieren von der Datei : " + getName() + " nach " + destination.getAbsolutePath() + " ist fehlgeschlagen: ", e);
      return false;
    }
  }

  /**
   * Gibt das Datum der letzten Änderung zurück.
   * 
   * @return Timestamp der letzten Änderung
   */
  public long getLastModified() {
    return lastModified();
  }

  /**
   * Überprüft ob die YAML-Datei gültig ist (nicht für Ordner).
   * 
   * @return true wenn gültig, sonst false
   */
  public boolean isValidYaml() {
    // Every type except DATA_FOLDER is parsed as YAML, including .db and .sql files.
    if (!exists() || fileType == FileType.DATA_FOLDER) {
      return false;
    }
    
    try {
      new YamlConfiguration().load(this);
      return true;
    } catch (Exception e) {
      return false;
    }
  }

  /**
   * Gibt die Dateigröße in lesbarem Format zurück.
   * 
   * @return String wie "1.50 MB" oder "512.00 KB"
   */
  public String getSize() {
    if (!exists()) return "0 B";
    
    long bytes = length();
    if (bytes == 0) return "0 B";
    
    // This computes floor(log base 1024 of bytes) as the unit index. Example: 1,572,864 bytes
    // gives 6.197 / 3.010 = 2.06, which truncates to 2, so the output is "1.50 MB".
    int unitIndex = (int) (Math.log10(bytes) / Math.log10(1024));
    String[] units = {"B", "KB", "MB", "GB", "TB"};
    
    // The format uses the default locale, so with a German locale the output is "1,50 MB".
    return String.format("%.2f %s", bytes / Math.pow(1024, unitIndex), units[unitIndex]);
  }

  /**
   * Benennt die Datei um.
   * 
   * @param newName Neuer Name (ohne Pfad)
   * @return true wenn erfolgreich, sonst false
   */
  public boolean rename(String newName) {
    if (!exists() || newName == null || newName.trim().isEmpty()) {
      return false;
    }

    // The new name is resolved in the same parent folder.
    File newFile = new File(getParent(), newName);
    
    if (newFile.exists()) {
      logError("Umbenennen fehlgeschlagen: Datei mit dem Namen existiert bereits: " + newName, null);
      return false;
    }

    // File is immutable, so after a successful rename this object still points at the old path.
    return renameTo(newFile);
  }

  /**
   * Gibt eine Fehlermeldung im Logger aus oder gibt den Stacktrace aus, falls Logger nicht verfügbar.
   * @param message Fehlermeldung
   * @param e Exception (optional)
   */
  private void logError(String message, Exception e) {
    if (logger != null) {
      // Without an exception only the message is logged. Without a logger and without an exception
      // nothing is printed.
      if (e != null) {
        logger.log(Level.SEVERE, message, e);
      } else {
        logger.severe(message);
      }
    } else if (e != null) {
      e.printStackTrace();
    }
  }
}
