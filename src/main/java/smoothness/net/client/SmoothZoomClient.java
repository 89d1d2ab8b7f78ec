/*
 * Registers three key bindings under the shared category and, at the end of each client tick,
 * feeds their results to the ZoomManager singleton. Each tick it resets the zoom level when
 * zoomKey goes from true to false, sets the zooming state, applies zoom steps, then calls tick.
 */
package smoothness.net.client;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_304;
import net.minecraft.class_3675;

import smoothness.net.client.zoom.ZoomManager;

@Environment(EnvType.CLIENT)
public class SmoothZoomClient implements ClientModInitializer {
	public static final class_304.class_11900 CATEGORY = SmoothMcClient.CATEGORY;
	public static class_304 zoomKey;
	public static class_304 zoomInKey;
	public static class_304 zoomOutKey;

	/**
	 * Holds the previous tick's zoomKey.method_1434() result; it starts false, so the first tick
	 * cannot trigger a reset.
	 */
	private static boolean wasZooming = false;

	@Override
	public void onInitializeClient() {
		zoomKey = KeyBindingHelper.registerKeyBinding(new class_304("key.smoothness.zoom", class_3675.class_307.field_1668, 67, CATEGORY));
		zoomInKey = KeyBindingHelper.registerKeyBinding(new class_304("key.smoothness.zoomIn", class_3675.class_307.field_1668, -1, CATEGORY));
		zoomOutKey = KeyBindingHelper.registerKeyBinding(new class_304("key.smoothness.zoomOut", class_3675.class_307.field_1668, -1, CATEGORY));
		ZoomKeyBindHintHandler.register();

		ClientTickEvents.END_CLIENT_TICK.register(client -> {
			// 松开缩放键时重置缩放级别
			boolean zoomingNow = zoomKey.method_1434();
			if (wasZooming && !zoomingNow) {
				ZoomManager.INSTANCE.resetZoomLevel();
			}
			wasZooming = zoomingNow;

			// 设置状态
			ZoomManager.INSTANCE.setZooming(zoomingNow);

			// 检查是否按下放大或缩小键
			if (zoomInKey.method_1434()) {
				// Steps apply once per tick for as long as the result stays true. If both keys
				// report true, +1 and then -1 apply in the same tick.
				ZoomManager.INSTANCE.adjustZoomLevelByKey(1.0f);
			}
			if (zoomOutKey.method_1434()) {
				ZoomManager.INSTANCE.adjustZoomLevelByKey(-1.0f);
			}

			ZoomManager.INSTANCE.tick();
		});
	}
}
