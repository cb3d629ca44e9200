// Sustituto de la fuente del juego.
package net.minecraft.client.gui;

public class FontRenderer {
}
