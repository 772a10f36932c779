// Stand-in for Minecraft 1.21.10's Item (intermediary class_1792) and its Settings (class_1793).
package net.minecraft;

public class class_1792 implements class_1935 {
    private final class_5321<class_1792> key;

    public class_1792(class_1793 settings) {
        if (settings.key == null) throw new NullPointerException("Item id not set");
        // Only the key is taken; vanilla also turns max count and enchantability into components.
        this.key = settings.key;
    }

    public static class class_1793 {
        private class_5321<class_1792> key;
        private int maxCount = 64;
        private int enchantability;

        public class_1793 method_63686(class_5321<class_1792> key) {
            this.key = key;
            return this;
        }

        public class_1793 method_7889(int maxCount) {
            this.maxCount = maxCount;
            return this;
        }

        public class_1793 method_61649(int enchantability) {
            this.enchantability = enchantability;
            return this;
        }
    }
}
