/*
 * Keeps a small JSON file at config/pxl-updater.json holding the installed pack version and the
 * repository base URL. initConfig writes defaults when the file is missing. Every getter re-reads
 * and re-parses the file, so edits made while the game runs are seen. A read or parse error yields
 * null rather than an exception.
 */
package net.norsalix.updater.utils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

import net.norsalix.updater.PxLUpdater;

public class ConfigManager {
    public static final String PATH_CONFIG = "config/pxl-updater.json";
    public static final String PROP_VER = "version";
    public static final String PROP_URL = "repositoryUrl";
    private static final File CONFIG_FILE = new File(PATH_CONFIG);
    private static final Gson GSON = new Gson();

    public static void initConfig() {
        // An existing file is left as it is even if it lacks one of the keys; the getters then
        // return null for that key.
        if (!CONFIG_FILE.exists()) {
            try {
                JsonObject defaultConfig = new JsonObject();
                defaultConfig.addProperty(PROP_VER, "1.0.0");
                defaultConfig.addProperty(PROP_URL, "https://github.com/User/Repo");
                FileWriter writer = new FileWriter(CONFIG_FILE);
                GSON.toJson(defaultConfig, writer);
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public static JsonObject readConfig() {
        try (FileReader reader = new FileReader(CONFIG_FILE)) {
            return new JsonParser().parse(reader).getAsJsonObject();
        } catch (IOException | JsonSyntaxException e) {
            e.printStackTrace();
            // Callers treat null as no value, and a null version or URL turns the update check
            // off.
            return null;
        }
    }

    public static String getClientVersion() {
        JsonObject config = readConfig();
        if (config != null && config.has(PROP_VER)) {
            return config.get(PROP_VER).getAsString();
        }
        return null;
    }

    public static void updateVersion() {
        JsonObject config = readConfig();
        if (config != null) {
            // Stores the server version cached at startup; other keys such as the repository URL
            // survive because the whole parsed object is written back.
            config.addProperty(PROP_VER, PxLUpdater.serVers);
            try (FileWriter writer = new FileWriter(CONFIG_FILE)) {
                GSON.toJson(config, writer);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public static String getRepositoryUrl() {
        JsonObject config = readConfig();
        if (config != null && config.has(PROP_URL)) {
            return config.get(PROP_URL).getAsString();
        }
        return null;
    }
}
