/*
 * Bootstraps the client-side updater: the constructor makes sure the config exists and caches the
 * client version, server version and repository URL in static fields that UpdateChecker,
 * ConfigManager and Downloader read later. A tick handler waits until MainMenuScreen is showing,
 * runs the check once, and opens UpdateScreen when the cached versions differ.
 */
package net.norsalix.updater;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screen.MainMenuScreen;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.norsalix.updater.gui.UpdateScreen;
import net.norsalix.updater.utils.ConfigManager;
import net.norsalix.updater.utils.UpdateChecker;

@Mod("pxl_updater")
@Mod.EventBusSubscriber(modid = "pxl_updater", bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public class PxLUpdater {

    public final String MSG_GRACIAS = "> Gracias por usar PxL-Updater | by Nexo |";

    /**
     * Set before the check runs, so the check and the screen happen at most once per session even
     * if the menu is reopened.
     */
    private static boolean hasCheckedForUpdate = false;
    public static String cliVers;
    public static String serVers;
    public static String repoUrl;

    public PxLUpdater() {
        System.out.println(MSG_GRACIAS);
        // Must come first so every read below finds a file; getServerVersion also reads the
        // repository URL from it before its network request.
        ConfigManager.initConfig();
        serVers = UpdateChecker.getServerVersion();
        cliVers = ConfigManager.getClientVersion();
        repoUrl = ConfigManager.getRepositoryUrl();
    }

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        if (event.phase == TickEvent.Phase.END && !hasCheckedForUpdate && isInMainMenu()) {
            hasCheckedForUpdate = true;
            checkForUpdate();
        }
    }

    private static boolean isInMainMenu() {
        return Minecraft.func_71410_x().field_71462_r instanceof MainMenuScreen;
    }

    private static void checkForUpdate() {
        if (UpdateChecker.isUpdateAvailable()) {
            Minecraft.func_71410_x().func_147108_a(new UpdateScreen());
        }
    }
}
