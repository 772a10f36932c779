// The start: a stand-in for a Minecraft 1.21.10 dedicated server with Fabric. It starts the mods as Fabric does,
// holds one flat world, takes players and runs ticks, firing Fabric API's END_SERVER_TICK at the end of each.
package host;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.loader.StandInLoader;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

public class Server extends MinecraftServer {
    public final class_3218 world = new class_3218();

    public Server() throws Exception {
        StandInLoader.initializeMods();
    }

    public class_3222 join(double x, double y, double z) {
        class_3222 player = new class_3222(world);
        player.pos = new class_243(x, y, z);
        method_3760().method_14571().add(player);
        world.method_8649(player);
        return player;
    }

    public void tick() {
        world.tick();
        ServerTickEvents.END_SERVER_TICK.listeners.forEach(listener -> listener.onEndTick(this));
    }
}
