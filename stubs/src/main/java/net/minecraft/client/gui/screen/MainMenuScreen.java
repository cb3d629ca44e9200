// Sustituto del menú principal del juego.
package net.minecraft.client.gui.screen;

import net.minecraft.util.text.StringTextComponent;

public class MainMenuScreen extends Screen {
    public MainMenuScreen() {
        super(new StringTextComponent("Minecraft"));
    }
}
