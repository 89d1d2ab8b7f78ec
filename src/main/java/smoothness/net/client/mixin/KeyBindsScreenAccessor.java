/*
 * Mixin accessor that reads class_6599's row list field, letting ZoomKeyBindHintHandler walk the
 * key binding rows.
 */
package smoothness.net.client.mixin;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_459;
import net.minecraft.class_6599;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Environment(EnvType.CLIENT)
@Mixin(class_6599.class)
public interface KeyBindsScreenAccessor {

    @Accessor("field_34801")
    class_459 smoothmc$getControlsList();
}
