/*
 * Replaces the mods folder with the contents of a zip taken from the repository.
 * downloadAndExtractMods fetches repoUrl plus /raw/main/mods.zip into mods.zip in the working
 * directory, deletes the old jars, unpacks the archive into mods and removes the temporary zip.
 * The download comes before the cleanup, so a failed fetch leaves the existing mods untouched.
 */
package net.norsalix.updater.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import net.norsalix.updater.PxLUpdater;

public class Downloader {
    public static final String CARPETA = "mods";
    public static final String URL_MODS = "/raw/main/mods.zip";

    // Devuelve si los mods quedaron descargados y extraídos.
    public static boolean downloadAndExtractMods() {
        try {
            File zipFile = downloadZip(PxLUpdater.repoUrl + URL_MODS);
            File modsDir = new File(CARPETA);
            // If extraction throws after this point, the old jars are already gone, mods.zip stays
            // on disk and false is returned.
            cleanModsFolder();
            unzipFile(zipFile, modsDir);
            zipFile.delete();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    private static File downloadZip(String url) throws IOException {
        File zipFile = new File("mods.zip");

        // Streams in 1 KB chunks to a fixed relative path, overwriting any earlier mods.zip.
        try (InputStream in = new URL(url).openStream();
             FileOutputStream out = new FileOutputStream(zipFile)) {
            byte[] buffer = new byte[1024];
            int bytesRead;
            while ((bytesRead = in.read(buffer)) != -1) {
                out.write(buffer, 0, bytesRead);
            }
        }
        return zipFile;
    }

    
    private static void unzipFile(File zipFile, File destDir) throws IOException {
        if (!destDir.exists()) {
            destDir.mkdirs();
        }

        try (ZipInputStream zis = new ZipInputStream(new FileInputStream(zipFile))) {
            ZipEntry entry;
            while ((entry = zis.getNextEntry()) != null) {
                File newFile = new File(destDir, entry.getName());

                // Ignora entradas que saldrían del directorio destino.
                if (!newFile.getCanonicalPath().startsWith(destDir.getCanonicalPath() + File.separator)) {
                    zis.closeEntry();
                    continue;
                }
        
                if (entry.isDirectory()) {
                    newFile.mkdirs();
                } else {
                    try (FileOutputStream fos = new FileOutputStream(newFile)) {
                        byte[] buffer = new byte[1024];
                        int len;
                        while ((len = zis.read(buffer)) > 0) {
                            fos.write(buffer, 0, len);
                        }
                    }
                }
                zis.closeEntry();
            }
        }
    }

    // Borra los .jar de la carpeta de mods, salvo el propio actualizador.
    public static void cleanModsFolder() {
        File modsDir = new File(CARPETA);
        if (modsDir.exists() && modsDir.isDirectory()) {
            for (File file : modsDir.listFiles()) {
                // The match is case-sensitive: pxl_updater-1.0.jar is kept, jei.jar is deleted,
                // and files not ending in .jar are left alone.
                if (!file.getName().contains("pxl_updater") && file.getName().endsWith(".jar")) {
                    System.out.println("Eliminando archivo: " + file.getName());
                    file.delete();
                }
            }
        }
    }
}
