// Sustituto de las traducciones del juego: lee los ficheros de idioma que los mods llevan en el classpath.
package net.minecraft.client.resources;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

public class I18n {
    public static final String PATH_LANG = "/assets/%s/lang/en_us.json";

    // El espacio de nombres del mod es una de las partes de la clave; sin traducción, la clave.
    public static String func_135052_a(String key) {
        for (String namespace : key.split("\\.")) {
            InputStream in = I18n.class.getResourceAsStream(String.format(PATH_LANG, namespace));
            if (in == null) {
                continue;
            }
            try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                JsonObject lang = new JsonParser().parse(reader).getAsJsonObject();
                if (lang.has(key)) {
                    return lang.get(key).getAsString();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return key;
    }
}
