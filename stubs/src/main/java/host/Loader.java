// Stand-in for Fabric Loader: reads fabric.mod.json, calls the mod's entrypoints and starts the game stand-in.
package host;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.Gson;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.minecraft.class_310;

public final class Loader {
    private static final ClassLoader CLASSES = ClassLoader.getSystemClassLoader();
    private static final Map<Object, Object> LANGUAGE = new HashMap<>();
    private static class_310 client;

    public static void main(String[] args) {
        if (System.getProperty("fabric-api.datagen") != null) {
            runDataGenerators().forEach(name -> System.out.println("ran fabric-datagen entrypoint " + name));
            System.exit(0);
        }
        startClient().method_1514();
    }

    /** Creates the client and calls each "client" entrypoint, once per JVM. */
    public static synchronized class_310 startClient() {
        if (client == null) {
            client = new class_310();
            for (Object entrypoint : entrypoints("client")) {
                ((ClientModInitializer) entrypoint).onInitializeClient();
            }
        }
        return client;
    }

    public static List<String> runDataGenerators() {
        List<String> names = new ArrayList<>();
        for (Object entrypoint : entrypoints("fabric-datagen")) {
            ((DataGeneratorEntrypoint) entrypoint).onInitializeDataGenerator(new FabricDataGenerator());
            names.add(entrypoint.getClass().getName());
        }
        return names;
    }

    static Map<?, ?> modJson() {
        return readJson(CLASSES.getResource("fabric.mod.json"));
    }

    private static List<Object> entrypoints(String kind) {
        List<Object> entrypoints = new ArrayList<>();
        // Each entry is cast to a class name string and built with its no-argument constructor;
        // Fabric Loader also accepts an object entry naming an adapter and a value, which fails
        // the cast here.
        for (Object name : (List<?>) ((Map<?, ?>) modJson().get("entrypoints")).get(kind)) {
            try {
                entrypoints.add(Class.forName((String) name, true, CLASSES).getDeclaredConstructor().newInstance());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot create entrypoint " + name, e);
            }
        }
        return entrypoints;
    }

    /** Looks a key up in the mod's assets/<mod id>/lang/en_us.json; the key itself when it is not there. */
    public static synchronized String translate(String key) {
        if (LANGUAGE.isEmpty()) {
            LANGUAGE.putAll(readJson(CLASSES.getResource("assets/" + modJson().get("id") + "/lang/en_us.json")));
        }
        return (String) LANGUAGE.getOrDefault(key, key);
    }

    private static Map<?, ?> readJson(URL file) {
        try (InputStreamReader reader = new InputStreamReader(file.openStream(), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(reader, Map.class);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
