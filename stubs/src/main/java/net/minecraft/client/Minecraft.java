// Sustituto del juego: la pantalla que se muestra y el cierre.
package net.minecraft.client;

import net.minecraft.client.gui.screen.Screen;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    public Screen field_71462_r;
    public boolean running = true;

    public static Minecraft func_71410_x() {
        return INSTANCE;
    }

    public void func_147108_a(Screen screen) {
        field_71462_r = screen;
        screen.init(854, 480);
    }

    public void func_71400_g() {
        running = false;
        System.out.println("Cerrando el juego.");
    }
}
