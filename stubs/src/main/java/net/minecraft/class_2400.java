// Stand-in for Minecraft 1.21.10's SimpleParticleType (intermediary class_2400).
package net.minecraft;

public class class_2400 implements class_2394 {
    private final String name;

    class_2400(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
