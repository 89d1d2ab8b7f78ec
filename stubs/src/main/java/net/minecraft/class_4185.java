// Stand-in for Minecraft's button, holding its tooltip.
package net.minecraft;

public class class_4185 {
    public class_7919 tooltip;

    public void method_47400(class_7919 tooltip) {
        this.tooltip = tooltip;
    }
}
