// Stand-in for Minecraft's server: method_3735 runs when a world is opened.
package net.minecraft.server;

public class MinecraftServer {
    public void method_3735() {
    }
}
