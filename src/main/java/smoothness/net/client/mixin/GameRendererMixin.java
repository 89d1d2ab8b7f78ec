/*
 * Multiplies the FOV returned by class_757's method_3196 by ZoomManager's current multiplier. It
 * injects at each return, so the computed value is kept and only scaled.
 */
package smoothness.net.client.mixin;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_4184;
import net.minecraft.class_757;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import smoothness.net.client.zoom.ZoomManager;

@Environment(EnvType.CLIENT)
@Mixin(class_757.class)
public class GameRendererMixin {

    /**
     * cancellable = true is required before setReturnValue may be called on the callback.
     */
    @Inject(method = "method_3196", at = @At("RETURN"), cancellable = true)
    private void smoothmc$applyZoom(class_4184 camera, float tickDelta, boolean changingFov, CallbackInfoReturnable<Float> cir) {
        float fov = cir.getReturnValue();
        float mult = ZoomManager.INSTANCE.getFovMultiplier(tickDelta);
        // Example: a returned 70 with multiplier 0.25 (zoom level 4, fully eased) becomes 17.5; at
        // multiplier 1 it is unchanged.
        cir.setReturnValue(fov * mult);
    }
}
