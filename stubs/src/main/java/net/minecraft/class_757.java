// Stand-in for Minecraft's game renderer: the field of view is the options' value, 70.
package net.minecraft;

public class class_757 {
    public float method_3196(class_4184 camera, float tickDelta, boolean changingFov) {
        return 70f;
    }
}
