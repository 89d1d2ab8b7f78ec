// Stand-in for Minecraft's Key Binds screen, holding its list of bindings.
package net.minecraft;

public class class_6599 extends class_437 {
    private final class_459 field_34801;

    public class_6599(class_459 list) {
        this.field_34801 = list;
    }
}
