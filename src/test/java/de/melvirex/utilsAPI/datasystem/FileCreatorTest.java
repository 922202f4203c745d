package de.melvirex.utilsAPI.datasystem;

import static org.junit.jupiter.api.Assertions.*;

import de.melvirex.utilsAPI.datasystem.FileCreator.FileType;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Set;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.StandInServer;

class FileCreatorTest {

    @TempDir
    File folder;

    @BeforeEach
    void start() {
        StandInServer.start(getClass().getClassLoader());
    }

    @Test
    void configFileKeepsSavedValuesAcrossReloadAndClear() throws IOException {
        FileCreator settings = new FileCreator(folder, "settings", FileType.CONFIG_FILE);
        assertTrue(new File(folder, "settings.yml").isFile());
        assertTrue(settings.isEmpty());

        settings.getConfiguration().set("prefix", "&aServer");
        settings.getConfiguration().set("slots", 20);
        settings.save();
        settings.reload();
        assertEquals("&aServer", settings.getConfiguration().get("prefix"));
        assertEquals(20, settings.getConfiguration().get("slots"));

        settings.clear();
        assertEquals("", Files.readString(settings.toPath()));
        settings.reload();
        assertEquals(Set.of(), settings.getConfiguration().getKeys(false));
    }

    @Test
    void eachFileTypeMakesItsFile() {
        File parent = new File(folder, "neu/tief");
        assertTrue(new FileCreator(parent, "daten", FileType.DATA_FOLDER).isDirectory());
        assertTrue(new FileCreator(parent, "spieler", FileType.DATABASE).isFile());
        assertTrue(new File(parent, "spieler.db").isFile());
        assertEquals("schema.sql", new FileCreator(folder, "schema", FileType.SQL).getName());
        assertEquals("notizen", new FileCreator(folder, "notizen", FileType.FILE).getName());
    }

    @Test
    void fileOperations() throws IOException {
        FileCreator notes = new FileCreator(folder, "notes.txt", FileType.FILE);
        FileCreator data = new FileCreator(folder, "data", FileType.DATA_FOLDER);
        assertEquals("0 B", notes.getSize());
        assertTrue(notes.isEmpty());
        Files.writeString(notes.toPath(), "x".repeat(2048));
        assertEquals(String.format("%.2f KB", 2.0), notes.getSize());
        assertFalse(notes.isEmpty());

        assertTrue(notes.createBackup());
        assertEquals(1, folder.list((dir, name) -> name.startsWith("notes.txt.") && name.endsWith(".backup")).length);
        assertFalse(data.createBackup());

        assertTrue(notes.copyTo(data));
        assertTrue(new File(data, "notes.txt").isFile());
        assertFalse(notes.copyTo(new FileCreator(folder, "taken", FileType.FILE)));

        assertFalse(notes.isValidYaml());
        Files.writeString(notes.toPath(), "key: value\n");
        assertTrue(notes.isValidYaml());
        assertFalse(data.isValidYaml());

        assertFalse(notes.rename(" "));
        assertFalse(notes.rename("taken"));
        assertTrue(notes.rename("renamed.txt"));
        assertTrue(new File(folder, "renamed.txt").isFile());

        FileCreator old = new FileCreator(folder, "old", FileType.FILE);
        assertTrue(old.deleteFile());
        assertFalse(old.exists());
    }
}
