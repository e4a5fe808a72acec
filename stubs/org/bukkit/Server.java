// Stand-in for the Bukkit server API: one world, the named players online (the first an operator),
// the plug-in that plugin.yml names, its listeners (the server is its own plug-in manager) and a
// scheduler.
package org.bukkit;

import java.io.File;
import java.lang.reflect.Method;
import java.util.*;

import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;
import org.yaml.snakeyaml.Yaml;

public class Server {
    public final World world = new World();
    public final List<BukkitRunnable> tasks = new ArrayList<>();
    public final JavaPlugin plugin;
    public boolean echo;
    public File dataFolder;
    public long ticks;
    private final Map<String, Player> players = new LinkedHashMap<>();
    private final List<Listener> listeners = new ArrayList<>();
    private final Map<?, ?> commands;

    public Server(File plugins, String... names) throws ReflectiveOperationException {
        Bukkit.server = this;
        for (String name : names) {
            players.put(name, new Player(this, name, players.isEmpty()));
        }
        Map<?, ?> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
        commands = (Map<?, ?>) description.get("commands");
        dataFolder = new File(plugins, (String) description.get("name"));
        plugin = (JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance();
        plugin.onEnable();
    }

    /**
     * Names must match in case here, while Bukkit's getPlayerExact ignores case.
     */
    public Player getPlayerExact(String name) { return players.get(name); }
    public Collection<Player> getOnlinePlayers() { return players.values(); }
    public Server getPluginManager() { return this; }
    public void registerEvents(Listener listener, JavaPlugin plugin) { listeners.add(listener); }

    public void dispatch(Player player, String line) {
        String[] words = line.substring(1).split(" ");
        if (commands.containsKey(words[0])) {
            plugin.onCommand(player, new Command(), words[0], Arrays.copyOfRange(words, 1, words.length));
        } else {
            player.sendMessage("Unknown command.");
        }
    }

    public List<String> tabComplete(Player player, String line) {
        String[] words = line.substring(1).split(" ", -1);
        // A null completion stays null here; Bukkit would then suggest online player names.
        return words.length < 2 || !commands.containsKey(words[0]) ? null
                : plugin.onTabComplete(player, new Command(), words[0], Arrays.copyOfRange(words, 1, words.length));
    }

    // The player right-clicks holding the item in that slot; every @EventHandler hears it.
    public void use(Player player, int slot) throws ReflectiveOperationException {
        Object event = new PlayerInteractEvent(player, Action.RIGHT_CLICK_AIR, player.getInventory().getItem(slot));
        for (Listener listener : listeners) {
            for (Method method : listener.getClass().getMethods()) {
                // Every @EventHandler method gets the event whatever its parameter type, whereas
                // Bukkit calls only the handlers declared for that event.
                if (method.isAnnotationPresent(EventHandler.class)) {
                    method.invoke(listener, event);
                }
            }
        }
    }

    // 20 ticks make a second.
    public void tick(int count) {
        for (int i = 0; i < count; i++) {
            ticks++;
            new ArrayList<>(tasks).forEach(task -> task.tick(ticks));
            players.values().forEach(p -> p.effects.values().removeIf(effect -> --effect.duration <= 0));
        }
    }
}
