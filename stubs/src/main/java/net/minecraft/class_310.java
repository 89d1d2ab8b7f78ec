// Stand-in for Minecraft's client: the one client, whose run loop (method_1514) plays the game from typed actions.
package net.minecraft;

import java.util.Arrays;
import java.util.Scanner;
import java.util.stream.Collectors;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.screen.v1.ScreenEvents;
import net.minecraft.server.MinecraftServer;
import org.spongepowered.asm.mixin.transformer.meta.MixinMerged;

public class class_310 {
    private static class_310 instance;

    public final class_315 field_1690 = new class_315();
    private final class_757 gameRenderer = new class_757();
    private final class_312 mouse = new class_312();

    public class_310() {
        instance = this;
    }

    public static class_310 method_1551() {
        return instance;
    }

    public void method_1514() {
        Scanner in = new Scanner(System.in);
        for (String line; in.hasNextLine() && !(line = in.nextLine().trim()).equals("quit"); ) {
            String output = act(line);
            if (!output.isEmpty()) {
                System.out.println(output);
            }
        }
    }

    public String act(String line) {
        String[] words = line.trim().split("\\s+");
        try {
            switch (words[0]) {
                case "":
                    return "";
                case "key":
                    if (!words[2].matches("down|up")) {
                        break;
                    }
                    class_304.setKeyPressed(Integer.parseInt(words[1]), words[2].equals("down"));
                    return "";
                case "bind":
                    int code = Integer.parseInt(words[2]);
                    for (class_304 binding : class_304.ALL) {
                        if (binding.name.equals(words[1])) {
                            binding.code = code;
                            return "";
                        }
                    }
                    break;
                case "tick":
                    for (int i = words.length > 1 ? Integer.parseInt(words[1]) : 1; i > 0; i--) {
                        // A count of zero or less runs no tick; each tick only fires the
                        // end-of-tick event, while Minecraft's own client tick also handles input,
                        // screens and the world.
                        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
                    }
                    return "";
                case "scroll":
                    mouse.method_1598(0L, 0.0, Double.parseDouble(words[1]));
                    return "";
                case "frame":
                    return "fov " + gameRenderer.method_3196(new class_4184(), Float.parseFloat(words[1]), true);
                case "status":
                    return "sensitivity " + field_1690.method_42495().method_41753() + ", hotbar slot " + mouse.selectedSlot;
                case "keybinds":
                    class_459 list = new class_459();
                    ScreenEvents.AFTER_INIT.invoker().afterInit(this, new class_6599(list), 854, 480);
                    return list.method_25396().stream().map(Object::toString).collect(Collectors.joining("\n"));
                case "world":
                    new MinecraftServer().method_3735();
                    return "world opened with " + Arrays.stream(MinecraftServer.class.getDeclaredMethods())
                            .map(method -> method.getAnnotation(MixinMerged.class)).filter(merged -> merged != null)
                            .map(MixinMerged::mixin).distinct().collect(Collectors.joining(", "));
                default:
                    break;
            }
        } catch (IndexOutOfBoundsException | NumberFormatException e) {
        }
        return "cannot read: " + line.trim();
    }
}
