// Stand-in for Minecraft 1.21.10's HitResult (intermediary class_239).
package net.minecraft;

public abstract class class_239 {
    public final class_243 pos;

    protected class_239(class_243 pos) {
        this.pos = pos;
    }
}
