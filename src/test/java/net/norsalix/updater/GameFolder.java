package net.norsalix.updater;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;

import net.norsalix.updater.utils.ConfigManager;

// La carpeta de juego de las pruebas (su directorio de trabajo) y un repositorio servido en 127.0.0.1.
class GameFolder {

    // Sirve version.json y mods.zip como el repositorio; devuelve su URL.
    static String serve(String version, byte[] modsZip) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        byte[] versionJson = ("{\"version\": \"" + version + "\"}").getBytes();
        server.createContext("/raw/main/", exchange -> {
            byte[] body = exchange.getRequestURI().getPath().endsWith("mods.zip") ? modsZip : versionJson;
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    // Configuración con la versión 1.0.0 y, si la hay, la URL del repositorio.
    static void writeConfig(String url) throws IOException {
        String json = "{\"version\": \"1.0.0\"" + (url == null ? "}" : ", \"repositoryUrl\": \"" + url + "\"}");
        new File("config").mkdirs();
        Files.write(new File(ConfigManager.PATH_CONFIG).toPath(), json.getBytes());
    }

    // Lo que la acción escribe en la salida estándar y en la de errores.
    static String printed(Runnable action) {
        PrintStream out = System.out;
        PrintStream err = System.err;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buffer, true));
        System.setErr(System.out);
        try {
            action.run();
        } finally {
            System.setOut(out);
            System.setErr(err);
        }
        return buffer.toString();
    }
}
