/*
 * Adds hover hints to the zoom-in and zoom-out rows of the key binds screen. After any screen
 * initialises, it returns unless the screen is a class_6599. Otherwise it reads the row list
 * through KeyBindsScreenAccessor, and each key binding row's binding and edit button through
 * ControlsListWidgetEntryAccessor. Rows are matched to SmoothMcClient's bindings by reference, so
 * onInitializeClient must have registered them first.
 */
package smoothness.net.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.screen.v1.ScreenEvents;
import net.minecraft.class_2561;
import net.minecraft.class_304;
import net.minecraft.class_4185;
import net.minecraft.class_459;
import net.minecraft.class_6599;
import net.minecraft.class_7919;

import smoothness.net.client.mixin.ControlsListWidgetEntryAccessor;
import smoothness.net.client.mixin.KeyBindsScreenAccessor;

@Environment(EnvType.CLIENT)
public class ZoomKeyBindHintHandler {

    public static void register() {
        // Registered once, but the callback runs on every screen init, so hints are attached again
        // whenever the key binds screen is rebuilt.
        ScreenEvents.AFTER_INIT.register((client, screen, scaledWidth, scaledHeight) -> {
            if (!(screen instanceof class_6599 keybindsScreen)) {
                return;
            }

            class_459 list = ((KeyBindsScreenAccessor) keybindsScreen).smoothmc$getControlsList();
            if (list == null) {
                return;
            }

            for (class_459.class_461 entry : list.method_25396()) {
                // Only handle key binding rows
                if (!(entry instanceof class_459.class_462 keyBindingEntry)) {
                    continue;
                }

                // The cast through Object is needed because the compiler cannot see that the mixin
                // makes class_462 implement the accessor interface; that only holds at runtime.
                ControlsListWidgetEntryAccessor accessor =
                        (ControlsListWidgetEntryAccessor) (Object) keyBindingEntry;

                class_304 binding = accessor.smoothmc$getBinding();
                class_4185 editButton = accessor.smoothmc$getEditButton();
                if (binding == null || editButton == null) {
                    continue;
                }

                // Reference comparison with the registered instances; the plain zoom binding gets
                // no hint.
                if (binding == SmoothMcClient.zoomInKey) {
                    editButton.method_47400(class_7919.method_47407(class_2561.method_43471("key.smoothness.zoomIn.default")));
                } else if (binding == SmoothMcClient.zoomOutKey) {
                    editButton.method_47400(class_7919.method_47407(class_2561.method_43471("key.smoothness.zoomOut.default")));
                }
            }
        });
    }
}
