// Sustituto de la pila de matrices con la que el juego dibuja.
package com.mojang.blaze3d.matrix;

public class MatrixStack {
}
