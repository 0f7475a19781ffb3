package pellaren.openmodularturrets;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.class_1269;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2960;

import pellaren.openmodularturrets.block.InteractiveBlock;
import pellaren.openmodularturrets.config.OMTConfig;
import pellaren.openmodularturrets.entity.projectile.KillCounter;
import pellaren.openmodularturrets.network.OMTPackets;
import pellaren.openmodularturrets.registry.ModBlockEntities;
import pellaren.openmodularturrets.registry.ModBlocks;
import pellaren.openmodularturrets.registry.ModCreativeTabs;
import pellaren.openmodularturrets.registry.ModEntities;
import pellaren.openmodularturrets.registry.ModItems;
import pellaren.openmodularturrets.registry.ModMenus;
import pellaren.openmodularturrets.registry.ModSounds;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The main entrypoint: loads the config, registers everything and hooks block use.
 */
public class OMT implements ModInitializer {
    public static final String MOD_ID = "openmodularturrets";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    /**
     * Every id in the mod's namespace, for example id("turret_base") gives
     * openmodularturrets:turret_base.
     */
    public static class_2960 id(String path) {
        return class_2960.method_60655(MOD_ID, path);
    }

    @Override
    public void onInitialize() {
        // The config comes first, since registration and the creative tab read it. Blocks are
        // registered before items and block entities, which look them up.
        OMTConfig.init();
        // The order of the remaining registrations follows the rule above: config first, blocks
        // before the items and block entities that look them up.
        ModSounds.init();
        ModBlocks.init();
        ModItems.init();
        ModBlockEntities.init();
        ModEntities.init();
        ModMenus.init();
        ModCreativeTabs.init();
        OMTPackets.init();
        // Called exactly once: each call registers another listener and would count kills twice.
        KillCounter.init();

        // 1.21.1 calls a block's own use method without the hand, so InteractiveBlock.onUse is
        // reached through this callback, for either hand, on both sides. A PASS lets Minecraft
        // go on with its own handling.
        UseBlockCallback.EVENT.register((player, level, hand, hit) -> {
            // The clicked block comes from the hit result, not from the player's aim.
            class_2338 pos = hit.method_17777();
            class_2680 state = level.method_8320(pos);
            // Which block answers depends only on the block of the clicked state, so one callback
            // serves every InteractiveBlock.
            return state.method_26204() instanceof InteractiveBlock block
                    ? block.onUse(state, level, pos, player, hand, hit)
                    : class_1269.field_5811;
        });
    }
}
