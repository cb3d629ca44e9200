/*
 * Shows an update prompt with one message line and a single button. Pressing the button downloads
 * and extracts the mod pack and records the new version only if that worked. It then calls
 * func_71400_g whether or not the download succeeded.
 */
package net.norsalix.updater.gui;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.gui.widget.button.Button;
import net.minecraft.client.resources.I18n;
import net.minecraft.util.text.StringTextComponent;
import net.norsalix.updater.utils.ConfigManager;
import net.norsalix.updater.utils.Downloader;

public class UpdateScreen extends Screen {

    public UpdateScreen() {
        super(new StringTextComponent(I18n.func_135052_a("screen.pxl_updater.update_title")));
    }

    @Override
    protected void func_231160_c_() {
        int buttonWidth = 100;
        int buttonHeight = 20;
        // Centres the 100x20 button horizontally and places it 20 below the middle; with
        // field_230708_k_ 320 and field_230709_l_ 240, x is 110 and y is 130.
        int x = (this.field_230708_k_ - buttonWidth) / 2;
        int y = (this.field_230709_l_ - buttonHeight) / 2 + 20;

        this.func_230480_a_(new Button(x, y, buttonWidth, buttonHeight, new StringTextComponent(I18n.func_135052_a("screen.pxl_updater.close_button")), button -> {
            // Descarga los mods, guarda la nueva versión si lo logró y cierra el juego.
            if (Downloader.downloadAndExtractMods()) {
                // A failed download keeps the old version in the config, so the next launch finds
                // the mismatch again.
                ConfigManager.updateVersion();
            }
            Minecraft.func_71410_x().func_71400_g();
        }));
    }

    @Override
    public void func_230430_a_(MatrixStack matrixStack, int mouseX, int mouseY, float partialTicks) {
        this.func_230446_a_(matrixStack);
        // The text sits at half height minus 30, which is 40 above the button's top at half height
        // plus 10.
        int y = (this.field_230709_l_ / 2) - 30;
        func_238471_a_(matrixStack, this.field_230712_o_, I18n.func_135052_a("screen.pxl_updater.update_body1"), this.field_230708_k_ / 2, y, 0xFFFFFF);
        super.func_230430_a_(matrixStack, mouseX, mouseY, partialTicks);
    }
}
