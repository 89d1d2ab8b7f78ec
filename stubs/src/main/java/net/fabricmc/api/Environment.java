// Stand-in for Fabric Loader's environment marker annotation.
package net.fabricmc.api;

public @interface Environment {
    EnvType value();
}
