// Sustituto de una pantalla del juego: dibuja sus textos y botones en la salida estándar.
package net.minecraft.client.gui.screen;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.widget.button.Button;
import net.minecraft.util.text.StringTextComponent;

public abstract class Screen {
    public final List<Button> buttons = new ArrayList<>();
    protected int field_230708_k_;
    protected int field_230709_l_;
    protected FontRenderer field_230712_o_;

    protected Screen(StringTextComponent title) {
    }

    // El juego la inicia con el tamaño de la ventana al mostrarla.
    public void init(int width, int height) {
        field_230708_k_ = width;
        field_230709_l_ = height;
        field_230712_o_ = new FontRenderer();
        buttons.clear();
        func_231160_c_();
    }

    protected void func_231160_c_() {
    }

    protected Button func_230480_a_(Button button) {
        buttons.add(button);
        return button;
    }

    public void func_230430_a_(MatrixStack matrixStack, int mouseX, int mouseY, float partialTicks) {
        for (Button button : buttons) {
            button.draw();
        }
    }

    public void func_230446_a_(MatrixStack matrixStack) {
    }

    /**
     * Unlike the game, which draws the text centered at x, y in the given color, this stub only
     * prints it.
     */
    public static void func_238471_a_(MatrixStack matrixStack, FontRenderer font, String text, int x, int y, int color) {
        System.out.println(text);
    }
}
