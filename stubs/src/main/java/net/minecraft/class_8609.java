// Stand-in for Minecraft 1.21.10's ServerCommonNetworkHandler (intermediary class_8609): keeps the packets sent.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_8609 {
    public final List<class_2596> sent = new ArrayList<>();

    public void method_14364(class_2596 packet) {
        sent.add(packet);
    }
}
