// Stand-in for a Bukkit server's part: the named players join, then the typed lines run (see README).
package example;

import java.io.File;
import java.util.*;

import org.bukkit.*;
import org.bukkit.attribute.Attribute;
import org.bukkit.entity.Player;

public class ServerExample {

    public static void main(String[] args) throws Exception {
        Server server = new Server(new File("plugins"), args);
        server.echo = true;
        for (Scanner in = new Scanner(System.in); in.hasNextLine();) {
            String[] w = in.nextLine().trim().split(" ", 2);
            String rest = w.length > 1 ? w[1] : "";
            String[] a = rest.split(" ");
            Player p = server.getPlayerExact(w[0]);
            if (w[0].equals("wait")) {
                server.tick(20 * Integer.parseInt(rest));
            } else if (p == null) {
                System.out.println("Not online: " + w[0]);
            } else if (rest.startsWith("/")) {
                server.dispatch(p, rest);
            } else if (a[0].equals("tab")) {
                System.out.println(server.tabComplete(p, rest.substring(4)));
            } else if (a[0].equals("use")) {
                server.use(p, Integer.parseInt(a[1]));
            } else if (a[0].equals("tp")) {
                p.teleport(new Location(p.getWorld(), Double.parseDouble(a[1]), Double.parseDouble(a[2]),
                        Double.parseDouble(a[3])));
            } else if (a[0].equals("look")) {
                System.out.println(p.getName() + ": " + p.getGameMode() + " at " + p.getLocation() + ", max health "
                        + p.getAttribute(Attribute.GENERIC_MAX_HEALTH).getBaseValue() + ", compass to "
                        + p.getCompassTarget() + ", effects " + p.effects.values() + ", slots "
                        + Arrays.asList(p.getInventory().getContents()).subList(0, 9));
            }
        }
    }
}
