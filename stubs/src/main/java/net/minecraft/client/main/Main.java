// Ejemplo de arranque: hace la parte del juego y de Forge para el mod, y nada más.
package net.minecraft.client.main;

import java.io.File;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screen.MainMenuScreen;
import net.minecraft.client.gui.screen.Screen;
import net.minecraftforge.event.TickEvent;
import net.norsalix.updater.PxLUpdater;
import net.norsalix.updater.gui.UpdateScreen;

public class Main {
    public static void main(String[] args) {
        new File("config").mkdirs();
        new PxLUpdater();
        Minecraft minecraft = Minecraft.func_71410_x();
        minecraft.func_147108_a(new MainMenuScreen());
        // A single END tick replaces the game loop, which ticks continuously.
        PxLUpdater.onClientTick(new TickEvent.ClientTickEvent(TickEvent.Phase.END));

        Screen screen = minecraft.field_71462_r;
        screen.func_230430_a_(new MatrixStack(), 0, 0, 0);
        if (screen instanceof UpdateScreen) {
            screen.buttons.get(0).press();
        }
    }
}
