// Stand-in for Forge's ForgeConfigSpec, on night-config.
package net.minecraftforge.common;

import com.electronwill.nightconfig.core.ConfigSpec;
import com.electronwill.nightconfig.core.file.FileConfig;
import com.electronwill.nightconfig.toml.TomlFormat;
import java.io.IOException;
import java.nio.file.*;

public class ForgeConfigSpec {
    private final ConfigSpec spec = new ConfigSpec();
    private FileConfig file;

    /** Host side: bad or missing values get their defaults, then the file is saved. */
    public void load(Path path) throws IOException {
        Files.createDirectories(path.getParent());
        file = FileConfig.builder(path, TomlFormat.instance()).sync().preserveInsertionOrder().build();
        file.load();
        spec.correct(file);
        save();
    }

    public void save() {
        loaded().save();
    }

    private FileConfig loaded() {
        if (file == null) {
            throw new IllegalStateException("config not loaded yet");
        }
        return file;
    }

    <V extends ConfigValue<?>> V named(V value, String path) {
        value.path = path;
        return value;
    }

    public class ConfigValue<T> {
        String path;

        public T get() {
            return loaded().get(path);
        }

        public void set(T value) {
            loaded().set(path, value);
        }
    }

    public class DoubleValue extends ConfigValue<Double> {
    }

    public class BooleanValue extends ConfigValue<Boolean> {
    }

    public static class Builder extends ForgeConfigSpec {
        public DoubleValue defineInRange(String path, double defaultValue, double min, double max) {
            super.spec.defineInRange(path, defaultValue, min, max);
            return named(new DoubleValue(), path);
        }

        public BooleanValue define(String path, boolean defaultValue) {
            super.spec.define(path, defaultValue);
            return named(new BooleanValue(), path);
        }

        /**
         * Returns the builder itself; Forge's build makes a separate spec.
         */
        public ForgeConfigSpec build() {
            return this;
        }
    }
}
