// Stand-in for Minecraft 1.21.10's ParticleS2CPacket (intermediary class_2675).
package net.minecraft;

public class class_2675 implements class_2596 {
    public final class_2394 particle;
    public final class_243 pos;
    public final int count;

    public class_2675(class_2394 particle, boolean forceSpawn, boolean important, double x, double y, double z,
                      float offsetX, float offsetY, float offsetZ, float speed, int count) {
        // Offsets, speed and flags dropped; vanilla keeps them.
        this.particle = particle;
        this.pos = new class_243(x, y, z);
        this.count = count;
    }
}
