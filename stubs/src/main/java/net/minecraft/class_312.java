// Stand-in for Minecraft's mouse: scrolling moves the selected hotbar slot (0 to 8, wrapping).
package net.minecraft;

public class class_312 {
    public int selectedSlot;

    public void method_1598(long window, double horizontal, double vertical) {
        selectedSlot = Math.floorMod(selectedSlot - (int) Math.signum(vertical), 9);
    }
}
