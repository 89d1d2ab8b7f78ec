// Stand-in for Fabric Loader: reads fabric.mod.json, calls the mod's entrypoints and starts the game stand-in.
// Its mixins are registered and applied by Agent.
package host;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.stream.Stream;

import com.google.gson.Gson;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.minecraft.class_310;

public final class Loader {
    private static final ClassLoader CLASSES = ClassLoader.getSystemClassLoader();
    private static Map<String, String> language;
    private static class_310 client;

    public static void main(String[] args) {
        if (System.getProperty("fabric-api.datagen") != null) {
            for (String name : runDataGenerators()) {
                System.out.println("ran fabric-datagen entrypoint " + name);
            }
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

    /** Calls each "fabric-datagen" entrypoint and returns their class names. */
    public static List<String> runDataGenerators() {
        List<String> names = new ArrayList<>();
        for (Object entrypoint : entrypoints("fabric-datagen")) {
            ((DataGeneratorEntrypoint) entrypoint).onInitializeDataGenerator(new FabricDataGenerator());
            names.add(entrypoint.getClass().getName());
        }
        return names;
    }

    static Map<?, ?> modJson() {
        return readJson(CLASSES.getResourceAsStream("fabric.mod.json"));
    }

    private static List<Object> entrypoints(String kind) {
        List<Object> entrypoints = new ArrayList<>();
        for (Object name : (List<?>) ((Map<?, ?>) modJson().get("entrypoints")).get(kind)) {
            try {
                entrypoints.add(Class.forName((String) name, true, CLASSES).getDeclaredConstructor().newInstance());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot create entrypoint " + name, e);
            }
        }
        return entrypoints;
    }

    /** Looks a key up in the assets/<namespace>/lang/en_us.json files on the class path; the key itself when none has it. */
    public static synchronized String translate(String key) {
        if (language == null) {
            language = new HashMap<>();
            try {
                for (String namespace : assetNamespaces()) {
                    for (URL file : Collections.list(CLASSES.getResources("assets/" + namespace + "/lang/en_us.json"))) {
                        for (Map.Entry<?, ?> entry : readJson(file.openStream()).entrySet()) {
                            language.put((String) entry.getKey(), (String) entry.getValue());
                        }
                    }
                }
            } catch (IOException | URISyntaxException e) {
                throw new IllegalStateException(e);
            }
        }
        return language.getOrDefault(key, key);
    }

    private static TreeSet<String> assetNamespaces() throws IOException, URISyntaxException {
        TreeSet<String> namespaces = new TreeSet<>();
        for (URL root : Collections.list(CLASSES.getResources("assets"))) {
            if (root.getProtocol().equals("jar")) {
                ((JarURLConnection) root.openConnection()).getJarFile().stream()
                        .map(entry -> entry.getName().split("/"))
                        .filter(parts -> parts.length > 1 && parts[0].equals("assets"))
                        .forEach(parts -> namespaces.add(parts[1]));
            } else {
                try (Stream<Path> children = Files.list(Paths.get(root.toURI()))) {
                    children.forEach(child -> namespaces.add(child.getFileName().toString()));
                }
            }
        }
        return namespaces;
    }

    private static Map<?, ?> readJson(InputStream in) {
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return new Gson().fromJson(reader, Map.class);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
