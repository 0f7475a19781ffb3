/* Stand-in for Minecraft 1.21.1 World (intermediary class_1937). */
package net.minecraft;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.server.MinecraftServer;

/**
 * A world: block states and block entities by position (air where nothing was set), entities, time and
 * weather. {@link #tick()} advances it by one game tick: time, queued block events, entity ticks, then block
 * entity tickers (from each block's getTicker). Heights -64..319 can hold blocks. Sounds and particles are
 * recorded for tests to read.
 */
public abstract class class_1937 implements class_1936 {
    /** Block update flags of setBlockState. */
    public static final int NOTIFY_NEIGHBORS = 1;
    public static final int NOTIFY_LISTENERS = 2;
    public static final int FORCE_STATE = 16;
    public static final int MOVED = 64;

    private static final int BOTTOM_Y = -64;
    private static final int TOP_Y = 320;

    public final class_5819 field_9229;
    public final boolean field_9236;

    private final class_5455 registries;
    private final class_269 scoreboard;
    private final Map<class_2338, class_2680> blockStates = new HashMap<>();
    private final Map<class_2338, class_2586> blockEntities = new LinkedHashMap<>();
    private final List<class_1297> entities = new ArrayList<>();
    private final ArrayDeque<BlockEvent> blockEvents = new ArrayDeque<>();
    private final List<Sound> sounds = new ArrayList<>();
    private final List<Particle> particles = new ArrayList<>();
    private int shapeUpdateDepth;
    private long time;
    private long timeOfDay;
    private boolean raining;

    /** A sound played at a position; {@code except} is the player who does not hear it (or null). */
    public record Sound(class_1657 except, double x, double y, double z, class_3414 sound,
            class_3419 category, float volume, float pitch) {
    }

    /** Particles spawned at a position (count 0 with a velocity for a single client particle). */
    public record Particle(class_2394 effect, double x, double y, double z, int count, double deltaX,
            double deltaY, double deltaZ, double speed) {
    }

    private record BlockEvent(class_2338 pos, class_2248 block, int type, int data) {
    }

    protected class_1937(boolean isClient, class_5455 registries, class_269 scoreboard, long seed) {
        this.field_9236 = isClient;
        this.registries = registries;
        this.scoreboard = scoreboard;
        this.field_9229 = class_5819.method_43049(seed);
    }

    // --- sides, server, registries ---

    @Override
    public boolean method_8608() {
        return field_9236;
    }

    /** The server this world belongs to; null on a client world. */
    public abstract MinecraftServer method_8503();

    @Override
    public class_5455 method_30349() {
        return registries;
    }

    public class_269 method_8428() {
        return scoreboard;
    }

    public class_5819 method_8409() {
        return field_9229;
    }

    // --- blocks ---

    public int method_31607() {
        // Fixed at -64 in every world here; the real bottom comes from the dimension type.
        return BOTTOM_Y;
    }

    /** Whether pos lies within the build height. */
    private static boolean inBuildHeight(class_2338 pos) {
        return pos.method_10264() >= BOTTOM_Y && pos.method_10264() < TOP_Y;
    }

    /** Whether a block can be set at pos: within the build height (every chunk is loaded here). */
    public boolean method_8477(class_2338 pos) {
        // Only height is checked; the real world also refuses x or z beyond 30,000,000.
        return inBuildHeight(pos);
    }

    protected static class_2338 key(class_2338 pos) {
        return pos.getClass() == class_2338.class ? pos
                : new class_2338(pos.method_10263(), pos.method_10264(), pos.method_10260());
    }

    @Override
    public class_2680 method_8320(class_2338 pos) {
        class_2680 state = blockStates.get(pos);
        // Air here even outside the build height, where the real world gives void air.
        return state != null ? state : class_2246.field_10124.method_9564();
    }

    /** The positions that hold a block other than air. */
    protected Set<class_2338> blockPositions() {
        return blockStates.keySet();
    }

    @Override
    public class_2586 method_8321(class_2338 pos) {
        class_2586 blockEntity = blockEntities.get(pos);
        return blockEntity == null || blockEntity.method_11015() ? null : blockEntity;
    }

    /** setBlockState with flags 3 (notify neighbours and listeners). */
    public boolean method_8501(class_2338 pos, class_2680 state) {
        return method_8652(pos, state, NOTIFY_NEIGHBORS | NOTIFY_LISTENERS);
    }

    /**
     * Sets the state at pos. The old block's onStateReplaced and the new block's onBlockAdded run (server side);
     * a block that keeps a block entity gets a fresh one when the block changes, or its entity's cached state
     * updated; with flag 1 the six neighbours get neighborUpdate. False when pos cannot be set or nothing
     * changed.
     */
    public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
        if (!method_8477(pos)) {
            return false;
        }
        pos = key(pos);
        class_2680 old = method_8320(pos);
        if (old == state) {
            return false;
        }
        if (state.method_26215()) {
            blockStates.remove(pos);
        } else {
            blockStates.put(pos, state);
        }
        boolean moved = (flags & MOVED) != 0;
        class_2248 block = state.method_26204();
        if (!field_9236) {
            old.method_26204().method_9536(old, this, pos, state, moved);
        } else if (!old.method_27852(block) && old.method_31709()) {
            method_8544(pos);
        }
        if (!method_8320(pos).method_27852(block)) {
            // The removal hook put another block there.
            return false;
        }
        if (!field_9236) {
            block.method_9615(state, this, pos, old, moved);
        }
        if (block instanceof class_2343 provider) {
            class_2586 blockEntity = method_8321(pos);
            if (blockEntity != null && blockEntity.method_11017().method_20526(state)) {
                blockEntity.method_31664(state);
            } else {
                class_2586 created = provider.method_10123(pos, state);
                if (created != null) {
                    method_8438(created);
                }
            }
        }
        if ((flags & NOTIFY_LISTENERS) != 0) {
            method_8413(pos, old, state, flags);
        }
        if ((flags & NOTIFY_NEIGHBORS) != 0) {
            updateNeighbors(pos, old.method_26204());
        }
        if ((flags & FORCE_STATE) == 0) {
            updateNeighbourShapes(pos, state, flags);
        }
        return true;
    }

    /** Lets each neighbour adapt its state to the new state at pos (fences and walls connect this way). */
    private void updateNeighbourShapes(class_2338 pos, class_2680 state, int flags) {
        if (shapeUpdateDepth >= 512) {
            return;
        }
        shapeUpdateDepth++;
        try {
            for (class_2350 direction : class_2350.values()) {
                class_2338 neighbour = pos.method_10093(direction);
                if (!method_8477(neighbour)) {
                    continue;
                }
                class_2680 current = method_8320(neighbour);
                class_2680 updated = current.method_26204().method_9559(current, direction.method_10153(), state,
                        this, neighbour, pos);
                if (updated != current) {
                    // A neighbour turned to air is only set, never broken, so it drops nothing;
                    // the real game breaks it with drops unless flag 32 is set.
                    method_8652(neighbour, updated, flags & ~NOTIFY_NEIGHBORS);
                }
            }
        } finally {
            shapeUpdateDepth--;
        }
    }

    /** Tells the six neighbours of pos that the block there changed. */
    private void updateNeighbors(class_2338 pos, class_2248 sourceBlock) {
        for (class_2350 direction : class_2350.values()) {
            class_2338 neighbour = pos.method_10093(direction);
            if (!method_8477(neighbour)) {
                continue;
            }
            class_2680 state = method_8320(neighbour);
            state.method_26204().method_9612(state, this, neighbour, sourceBlock, pos, false);
        }
    }

    /** Tells clients that the block at pos changed; a server world sends it to its client (class_3218). */
    public void method_8413(class_2338 pos, class_2680 oldState, class_2680 newState, int flags) {
    }

    /** The block entities in the world, not removed. */
    public List<class_2586> getBlockEntities() {
        return blockEntities.values().stream().filter(blockEntity -> !blockEntity.method_11015()).toList();
    }

    /** Puts a block entity at its position, replacing (and marking removed) any other one there. */
    public void method_8438(class_2586 blockEntity) {
        class_2338 pos = key(blockEntity.method_11016());
        class_2586 previous = blockEntities.put(pos, blockEntity);
        if (previous != null && previous != blockEntity) {
            previous.method_11012();
        }
        blockEntity.method_31662(this);
        blockEntity.method_10996();
    }

    public void method_8544(class_2338 pos) {
        class_2586 removed = blockEntities.remove(pos);
        if (removed != null) {
            removed.method_11012();
        }
    }

    /**
     * Replaces the block at pos with air; with drop, the block's item falls out (as the generated loot
     * tables say: each block drops itself). False when there was nothing to break.
     */
    public boolean method_22352(class_2338 pos, boolean drop) {
        class_2680 state = method_8320(pos);
        if (state.method_26215()) {
            return false;
        }
        if (drop && !field_9236) {
            class_1792 item = state.method_26204().method_8389();
            if (item != null && item != class_1802.field_8162) {
                class_1542 dropped = new class_1542(this, pos.method_10263() + 0.5, pos.method_10264() + 0.5,
                        pos.method_10260() + 0.5, new class_1799(item));
                method_8649(dropped);
            }
        }
        // Always leaves air, where the real world leaves the fluid's block (water for a
        // waterlogged one) and plays the break effect.
        return method_8652(pos, class_2246.field_10124.method_9564(), NOTIFY_NEIGHBORS | NOTIFY_LISTENERS);
    }

    /**
     * Queues a block event; it reaches the block (and a block entity its onSyncedBlockEvent) on the next
     * server tick if the block is still there. A client world delivers it at once.
     */
    public void method_8427(class_2338 pos, class_2248 block, int type, int data) {
        if (field_9236) {
            class_2680 state = method_8320(pos);
            state.method_26204().method_9592(state, this, pos, type, data);
        } else {
            blockEvents.add(new BlockEvent(key(pos), block, type, data));
        }
    }

    // --- saving and loading ---

    /** Writes each block into the save's "Blocks" list: its position, its state and its block entity's type and saved data. */
    public void saveBlocks(class_2487 save) {
        class_2499 blocks = new class_2499();
        blockStates.forEach((pos, state) -> {
            class_2487 block = new class_2487();
            block.method_10569("X", pos.method_10263());
            block.method_10569("Y", pos.method_10264());
            block.method_10569("Z", pos.method_10260());
            block.method_10566("State", class_2512.method_10686(state));
            class_2586 blockEntity = method_8321(pos);
            if (blockEntity != null) {
                block.method_10582("Type", class_7923.field_41181.method_10221(blockEntity.method_11017()).toString());
                block.method_10566("Data", blockEntity.method_38244(registries));
            }
            blocks.add(block);
        });
        save.method_10566("Blocks", blocks);
    }

    /** Puts back the blocks saveBlocks wrote, with no block updates; each block entity is made by its type and reads its data. */
    public void loadBlocks(class_2487 save) {
        for (class_2520 element : save.method_10554("Blocks", 10)) {
            class_2487 block = (class_2487) element;
            class_2338 pos = new class_2338(block.method_10550("X"), block.method_10550("Y"), block.method_10550("Z"));
            class_2680 state = class_2512.method_10681(class_7923.field_41175.method_46771(), block.method_10562("State"));
            blockStates.put(pos, state);
            if (block.method_10545("Type")) {
                class_2586 blockEntity = class_7923.field_41181.method_10223(class_2960.method_60654(block.method_10558("Type")))
                        .method_11032(pos, state);
                blockEntity.method_58690(block.method_10562("Data"), registries);
                method_8438(blockEntity);
            }
        }
    }

    // --- redstone ---

    /** Whether any neighbour gives pos redstone power. */
    public boolean method_49803(class_2338 pos) {
        for (class_2350 direction : class_2350.values()) {
            if (emittedPower(pos.method_10093(direction), direction) > 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The power the block at pos gives toward the block it is reached from (direction points from that block to
     * pos): its own weak power, or for an opaque full block the strong power it receives from its neighbours.
     */
    private int emittedPower(class_2338 pos, class_2350 direction) {
        class_2680 state = method_8320(pos);
        int weak = state.method_26204().method_9524(state, this, pos, direction);
        if (!state.method_26204().isOpaqueFullCube()) {
            return weak;
        }
        int strong = 0;
        for (class_2350 side : class_2350.values()) {
            class_2338 from = pos.method_10093(side);
            class_2680 neighbour = method_8320(from);
            strong = Math.max(strong, neighbour.method_26204().method_9603(neighbour, this, from, side));
        }
        return Math.max(weak, strong);
    }

    // --- light, time, weather ---

    /** No opaque full block stands above pos in its column. */
    @Override
    public boolean method_8311(class_2338 pos) {
        // Only opaque full blocks count, pos itself included; the real world compares its sky
        // light with the maximum instead.
        for (Map.Entry<class_2338, class_2680> entry : blockStates.entrySet()) {
            class_2338 at = entry.getKey();
            if (at.method_10263() == pos.method_10263() && at.method_10260() == pos.method_10260()
                    && at.method_10264() >= pos.method_10264()
                    && entry.getValue().method_26204().isOpaqueFullCube()) {
                return false;
            }
        }
        return true;
    }

    /** Ticks since the world was made. */
    public long method_8510() {
        return time;
    }

    public void method_29199(long timeOfDay) {
        this.timeOfDay = timeOfDay;
    }

    public boolean method_8419() {
        // Nothing here sets raining, so this stays false; the real world reads its rain gradient.
        return raining;
    }

    /** Day: the first half of each day of 24000 ticks. */
    public boolean method_8530() {
        // The real isDay judges by ambient darkness, which moves where day ends and rises with
        // rain and thunder.
        return Math.floorMod(timeOfDay, 24000L) < 12000L;
    }

    // --- sounds and particles ---

    public void method_8396(class_1657 except, class_2338 pos, class_3414 sound, class_3419 category,
            float volume, float pitch) {
        sounds.add(new Sound(except, pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5,
                sound, category, volume, pitch));
    }

    public void method_8486(double x, double y, double z, class_3414 sound, class_3419 category, float volume,
            float pitch, boolean useDistance) {
        // Recorded on any world; the real method makes a sound only on a client world.
        sounds.add(new Sound(null, x, y, z, sound, category, volume, pitch));
    }

    public void method_8406(class_2394 effect, double x, double y, double z, double velocityX, double velocityY,
            double velocityZ) {
        // Recorded on any world; the real method shows particles only on a client world.
        particles.add(new Particle(effect, x, y, z, 0, velocityX, velocityY, velocityZ, 1.0));
    }

    /** Every sound played in this world so far, oldest first. */
    public List<Sound> getPlayedSounds() {
        return Collections.unmodifiableList(sounds);
    }

    /** Every particle spawn in this world so far, oldest first. */
    public List<Particle> getSpawnedParticles() {
        return Collections.unmodifiableList(particles);
    }

    protected void recordParticles(Particle particle) {
        particles.add(particle);
    }

    // --- entities ---

    /** Adds the entity (once); it is ticked and found from then on until it is removed. */
    public boolean method_8649(class_1297 entity) {
        if (entity.method_31481() || entities.contains(entity)) {
            return false;
        }
        entities.add(entity);
        return true;
    }

    public class_1297 method_8469(int id) {
        for (class_1297 entity : entities) {
            if (entity.method_5628() == id && !entity.method_31481()) {
                return entity;
            }
        }
        return null;
    }

    /** The entities in the world, not removed, in the order they were added. */
    public List<class_1297> getEntities() {
        List<class_1297> present = new ArrayList<>();
        for (class_1297 entity : entities) {
            if (!entity.method_31481()) {
                present.add(entity);
            }
        }
        return present;
    }

    /** Entities other than {@code except} whose box meets the box and that pass the predicate. */
    public List<class_1297> method_8333(class_1297 except, class_238 box,
            Predicate<? super class_1297> predicate) {
        List<class_1297> found = new ArrayList<>();
        for (class_1297 entity : getEntities()) {
            if (entity != except && entity.method_5829().method_994(box) && predicate.test(entity)) {
                found.add(entity);
            }
        }
        return found;
    }

    public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> predicate) {
        List<T> found = new ArrayList<>();
        for (class_1297 entity : getEntities()) {
            if (type.isInstance(entity) && entity.method_5829().method_994(box)) {
                T cast = type.cast(entity);
                if (predicate.test(cast)) {
                    found.add(cast);
                }
            }
        }
        return found;
    }

    /** Entities of the type in the box, leaving out spectators. */
    public <T extends class_1297> List<T> method_18467(Class<T> type, class_238 box) {
        return method_8390(type, box, entity -> !entity.method_7325());
    }

    public List<? extends class_1657> method_18456() {
        // Players whose box lies outside this box are left out; the real list holds every player
        // of the world.
        return method_8390(class_1657.class, new class_238(-3.0E7, -3.0E7, -3.0E7, 3.0E7, 3.0E7, 3.0E7),
                player -> true);
    }

    // --- explosions ---

    /**
     * An explosion at the point: it hurts and pushes entities within twice its power (by how much of them it
     * reaches) and, unless the source type is NONE, breaks blocks its power overcomes. Done on the server only.
     */
    public class_1927 method_8437(class_1297 entity, double x, double y, double z, float power,
            class_7867 sourceType) {
        class_1927 explosion = new class_1927(this, entity, x, y, z, power, sourceType);
        if (!field_9236) {
            explosion.method_8348();
            explosion.method_8350(true);
        }
        return explosion;
    }

    // --- ticking ---

    /**
     * One game tick: time advances, queued block events are delivered, every entity ticks (removed ones leave
     * the world), then every block entity's ticker (from its block's getTicker) runs.
     */
    public void tick() {
        // No scheduled or random block ticks, weather or daylight rule here: time of day always
        // advances, unlike the real server tick.
        time++;
        timeOfDay++;
        processBlockEvents();
        for (class_1297 entity : new ArrayList<>(entities)) {
            if (!entity.method_31481()) {
                entity.method_5773();
            }
        }
        entities.removeIf(class_1297::method_31481);
        tickBlockEntities();
    }

    private void processBlockEvents() {
        // Only events queued before this tick run now; ones a handler adds wait a tick, whereas
        // the real server drains the queue until empty.
        int count = blockEvents.size();
        for (int i = 0; i < count && !blockEvents.isEmpty(); i++) {
            BlockEvent event = blockEvents.poll();
            class_2680 state = method_8320(event.pos());
            if (state.method_27852(event.block())
                    && state.method_26204().method_9592(state, this, event.pos(), event.type(), event.data())) {
                blockEventDone(event.pos(), event.block(), event.type(), event.data());
            }
        }
    }

    /** A block event the block handled on the server; a server world sends it to its client (class_3218). */
    protected void blockEventDone(class_2338 pos, class_2248 block, int type, int data) {
    }

    private void tickBlockEntities() {
        for (class_2586 blockEntity : new ArrayList<>(blockEntities.values())) {
            if (blockEntity.method_11015()) {
                continue;
            }
            class_2338 pos = blockEntity.method_11016();
            class_2680 state = method_8320(pos);
            if (!(state.method_26204() instanceof class_2343 provider)
                    || !blockEntity.method_11017().method_20526(state)) {
                continue;
            }
            tickBlockEntity(provider, state, blockEntity);
        }
    }

    private <T extends class_2586> void tickBlockEntity(class_2343 provider, class_2680 state, T blockEntity) {
        @SuppressWarnings("unchecked")
        class_2591<T> type = (class_2591<T>) blockEntity.method_11017();
        class_5558<T> ticker = provider.method_31645(this, state, type);
        if (ticker != null) {
            ticker.method_31663(this, blockEntity.method_11016(), state, blockEntity);
        }
    }

    // --- players using blocks ---

    /**
     * A player uses the block the hit names, as the game's interaction manager does: Fabric's UseBlockCallback
     * first (anything but PASS ends it); then, unless the player sneaks with something in hand, the block's
     * onUse for the main hand; then the held item's useOnBlock (a block item places its block). PASS when nothing happened.
     */
    public class_1269 useBlock(class_1657 player, class_1268 hand, class_3965 hit) {
        class_1269 result = UseBlockCallback.EVENT.invoker().interact(player, this, hand, hit);
        if (result != class_1269.PASS) {
            return result;
        }
        class_2338 pos = hit.method_17777();
        class_2680 state = method_8320(pos);
        class_1799 stack = player.method_5998(hand);
        boolean holdsSomething = !player.method_5998(class_1268.field_5808).method_7960()
                || !player.method_5998(class_1268.OFF_HAND).method_7960();
        if (!(player.method_5715() && holdsSomething) && hand == class_1268.field_5808) {
            // Blocks' onUseWithItem is never tried here; the real interaction manager calls it
            // first and reaches onUse only when it passes.
            class_1269 used = state.method_26204().method_55766(state, this, pos, player, hit);
            if (used == class_1269.SUCCESS || used == class_1269.CONSUME) {
                return used;
            }
        }
        if (!stack.method_7960()) {
            // No creative count restore: in creative the real manager gives the stack its count
            // back after useOnBlock.
            return stack.method_7909().method_7884(new class_1838(player, hand, hit));
        }
        return class_1269.PASS;
    }

    // --- registries ---

    /**
     * The registries a world sees beyond the static ones: damage types and enchantments. Each is filled from
     * the data/NAMESPACE/damage_type/*.json and data/NAMESPACE/enchantment/*.json resources found on the class
     * path (under the id NAMESPACE:NAME), after the vanilla entries used here (minecraft:explosion and
     * player_explosion, and looting with max level 3) unless the data names those too. The damage-type tags in
     * data/NAMESPACE/tags/damage_type/*.json then get the types their "values" name.
     */
    public static class_5455 createDynamicRegistries() {
        class_2370<class_8110> damageTypes = new class_2370<>(class_7924.field_42534);
        class_2370<class_1887> enchantments = new class_2370<>(class_7924.field_41265);
        Map<class_2960, com.google.gson.JsonObject> damageData = DataResources.find("damage_type");
        Map<class_2960, com.google.gson.JsonObject> enchantmentData = DataResources.find("enchantment");
        for (String[] vanilla : VANILLA_DAMAGE_TYPES) {
            class_2960 id = class_2960.method_60656(vanilla[0]);
            if (!damageData.containsKey(id)) {
                damageTypes.add(id, new class_8110(vanilla[1], 0.0F));
            }
        }
        damageData.forEach((id, json) -> damageTypes.add(id, new class_8110(json.get("message_id").getAsString(),
                json.has("exhaustion") ? json.get("exhaustion").getAsFloat() : 0.0F)));
        DataResources.find("tags/damage_type").forEach((id, json) -> {
            class_6862<class_8110> tag = class_6862.method_40092(class_7924.field_42534, id);
            for (com.google.gson.JsonElement value : json.getAsJsonArray("values")) {
                damageTypes.addToTag(tag, damageTypes.method_10223(class_2960.method_60654(value.getAsString())));
            }
        });
        if (!enchantmentData.containsKey(class_2960.method_60656("looting"))) {
            enchantments.add(class_2960.method_60656("looting"), new class_1887(3));
        }
        enchantmentData.forEach((id, json) -> enchantments.add(id,
                new class_1887(json.has("max_level") ? json.get("max_level").getAsInt() : 1)));
        return class_5455.of(damageTypes, enchantments);
    }

    /** The vanilla damage types something here uses (class_1927): id, message id. */
    private static final String[][] VANILLA_DAMAGE_TYPES = {
            {"explosion", "explosion"},
            {"player_explosion", "explosion.player"},
    };

    /**
     * Finds data/NAMESPACE/FOLDER/PATH.json on the class path: every class path root (directories and jars,
     * including the jars a manifest Class-Path names, as test runners use) and every root holding a "data"
     * folder according to the class loaders. The first file found for an id wins.
     */
    private static final class DataResources {
        private DataResources() {
        }

        static Map<class_2960, com.google.gson.JsonObject> find(String folder) {
            Set<java.nio.file.Path> roots = new java.util.LinkedHashSet<>();
            String classPath = System.getProperty("java.class.path", "");
            for (String entry : classPath.split(java.io.File.pathSeparator)) {
                if (!entry.isEmpty()) {
                    addRoot(roots, java.nio.file.Paths.get(entry).toAbsolutePath().normalize());
                }
            }
            for (ClassLoader loader : new ClassLoader[] {Thread.currentThread().getContextClassLoader(),
                    class_1937.class.getClassLoader()}) {
                if (loader == null) {
                    continue;
                }
                try {
                    java.util.Enumeration<java.net.URL> urls = loader.getResources("data");
                    while (urls.hasMoreElements()) {
                        java.nio.file.Path root = rootOf(urls.nextElement());
                        if (root != null) {
                            addRoot(roots, root);
                        }
                    }
                } catch (java.io.IOException ignored) {
                    // A loader that cannot list resources adds no roots.
                }
            }
            Map<class_2960, com.google.gson.JsonObject> found = new LinkedHashMap<>();
            for (java.nio.file.Path root : roots) {
                if (java.nio.file.Files.isDirectory(root)) {
                    scanDirectory(root, folder, found);
                } else if (java.nio.file.Files.isRegularFile(root)) {
                    scanJar(root, folder, found);
                }
            }
            return found;
        }

        /** The class path root a "data" folder URL lies in. */
        private static java.nio.file.Path rootOf(java.net.URL url) {
            try {
                if (url.getProtocol().equals("file")) {
                    return java.nio.file.Paths.get(url.toURI()).getParent();
                }
                if (url.getProtocol().equals("jar")) {
                    String spec = url.getPath();
                    int bang = spec.indexOf("!/");
                    return java.nio.file.Paths.get(new java.net.URI(bang < 0 ? spec : spec.substring(0, bang)));
                }
            } catch (Exception ignored) {
                // Not a local file: nothing to scan.
            }
            return null;
        }

        private static void addRoot(Set<java.nio.file.Path> roots, java.nio.file.Path root) {
            if (!roots.add(root) || !java.nio.file.Files.isRegularFile(root)) {
                return;
            }
            try (java.util.jar.JarFile jar = new java.util.jar.JarFile(root.toFile())) {
                java.util.jar.Manifest manifest = jar.getManifest();
                String extra = manifest == null ? null : manifest.getMainAttributes().getValue("Class-Path");
                if (extra == null) {
                    return;
                }
                for (String entry : extra.trim().split("\\s+")) {
                    if (entry.isEmpty()) {
                        continue;
                    }
                    try {
                        java.net.URI uri = root.toUri().resolve(entry);
                        addRoot(roots, java.nio.file.Paths.get(uri).toAbsolutePath().normalize());
                    } catch (Exception ignored) {
                        // An entry that is not a local path is skipped.
                    }
                }
            } catch (java.io.IOException ignored) {
                // Not a jar.
            }
        }

        private static void scanDirectory(java.nio.file.Path root, String folder,
                Map<class_2960, com.google.gson.JsonObject> found) {
            java.nio.file.Path data = root.resolve("data");
            if (!java.nio.file.Files.isDirectory(data)) {
                return;
            }
            try (java.util.stream.Stream<java.nio.file.Path> namespaces = java.nio.file.Files.list(data)) {
                for (java.nio.file.Path namespace : namespaces.sorted().toList()) {
                    java.nio.file.Path dir = namespace.resolve(folder);
                    if (!java.nio.file.Files.isDirectory(dir)) {
                        continue;
                    }
                    try (java.util.stream.Stream<java.nio.file.Path> files = java.nio.file.Files.walk(dir)) {
                        for (java.nio.file.Path file : files.sorted().toList()) {
                            String relative = dir.relativize(file).toString().replace(java.io.File.separatorChar, '/');
                            if (relative.endsWith(".json") && java.nio.file.Files.isRegularFile(file)) {
                                String text = java.nio.file.Files.readString(file);
                                put(found, namespace.getFileName().toString(), relative, text);
                            }
                        }
                    }
                }
            } catch (java.io.IOException e) {
                throw new java.io.UncheckedIOException("Reading " + data, e);
            }
        }

        private static void scanJar(java.nio.file.Path jarPath, String folder,
                Map<class_2960, com.google.gson.JsonObject> found) {
            try (java.util.jar.JarFile jar = new java.util.jar.JarFile(jarPath.toFile())) {
                java.util.List<java.util.jar.JarEntry> entries = Collections.list(jar.entries());
                for (java.util.jar.JarEntry entry : entries) {
                    String name = entry.getName();
                    if (entry.isDirectory() || !name.startsWith("data/") || !name.endsWith(".json")) {
                        continue;
                    }
                    String[] parts = name.split("/", 3);
                    if (parts.length == 3 && parts[2].startsWith(folder + "/")) {
                        try (java.io.InputStream in = jar.getInputStream(entry)) {
                            put(found, parts[1], parts[2].substring(folder.length() + 1), new String(in.readAllBytes(),
                                    java.nio.charset.StandardCharsets.UTF_8));
                        }
                    }
                }
            } catch (java.io.IOException ignored) {
                // Not a readable jar: nothing in it.
            }
        }

        private static void put(Map<class_2960, com.google.gson.JsonObject> found, String namespace, String file,
                String text) {
            class_2960 id = class_2960.method_60655(namespace, file.substring(0, file.length() - ".json".length()));
            if (!found.containsKey(id)) {
                found.put(id, com.google.gson.JsonParser.parseString(text).getAsJsonObject());
            }
        }
    }

    /* Stand-in for World.ExplosionSourceType. */
    public enum class_7867 { NONE, TNT;
        /**
         * Only NONE and TNT exist here; the real enum also has BLOCK, MOB and TRIGGER.
         */
        public static final class_7867 field_40888 = NONE;
        public static final class_7867 field_40891 = TNT;
    }
}
