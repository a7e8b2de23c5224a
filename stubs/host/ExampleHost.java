// The example host: plays the loader and the game for one mod, driven by standard input.
package host;

import com.google.gson.Gson;
import java.io.*;
import java.net.*;
import java.nio.file.Path;
import java.util.*;
import java.util.function.Supplier;
import net.minecraft.client.*;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.*;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.animal.Pig;
import net.minecraft.world.entity.animal.camel.Camel;
import net.minecraft.world.entity.animal.horse.AbstractHorse;
import net.minecraft.world.entity.monster.Strider;
import net.minecraft.world.entity.vehicle.Boat;
import net.minecraftforge.client.ConfigScreenHandler.ConfigScreenFactory;
import net.minecraftforge.client.event.*;
import net.minecraftforge.common.*;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;

public final class ExampleHost {
    static final String COMMANDS = "commands: press|release KEY, ride VEHICLE, move F S, world off|on, controls, mods,"
            + " click X Y, type TEXT, key CODE";
    static final Map<String, Supplier<Entity>> VEHICLES = Map.of("pig", Pig::new, "horse", AbstractHorse::new,
            "camel", Camel::new, "strider", Strider::new, "boat", Boat::new, "cart", Entity::new, "none", () -> null);
    private final Minecraft minecraft = Minecraft.m_91087_();

    public static void main(String[] args) throws Exception {
        ExampleHost host = new ExampleHost();
        host.start(args[0], Path.of(System.getProperty("gameDir", "run")));
        new BufferedReader(new InputStreamReader(System.in)).lines().map(host::command).forEach(System.out::println);
    }

    /** Loads the mod in its own class loader, for fresh state, and joins a world. */
    public void start(String entryClass, Path gameDir) throws Exception {
        String modPackage = entryClass.substring(0, entryClass.lastIndexOf('.') + 1);
        URL[] classes = {ExampleHost.class.getProtectionDomain().getCodeSource().getLocation()};
        ClassLoader loader = new URLClassLoader(classes, ExampleHost.class.getClassLoader()) {
            protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
                Class<?> loaded = findLoadedClass(name);
                return loaded != null ? loaded : name.startsWith(modPackage) ? findClass(name) : super.loadClass(name, resolve);
            }
        };
        Class<?> mod = loader.loadClass(entryClass);
        String modId = mod.getAnnotation(Mod.class).value();
        try (Reader reader = new InputStreamReader(loader.getResourceAsStream("assets/" + modId + "/lang/en_us.json"))) {
            Component.LANGUAGE.putAll(new Gson().fromJson(reader, Map.class));
        }
        ModLoadingContext.current = new ModLoadingContext();
        MinecraftForge.EVENT_BUS.listeners.clear();
        mod.getConstructor().newInstance();
        for (var config : ModLoadingContext.current.configs.entrySet()) {
            config.getValue().load(gameDir.resolve("config/" + modId + "-" + config.getKey().name().toLowerCase() + ".toml"));
        }
        minecraft.f_91066_ = new Options();
        ModLoadingContext.current.modEventBus.post(new RegisterKeyMappingsEvent(minecraft.f_91066_));
        command("world on");
    }

    public String command(String line) {
        String[] words = line.trim().split(" +");
        LocalPlayer player = minecraft.f_91074_;
        Screen screen = minecraft.screen;
        if (player == null && words[0].matches("ride|move") || screen == null && words[0].matches("click|key|type")) {
            return words[0].matches("ride|move") ? "not in a world" : "no screen is open";
        }
        try {
            switch (words[0]) {
                case "press", "release" -> minecraft.f_91066_.keyMappings.get(List.of("forward", "sprint", "walk").indexOf(words[1]))
                        .setDown(words[0].equals("press"));
                case "ride" -> player.vehicle = VEHICLES.getOrDefault(words[1], () -> { throw new IllegalArgumentException(); }).get();
                case "move" -> {
                    Input input = new Input();
                    input.f_108567_ = Float.parseFloat(words[1]);
                    input.f_108566_ = Float.parseFloat(words[2]);
                    if (screen != null) {
                        // The open screen ticks only once per move command, just before the
                        // movement event, whereas the game ticks it every client tick.
                        screen.m_86600_();
                    }
                    MinecraftForge.EVENT_BUS.post(new MovementInputUpdateEvent(player, input));
                    return "forward " + input.f_108567_ + " strafe " + input.f_108566_;
                }
                case "world" -> {
                    boolean on = words[1].equals("on");
                    minecraft.f_91074_ = on ? new LocalPlayer() : null;
                    minecraft.f_91073_ = on ? new Object() : null;
                }
                case "controls" -> {
                    return minecraft.f_91066_.keyMappings.stream().map(key -> Component.m_237115_(key.name).getString() + " ("
                            + Component.m_237115_(key.category).getString() + "): key " + key.keyCode).reduce((a, b) -> a + "\n" + b).get();
                }
                case "mods" -> minecraft.m_91152_(((ConfigScreenFactory) ModLoadingContext.current.extensionPoints
                        .get(ConfigScreenFactory.class).get()).screenFunction().apply(screen));
                case "click" -> screen.mouseClicked(Integer.parseInt(words[1]), Integer.parseInt(words[2]));
                case "key" -> screen.m_7933_(Integer.parseInt(words[1]), 0, 0);
                // Each character arrives as typed text alone, without the key press event the game
                // sends before it.
                case "type" -> words[1].chars().forEach(c -> screen.m_5534_((char) c, 0));
                default -> {
                    return COMMANDS;
                }
            }
        } catch (IllegalArgumentException | IndexOutOfBoundsException e) {
            return COMMANDS;
        }
        if (!words[0].matches("mods|click|key|type")) {
            return "ok";
        }
        GuiGraphics graphics = new GuiGraphics();
        if (minecraft.screen != null) {
            minecraft.screen.m_88315_(graphics, 0, 0, 0);
        }
        return graphics.drawn.isEmpty() ? "screen closed" : String.join("\n", graphics.drawn);
    }
}
