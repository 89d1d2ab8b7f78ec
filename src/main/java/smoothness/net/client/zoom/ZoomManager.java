/*
 * Holds the zoom state as a singleton and turns it into a smoothed FOV multiplier and a scaled
 * mouse sensitivity. Input callers set the held flag and change zoomLevel within 4 to 32, but
 * level changes only count while zooming. tick runs once per client tick: it eases
 * displayedMultiplier toward 1/zoomLevel, or back to 1, and updates the sensitivity.
 * getFovMultiplier is read per frame and combines the last two tick values with tickDelta.
 */
package smoothness.net.client.zoom;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_310;
import net.minecraft.class_3532;
import net.minecraft.class_7172;

@Environment(EnvType.CLIENT)
public class ZoomManager {

    public static final ZoomManager INSTANCE = new ZoomManager();

    private static final float DEFAULT_ZOOM_LEVEL = 4f;
    private static final float MIN_ZOOM_LEVEL = 4f;
    private static final float MAX_ZOOM_LEVEL = 32f;
    private static final float ZOOM_STEP = 2.0f;
    private static final float KEY_ZOOM_STEP_PER_TICK = 0.6f;

    /**
     * Fraction of the remaining gap closed each tick: easing from 1 toward 0.25 gives 0.775,
     * 0.6175, 0.50725 and so on.
     */
    private static final float SMOOTH_SPEED = 0.30f;

    private boolean zooming = false;
    private float zoomLevel = DEFAULT_ZOOM_LEVEL;
    private float displayedMultiplierLast = 1f;
    private float displayedMultiplier = 1f;

    private boolean overridingSensitivity = false;
    /**
     * Sensitivity saved when an override starts and written back when it ends.
     */
    private double baseSensitivity = 0.5;

    public void setZooming(boolean zooming) {
        this.zooming = zooming;
    }

    public void resetZoomLevel() {
        this.zoomLevel = DEFAULT_ZOOM_LEVEL;
    }

    public void adjustZoomLevel(double vertical) {
        if (!zooming) return;

        // Example: level 4 with one scroll step of 1.0 becomes 6; scrolling down at 4 gives 2,
        // which the bound raises back to 4.
        zoomLevel = (float) (zoomLevel + vertical * ZOOM_STEP);
        zoomLevel = class_3532.method_15363(zoomLevel, MIN_ZOOM_LEVEL, MAX_ZOOM_LEVEL);
    }

    public void adjustZoomLevelByKey(float direction) {
        if (!zooming) return;

        // At 0.6 per held tick, going from 4 to 32 takes 47 ticks.
        zoomLevel += direction * KEY_ZOOM_STEP_PER_TICK;
        zoomLevel = class_3532.method_15363(zoomLevel, MIN_ZOOM_LEVEL, MAX_ZOOM_LEVEL);
    }

    public void tick() {
        displayedMultiplierLast = displayedMultiplier;

        float target = zooming ? (1f / zoomLevel) : 1f;

        float diff = target - displayedMultiplier;
        displayedMultiplier += diff * SMOOTH_SPEED;

        // Snaps within 0.001 so the multiplier reaches exactly 1 after release, which lets the
        // 0.999 check in applySensitivity restore the saved value.
        if (Math.abs(target - displayedMultiplier) < 0.001f) {
            displayedMultiplier = target;
        }

        applySensitivity();
    }

    // Scales mouse sensitivity with the zoom and restores the saved value when zoom ends
    private void applySensitivity() {
        class_310 client = class_310.method_1551();
        if (client == null || client.field_1690 == null) return;

        class_7172<Double> sensitivityOption = client.field_1690.method_42495();

        if (displayedMultiplier < 0.999f) {
            // Captured only when an override begins; re-reading it on later ticks would pick up
            // the already scaled value and compound the scaling.
            if (!overridingSensitivity) {
                baseSensitivity = sensitivityOption.method_41753();
                overridingSensitivity = true;
            }

            // Example: a saved 0.5 at multiplier 0.25 gives 0.125.
            sensitivityOption.method_41748(baseSensitivity * displayedMultiplier);
        } else {
            if (overridingSensitivity) {
                sensitivityOption.method_41748(baseSensitivity);
                overridingSensitivity = false;
            }
        }
    }

    public float getFovMultiplier(float tickDelta) {
        return class_3532.method_16439(tickDelta, displayedMultiplierLast, displayedMultiplier);
    }
}
