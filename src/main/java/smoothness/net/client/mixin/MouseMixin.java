/*
 * Intercepts class_312's method_1598 at its start. While the zoom key reads as held, vertical
 * scroll goes to the zoom level and the rest of the handler is cancelled, so the scroll has no
 * other effect.
 */
package smoothness.net.client.mixin;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_312;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import smoothness.net.client.SmoothMcClient;
import smoothness.net.client.zoom.ZoomManager;

@Environment(EnvType.CLIENT)
@Mixin(class_312.class)
public class MouseMixin {

    @Inject(method = "method_1598", at = @At("HEAD"), cancellable = true)
    private void smoothmc$onScroll(long window, double horizontal, double vertical, CallbackInfo ci) {
        if (SmoothMcClient.zoomKey.method_1434()) {
            ZoomManager.INSTANCE.adjustZoomLevel(vertical);
            // The scroll is consumed whenever the key is held, yet adjustZoomLevel applies it only
            // after a tick has set zooming.
            ci.cancel();
        }
    }
}
