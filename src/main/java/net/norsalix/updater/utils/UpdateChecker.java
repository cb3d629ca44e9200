/*
 * Fetches the published pack version and compares it with the installed one. getServerVersion
 * reads the repository URL from the config file, requests /raw/main/version.json and returns its
 * version string. isUpdateAvailable works only from the values already cached in PxLUpdater.
 */
package net.norsalix.updater.utils;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import net.norsalix.updater.PxLUpdater;

public class UpdateChecker {
    public static final String MSG_URL = "URL del repositorio no encontrada en la configuración.";
    public static final String MSG_ERROR = "Error al obtener la versión del servidor. Código de respuesta: ";
    public static final String URL_VERSION = "/raw/main/version.json";
    public static final String PARAM_VER = "version";

    public static String getServerVersion() {
        String repositoryUrl = ConfigManager.getRepositoryUrl();
        if (repositoryUrl == null) {
            System.err.println(MSG_URL);
            return null;
        }

        try {
            URL url = new URL(repositoryUrl + URL_VERSION);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod("GET");
            // Each wait is capped at 5 seconds; any failure, including a missing version key or a
            // body that is not a JSON object, ends in the catch and yields null.
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            
            if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                try (InputStreamReader reader = new InputStreamReader(connection.getInputStream())) {
                    JsonObject jsonObject = new JsonParser().parse(reader).getAsJsonObject();
                    return jsonObject.get(PARAM_VER).getAsString();
                }
            } else {
                System.err.println(MSG_ERROR + connection.getResponseCode());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static boolean isUpdateAvailable() {
        String clientVersion = PxLUpdater.cliVers;
        String serverVersion = PxLUpdater.serVers;
        
        if (clientVersion == null || serverVersion == null) {
            return false;
        }
        
        // Plain string inequality, not an ordering: an installed 1.0.1 against a published 1.0.0,
        // or 1.0 against 1.0.0, still counts as an update.
        return !clientVersion.equals(serverVersion);
    }
}
