/* Stand-in for Minecraft 1.21.1 ClientWorld (intermediary class_638). */
package net.minecraft;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.server.MinecraftServer;

/** A client side world: blocks, block entities and entities as the client sees them; it has no server. */
public class class_638 extends class_1937 {
    /** The copies of the server's entities, by the server entity's id. */
    private final Map<Integer, class_1297> copies = new HashMap<>();

    /** A client world seeing the given registries (e.g. the ones the server sent). */
    public class_638(class_5455 registries) {
        super(true, registries, new class_269(), 0L);
    }

    @Override
    public MinecraftServer method_8503() {
        return null;
    }

    /**
     * Mirrors the server's entities, as the game's spawn, move and remove packets bring them: an entity the client
     * has no copy of gets one made by its type (types that make none, such as players, are left out), with the
     * entity's item stack for an item entity; each copy takes its entity's position, rotation and velocity; a copy
     * whose entity is no longer on the server is removed.
     */
    public void mirrorEntities(List<class_1297> entities) {
        Set<Integer> present = new HashSet<>();
        for (class_1297 entity : entities) {
            present.add(entity.method_5628());
            class_1297 copy = copies.get(entity.method_5628());
            if (copy == null) {
                copy = entity.method_5864().method_5883(this);
                if (copy == null) {
                    continue;
                }
                if (entity instanceof class_1542 item && copy instanceof class_1542 itemCopy) {
                    itemCopy.method_6979(item.method_6983().method_7972());
                }
                copy.method_5859(entity.method_23317(), entity.method_23318(), entity.method_23321());
                copy.field_5982 = entity.method_36454();
                copy.field_6004 = entity.method_36455();
                copies.put(entity.method_5628(), copy);
                method_8649(copy);
            } else {
                copy.method_33574(entity.method_19538());
            }
            copy.method_36456(entity.method_36454());
            copy.method_36457(entity.method_36455());
            copy.method_18799(entity.method_18798());
        }
        copies.entrySet().removeIf(entry -> {
            boolean gone = !present.contains(entry.getKey());
            if (gone) {
                entry.getValue().method_31472();
            }
            return gone;
        });
    }
}
