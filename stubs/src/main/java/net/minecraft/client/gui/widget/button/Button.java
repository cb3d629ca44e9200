// Sustituto de un botón del juego: se dibuja en la salida estándar y al pulsarlo llama a su acción.
package net.minecraft.client.gui.widget.button;

import net.minecraft.util.text.StringTextComponent;

public class Button {
    private final StringTextComponent message;
    private final IPressable onPress;

    public Button(int x, int y, int width, int height, StringTextComponent message, IPressable onPress) {
        this.message = message;
        this.onPress = onPress;
    }

    public void press() {
        onPress.onPress(this);
    }

    public void draw() {
        System.out.println("[ " + message + " ]");
    }

    public interface IPressable {
        void onPress(Button button);
    }
}
