/* Stand-in for Minecraft 1.21.1 PlayerEntity (intermediary class_1657). */
package net.minecraft;

import com.mojang.authlib.GameProfile;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.OptionalInt;

/**
 * A player: game profile (its UUID is the player's), inventory, game mode, permission level and the open
 * menu ({@link #field_7512}). Chat messages and sounds sent to the player are kept in lists a test can read.
 * Creative and spectator players take no damage. A dead player stays in the world.
 */
public abstract class class_1657 extends class_1309 {
    private final GameProfile gameProfile;
    private final class_1661 inventory;
    /** currentScreenHandler: the open menu, null when none is open. */
    public class_1703 field_7512;
    protected class_1934 gameMode = class_1934.field_9215;
    private int permissionLevel;
    private final List<class_2561> receivedMessages = new ArrayList<>();
    private final List<PlayedSound> playedSounds = new ArrayList<>();

    /** A sound played to this player alone. */
    public record PlayedSound(class_3414 sound, class_3419 category, float volume, float pitch) {
    }

    protected class_1657(class_1937 world, GameProfile profile) {
        super(class_1299.field_6097, world);
        this.gameProfile = profile;
        if (profile.getId() != null) {
            this.uuid = profile.getId();
        }
        this.inventory = new class_1661(this);
    }

    /** getGameProfile */
    public GameProfile method_7334() {
        return gameProfile;
    }

    /** getInventory */
    public class_1661 method_31548() {
        return inventory;
    }

    /** The main hand is the inventory's selected slot. */
    @Override
    public class_1799 method_5998(class_1268 hand) {
        return hand == class_1268.field_5808 ? inventory.method_7391() : super.method_5998(hand);
    }

    @Override
    public void method_6122(class_1268 hand, class_1799 stack) {
        if (hand == class_1268.field_5808) {
            inventory.method_5447(inventory.field_7545, stack);
        } else {
            super.method_6122(hand, stack);
        }
    }

    /** isCreative */
    public boolean method_7337() {
        return gameMode == class_1934.field_9220;
    }

    @Override
    public boolean method_7325() {
        return gameMode == class_1934.field_9219;
    }

    /** Sets the game mode; on a real server this comes from the game-mode command. */
    public void setGameMode(class_1934 gameMode) {
        this.gameMode = gameMode;
    }

    @Override
    protected int method_5691() {
        return permissionLevel;
    }

    /** Sets the permission level (4 is a full operator); on a real server this comes from the ops list. */
    public void setPermissionLevel(int permissionLevel) {
        this.permissionLevel = permissionLevel;
    }

    @Override
    public float method_5751() {
        return method_5715() ? 1.27F : 1.62F;
    }

    @Override
    public boolean method_5643(class_1282 source, float amount) {
        // In Minecraft, damage tagged bypasses_invulnerability still hurts creative and spectator
        // players; this stub refuses all damage to them.
        if (method_7337() || method_7325()) {
            return false;
        }
        return super.method_5643(source, amount);
    }

    @Override
    protected void method_6108() {
        // a dead player stays until respawned
    }

    /** openHandledScreen: a plain player opens nothing; the server player overrides this. */
    public OptionalInt method_17355(class_3908 factory) {
        return OptionalInt.empty();
    }

    /** closeHandledScreen */
    public void method_7346() {
        // Minecraft returns to the player's own inventory menu, so its open menu is never null;
        // this stub leaves null.
        field_7512 = null;
    }

    /** sendMessage */
    public void method_43496(class_2561 message) {
        receivedMessages.add(message);
    }

    /** The chat messages this player received, oldest first. */
    public List<class_2561> getReceivedMessages() {
        return Collections.unmodifiableList(receivedMessages);
    }

    /** playSoundToPlayer */
    public void method_17356(class_3414 sound, class_3419 category, float volume, float pitch) {
        playedSounds.add(new PlayedSound(sound, category, volume, pitch));
    }

    /** The sounds played to this player alone, oldest first. */
    public List<PlayedSound> getPlayedSounds() {
        return Collections.unmodifiableList(playedSounds);
    }
}
