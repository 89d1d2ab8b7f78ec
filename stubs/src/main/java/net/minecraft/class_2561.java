// Stand-in for Minecraft's text; a translatable text prints as its translation.
package net.minecraft;

public interface class_2561 {
    static class_5250 method_43471(String key) {
        return new class_5250(key);
    }
}
