/*
 * Client entrypoint that registers three key bindings in one shared category (zoom, zoom in, zoom
 * out), installs the key binds screen hints, and drives ZoomManager once per client tick. The tick
 * handler reads the zoom key, resets the zoom level when the key is released, passes the held
 * state on, applies the zoom-in and zoom-out keys, then advances the smoothing. MouseMixin and
 * ZoomKeyBindHintHandler read the public static bindings, so they must be registered here first.
 */
package smoothness.net.client;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_3675;

import smoothness.net.client.zoom.ZoomManager;

@Environment(EnvType.CLIENT)
public class SmoothMcClient implements ClientModInitializer {

    /**
     * Shared by all three bindings, grouping them under one category built from the identifier
     * smoothness:general.
     */
    public static final class_304.class_11900 CATEGORY =
            class_304.class_11900.method_74698(class_2960.method_60655("smoothness", "general"));

    public static class_304 zoomKey;
    public static class_304 zoomInKey;
    public static class_304 zoomOutKey;

    /**
     * Held state from the previous tick; comparing it with the current one detects the release
     * edge.
     */
    private static boolean wasZooming = false;

    @Override
    public void onInitializeClient() {

        // default key: C
        zoomKey = KeyBindingHelper.registerKeyBinding(
                new class_304("key.smoothness.zoom",
                        class_3675.class_307.field_1668,
                        67,
                        CATEGORY));

        // unbound by default
        zoomInKey = KeyBindingHelper.registerKeyBinding(
                new class_304("key.smoothness.zoomIn",
                        class_3675.class_307.field_1668,
                        -1,
                        CATEGORY));

        zoomOutKey = KeyBindingHelper.registerKeyBinding(
                new class_304("key.smoothness.zoomOut",
                        class_3675.class_307.field_1668,
                        -1,
                        CATEGORY));

        ZoomKeyBindHintHandler.register();

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            boolean zoomingNow = zoomKey.method_1434();

            // Only on the held-to-released transition: the next zoom then starts at the default
            // level, while the displayed multiplier still eases back inside ZoomManager.tick.
            if (wasZooming && !zoomingNow) {
                ZoomManager.INSTANCE.resetZoomLevel();
            }
            wasZooming = zoomingNow;

            // Must come before the key adjustments below, since adjustZoomLevelByKey returns early
            // unless zooming is set.
            ZoomManager.INSTANCE.setZooming(zoomingNow);

            // Applied on every tick the key reads as held, so holding it changes the level
            // continuously; holding both keys cancels out except at a bound.
            if (zoomInKey.method_1434()) {
                ZoomManager.INSTANCE.adjustZoomLevelByKey(1f);
            }
            if (zoomOutKey.method_1434()) {
                ZoomManager.INSTANCE.adjustZoomLevelByKey(-1f);
            }

            // Runs last so the smoothing target reflects this tick's zoom state and level.
            ZoomManager.INSTANCE.tick();
        });
    }
}
