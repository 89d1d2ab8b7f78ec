// Stand-in for Minecraft's mutable text: a translation key, resolved by the host.
package net.minecraft;

import host.Loader;

public class class_5250 implements class_2561 {
    private final String key;

    class_5250(String key) {
        this.key = key;
    }

    @Override
    public String toString() {
        return Loader.translate(key);
    }
}
