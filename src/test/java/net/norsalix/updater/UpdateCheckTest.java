/*
 * Drives onClientTick through a short session with a repository offering 2.0.0 to a 1.0.0 client:
 * UpdateScreen may replace the display only on an END tick while MainMenuScreen is showing. A
 * START tick or another screen leaves the display untouched, and a later return to the main menu
 * stays put. Equal versions must report no update.
 */
package net.norsalix.updater;

import static org.junit.jupiter.api.Assertions.*;

import java.io.IOException;

import org.junit.jupiter.api.Test;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screen.MainMenuScreen;
import net.minecraft.client.gui.screen.Screen;
import net.minecraftforge.event.TickEvent;
import net.norsalix.updater.gui.UpdateScreen;
import net.norsalix.updater.utils.UpdateChecker;

// Una sesión de juego: el mod comprueba una sola vez.
class UpdateCheckTest {

    @Test
    void checksOnceOnEndTickInMainMenu() throws IOException {
        String url = GameFolder.serve("2.0.0", new byte[0]);
        GameFolder.writeConfig(url);
        new PxLUpdater();
        Minecraft minecraft = Minecraft.func_71410_x();

        // UpdateScreen is not the main menu, so the END tick must keep this same instance showing.
        minecraft.func_147108_a(new UpdateScreen());
        Screen other = minecraft.field_71462_r;
        PxLUpdater.onClientTick(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
        assertSame(other, minecraft.field_71462_r);

        minecraft.func_147108_a(new MainMenuScreen());
        PxLUpdater.onClientTick(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        assertTrue(minecraft.field_71462_r instanceof MainMenuScreen);
        PxLUpdater.onClientTick(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
        assertTrue(minecraft.field_71462_r instanceof UpdateScreen);

        // The check has already fired, so this second main-menu END tick must leave the menu in
        // place.
        minecraft.func_147108_a(new MainMenuScreen());
        PxLUpdater.onClientTick(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
        assertTrue(minecraft.field_71462_r instanceof MainMenuScreen);
    }

    @Test
    void equalVersionsAreNoUpdate() {
        // Setting the statics directly skips the config and the network.
        PxLUpdater.cliVers = "2.0.0";
        PxLUpdater.serVers = "2.0.0";
        assertFalse(UpdateChecker.isUpdateAvailable());
    }
}
