/*
 * Checks start-up against the working folder: ConfigManager.initConfig must write a default config
 * holding version 1.0.0 and some repository URL, and constructing PxLUpdater must load the client
 * version and URL from the config and fetch the server version from the local repository that
 * GameFolder serves. The failing cases expect the printed output to carry the HTTP status or the
 * missing-URL message, and serVers to stay null.
 */
package net.norsalix.updater;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.io.IOException;

import org.junit.jupiter.api.Test;

import net.norsalix.updater.utils.ConfigManager;
import net.norsalix.updater.utils.UpdateChecker;

class StartTest {

    @Test
    void writesDefaultConfigWhenThereIsNone() {
        new File("config").mkdirs();
        // Deleting the file forces initConfig down the no-config path; mkdirs runs first so the
        // folder exists for the default file.
        new File(ConfigManager.PATH_CONFIG).delete();
        ConfigManager.initConfig();
        assertEquals("1.0.0", ConfigManager.getClientVersion());
        assertNotNull(ConfigManager.getRepositoryUrl());
    }

    @Test
    void readsClientVersionUrlAndServerVersion() throws IOException {
        String url = GameFolder.serve("2.0.0", new byte[0]);
        GameFolder.writeConfig(url);
        new PxLUpdater();
        assertEquals("1.0.0", PxLUpdater.cliVers);
        assertEquals(url, PxLUpdater.repoUrl);
        assertEquals("2.0.0", PxLUpdater.serVers);
        assertTrue(UpdateChecker.isUpdateAvailable());
    }

    @Test
    void serverVersionStaysUnknownOnErrorAnswerOrMissingUrl() throws IOException {
        // HttpServer matches contexts by path prefix, so any request under /missing falls outside
        // /raw/main/ and gets a 404, which the assertion expects appended to MSG_ERROR.
        String url = GameFolder.serve("2.0.0", new byte[0]) + "/missing";
        GameFolder.writeConfig(url);
        assertTrue(GameFolder.printed(PxLUpdater::new).contains(UpdateChecker.MSG_ERROR + 404));
        assertNull(PxLUpdater.serVers);
        assertFalse(UpdateChecker.isUpdateAvailable());

        GameFolder.writeConfig(null);
        assertTrue(GameFolder.printed(PxLUpdater::new).contains(UpdateChecker.MSG_URL));
        assertNull(PxLUpdater.serVers);
    }
}
