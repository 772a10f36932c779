// Stand-in for packet-tweaker's PacketContext: the player a packet is written for.
package xyz.nucleoid.packettweaker;

import net.minecraft.class_3222;

public interface PacketContext {
    class_3222 getPlayer();

    static PacketContext create(class_3222 player) {
        return () -> player;
    }
}
