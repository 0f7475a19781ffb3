/* Stand-in for Minecraft 1.21.1 Camera (intermediary class_4184). */
package net.minecraft;

public class class_4184 {
    private class_243 pos = class_243.field_1353;

    public class_4184() {
    }

    void update(class_243 pos) {
        this.pos = pos;
    }

    /** getPos */
    public class_243 method_19326() {
        return pos;
    }
}
