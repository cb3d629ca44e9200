// Sustituto del lado (cliente) en que corre un mod de Forge.
package net.minecraftforge.api.distmarker;

public enum Dist { CLIENT }
