/*
 * Mixin accessor that exposes a class_459.class_462 row's binding and edit button, so
 * ZoomKeyBindHintHandler can read them directly.
 */
package smoothness.net.client.mixin;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_304;
import net.minecraft.class_4185;
import net.minecraft.class_459;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Environment(EnvType.CLIENT)
@Mixin(class_459.class_462.class)
public interface ControlsListWidgetEntryAccessor {

    /**
     * The quoted names must match the target's field names at runtime, or applying the mixin
     * fails.
     */
    @Accessor("field_2740")
    class_304 smoothmc$getBinding();

    @Accessor("field_2739")
    class_4185 smoothmc$getEditButton();
}
