/*
 * Drives the shared client through text actions to check the zoom mod end to end: its keys, the
 * easing of the view, how scroll and the zoom-in and zoom-out keys change the level within its
 * limits, the scaling and restoring of sensitivity, the Key Binds tooltips, data generation and
 * the applied mixin. Loader.startClient builds the client once per JVM, so each test sees what
 * earlier ones left and releaseEverything resets after each. Each expected fov is the base 70
 * divided by the level, such as 17.5 for level 4.
 */
package smoothness.net.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import host.Loader;
import net.minecraft.class_304;
import net.minecraft.class_310;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class SmoothnessTest {
    private final class_310 client = Loader.startClient();

    /**
     * Sends the lines in turn and returns only the last one's output; no lines give an empty
     * string.
     */
    private String act(String... lines) {
        String output = "";
        for (String line : lines) {
            output = client.act(line);
        }
        return output;
    }

    @AfterEach
    void releaseEverything() {
        // Releases every key the tests press, unbinds the two step keys and ticks 40 times so the
        // view is back at 70 whatever order the tests run in.
        act("key 67 up", "key 73 up", "key 79 up", "bind key.smoothness.zoomIn -1", "bind key.smoothness.zoomOut -1", "tick 40");
    }

    @Test
    void clientInitRegistersTheZoomKeys() {
        assertEquals(List.of("key.smoothness.zoom 67 smoothness:general", "key.smoothness.zoomIn -1 smoothness:general",
                "key.smoothness.zoomOut -1 smoothness:general"),
                class_304.ALL.stream().map(key -> key.name + " " + key.code + " " + key.category.id).toList());
    }

    @Test
    void holdingZoomEasesTheViewToAQuarterAndReleasingBringsItBack() {
        assertEquals("fov 17.5", act("key 67 down", "tick 20", "frame 1"));
        // Frame 0 still gives 17.5, so a frame blends the previous tick's value with the current
        // one; 0.5 lands halfway, at 25.375, which puts this first easing tick at 33.25.
        assertEquals("fov 17.5", act("key 67 up", "tick", "frame 0"));
        assertEquals("fov 25.375", act("frame 0.5"));
        assertEquals("fov 70.0", act("tick 30", "frame 1"));
    }

    @Test
    void scrollZoomsWhileZoomIsHeldAndMovesTheHotbarOtherwise() {
        String slot = act("status").replaceAll(".*,", "");
        // One scroll notch takes the level from 4 to 6, as 70 / 6 is 11.666667.
        assertEquals("fov 11.666667", act("key 67 down", "tick", "scroll 1", "tick 40", "frame 1"));
        assertTrue(act("status").endsWith(slot));
        assertFalse(act("key 67 up", "tick 40", "scroll 1", "status").endsWith(slot));
    }

    @Test
    void zoomInAndZoomOutKeysChangeTheLevelByAStepATick() {
        act("bind key.smoothness.zoomIn 73", "bind key.smoothness.zoomOut 79", "key 67 down", "tick");
        // One tick of zoom in is one step, level 70 / 15.217392 = 4.6; one tick of zoom out
        // returns to 4.
        assertEquals("fov 15.217392", act("key 73 down", "tick", "key 73 up", "tick 40", "frame 1"));
        assertEquals("fov 17.5", act("key 79 down", "tick", "key 79 up", "tick 40", "frame 1"));
    }

    @Test
    void sensitivityFollowsTheZoomAndIsSavedOncePerZoomAndWrittenBackOnce() {
        assertTrue(act("key 67 down", "tick 40", "status").startsWith("sensitivity 0.125,"));
        assertTrue(act("key 67 up", "tick 40", "status").startsWith("sensitivity 0.5,"));
        // A sensitivity set while not zooming is what the next zoom saves: 0.8 / 4 = 0.2, then 0.8
        // on release; the last line puts back 0.5 for later tests.
        client.field_1690.method_42495().method_41748(0.8);
        assertTrue(act("tick", "key 67 down", "tick 40", "status").startsWith("sensitivity 0.2,"));
        assertTrue(act("key 67 up", "tick 40", "status").startsWith("sensitivity 0.8,"));
        client.field_1690.method_42495().method_41748(0.5);
    }

    @Test
    void keyBindsScreenHintsZoomInAndZoomOut() {
        // Names and tooltips come from the mod's en_us.json through Loader.translate; -1 is the
        // unbound code.
        assertEquals("Zoom: key 67, no tooltip\n"
                + "Zoom In: key -1, tooltip: Unbound by default. While Zoom is held, zooms further in.\n"
                + "Zoom Out: key -1, tooltip: Unbound by default. While Zoom is held, zooms back out.", act("keybinds"));
    }

    @Test
    void dataGenerationRunsTheModsEntrypoint() {
        assertEquals(List.of(SmoothnessDataGenerator.class.getName()), Loader.runDataGenerators());
    }

    @Test
    void openingAWorldRunsWithExampleMixin() {
        assertTrue(act("world").endsWith("smoothness.net.mixin.ExampleMixin"));
    }

    @Test
    void levelClampsAt4And32ForScrollAndKeys() {
        act("bind key.smoothness.zoomIn 73", "bind key.smoothness.zoomOut 79", "key 67 down", "tick");
        assertEquals("fov 17.5", act("scroll -3", "tick 40", "frame 1"));
        // 2.1875 is 70 / 32, the upper limit, just as three notches down from 4 stayed at 4.
        assertEquals("fov 2.1875", act("scroll 30", "tick 40", "frame 1"));
        assertEquals("fov 17.5", act("scroll -30", "key 73 down", "tick 60", "key 73 up", "key 79 down", "tick 60", "frame 1"));
        assertEquals("fov 2.1875", act("key 79 up", "key 73 down", "tick 60", "frame 1"));
    }

    @Test
    void scrollAndKeysDoNothingWhileNotZooming() {
        // the zoom key is down, but zooming starts only at the end of the next tick
        act("bind key.smoothness.zoomIn 73", "key 73 down", "tick 5", "key 67 down", "scroll 3");
        // Neither the zoom-in ticks before zooming nor the scroll before the next tick move level
        // 4.
        assertEquals("fov 17.5", act("key 73 up", "tick 40", "frame 1"));
    }

    @Test
    void levelResetsOnTheReleaseEdgeOnly() {
        assertEquals("fov 11.666667", act("key 67 down", "tick", "scroll 1", "tick 60", "frame 1"));
        // Holding for 60 ticks kept level 6; one tick released resets it, so the next press starts
        // from 4.
        assertEquals("fov 17.5", act("key 67 up", "tick", "key 67 down", "tick 40", "frame 1"));
    }
}
