/*
 * Covers UpdateScreen end to end. Rendering must print the texts from the mod's lang file, which
 * the I18n stub resolves from the classpath. Pressing its first button must download mods.zip from
 * the local repository, swap the mod jars, save version 2.0.0 to the config and stop the game.
 * When the download cannot be stored, the old mods and version 1.0.0 must remain.
 */
package net.norsalix.updater;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.HashSet;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.jupiter.api.Test;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screen.Screen;
import net.norsalix.updater.gui.UpdateScreen;
import net.norsalix.updater.utils.ConfigManager;

class UpdateTest {

    @Test
    void screenDrawsTheLangTexts() {
        Screen screen = new UpdateScreen();
        Minecraft.func_71410_x().func_147108_a(screen);
        String printed = GameFolder.printed(() -> screen.func_230430_a_(new MatrixStack(), 0, 0, 0));
        assertTrue(printed.contains("A new version of the mods is available"));
        assertTrue(printed.contains("[ Update and close ]"));
    }

    @Test
    void buttonReplacesModsSavesVersionAndClosesGame() throws IOException {
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(zip)) {
            // The ../outside.jar entry names a path one level above mods, which is the working
            // folder; the test asserts no such file appears there after the update.
            for (String name : new String[] {"new-mod.jar", "../outside.jar"}) {
                out.putNextEntry(new ZipEntry(name));
                out.write(name.getBytes());
            }
        }
        String url = GameFolder.serve("2.0.0", zip.toByteArray());
        GameFolder.writeConfig(url);
        // Clears a leftover from an earlier run so the later assertFalse reflects only this run.
        new File("outside.jar").delete();
        File mods = new File("mods");
        mods.mkdirs();
        // Afterwards the expected set requires old-mod.jar replaced by new-mod.jar while the
        // updater's own jar and the non-jar file are kept.
        for (String name : new String[] {"old-mod.jar", "pxl_updater-1.0.0.jar", "notes.txt"}) {
            new File(mods, name).createNewFile();
        }
        new PxLUpdater();
        Minecraft minecraft = Minecraft.func_71410_x();
        minecraft.func_147108_a(new UpdateScreen());

        // The stub Button.press calls its action at once, so the whole update runs synchronously
        // here.
        minecraft.field_71462_r.buttons.get(0).press();
        assertEquals(new HashSet<>(Arrays.asList("new-mod.jar", "pxl_updater-1.0.0.jar", "notes.txt")),
                new HashSet<>(Arrays.asList(mods.list())));
        assertFalse(new File("outside.jar").exists());
        // The downloaded archive must not be left in the working folder.
        assertFalse(new File("mods.zip").exists());
        assertEquals("2.0.0", ConfigManager.getClientVersion());
        // running turns false only through the stub's close call, so this proves the game was told
        // to close.
        assertFalse(minecraft.running);
    }

    @Test
    void failedDownloadKeepsModsAndOldVersion() throws IOException {
        GameFolder.writeConfig(GameFolder.serve("2.0.0", new byte[0]));
        File oldMod = new File("mods", "old-mod.jar");
        oldMod.getParentFile().mkdirs();
        oldMod.createNewFile();
        // A directory named mods.zip blocks writing the downloaded file there, making the download
        // fail.
        File zipFile = new File("mods.zip");
        zipFile.mkdir();
        new PxLUpdater();
        Minecraft.func_71410_x().func_147108_a(new UpdateScreen());

        Minecraft.func_71410_x().field_71462_r.buttons.get(0).press();
        // Removed before the assertions so a failure cannot leave the directory behind for other
        // tests.
        zipFile.delete();
        assertTrue(oldMod.exists());
        assertEquals("1.0.0", ConfigManager.getClientVersion());
    }
}
