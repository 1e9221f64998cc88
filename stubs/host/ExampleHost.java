// Example host: does the game's part here. It loads the mod from fabric.mod.json, captures the given blocks and runs every job.
package host;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.blaze3d.platform.InputConstants;
import com.obtatia.client.CompanionRenderer;
import com.obtatia.component.ModComponents;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keymapping.v1.KeyMappingHelper;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.level.LevelRenderEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.phys.Vec3;

public final class ExampleHost {

    /**
     * Reads fabric.mod.json from the class path and runs its main entrypoints, then its client ones.
     */
    public static List<String> loadMod() throws Exception {
        JsonObject entrypoints;
        try (Reader reader = new InputStreamReader(ExampleHost.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8)) {
            entrypoints = JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("entrypoints");
        }
        List<String> loaded = new ArrayList<>();
        for (String side : List.of("main", "client")) {
            // Each entry is read as a plain class name; Fabric Loader also accepts entries written
            // as objects with an adapter and a value.
            for (JsonElement name : entrypoints.getAsJsonArray(side)) {
                // Client entrypoints run here in every case, unlike Fabric Loader, which runs them
                // only on the physical client.
                Object entrypoint = Class.forName(name.getAsString()).getDeclaredConstructor().newInstance();
                if (entrypoint instanceof ModInitializer main) {
                    main.onInitialize();
                } else {
                    ((ClientModInitializer) entrypoint).onInitializeClient();
                }
                loaded.add(side + " " + name.getAsString());
            }
        }
        return loaded;
    }

    /**
     * A new integrated server with one player at (0.5, 64, 0.5), and the client around it.
     */
    public static ServerPlayer newWorld() {
        MinecraftServer server = new MinecraftServer();
        ServerPlayer player = new ServerPlayer(server.overworld());
        player.setPos(0.5, 64, 0.5);
        server.getPlayerList().getPlayers().add(player);
        Minecraft mc = Minecraft.getInstance();
        mc.singleplayerServer = server;
        mc.level = new ClientLevel();
        mc.player = new LocalPlayer(mc.level, player.getInventory());
        mc.player.setPos(0.5, 64, 0.5);
        mc.gameRenderer.mainCamera().setPosition(new Vec3(0.5, 65.62, 0.5));
        return player;
    }

    public static void tick(ServerPlayer player, int ticks) {
        // Runs the client and then the server in lockstep on the calling thread; in the game the
        // integrated server ticks on its own thread.
        for (int i = 0; i < ticks; i++) {
            Minecraft.getInstance().tick();
            player.level().getServer().tick();
        }
    }

    public static void main(String[] args) throws Exception {
        int ticks = 4100;
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < args.length; i++) {
            if (args[i].equals("--ticks")) {
                ticks = Integer.parseInt(args[++i]);
            } else {
                ids.add(args[i]);
            }
        }

        System.out.println("== Load (J1)");
        loadMod().forEach(name -> System.out.println("entrypoint " + name));
        System.out.println("items " + ids(BuiltInRegistries.ITEM.keySet()));
        System.out.println("components " + ids(BuiltInRegistries.DATA_COMPONENT_TYPE.keySet()));
        System.out.println("creative tabs " + ids(BuiltInRegistries.CREATIVE_MODE_TAB.keySet()));
        System.out.println("payloads to server " + PayloadTypeRegistry.serverboundPlay().types() + ", to client " + PayloadTypeRegistry.clientboundPlay().types());
        System.out.println("receivers on server " + ServerPlayNetworking.getGlobalReceivers() + ", on client " + ClientPlayNetworking.getGlobalReceivers());
        System.out.println("server tick handlers " + ServerTickEvents.END_SERVER_TICK.listenerCount() + ", client tick handlers " + ClientTickEvents.END_CLIENT_TICK.listenerCount()
            + ", level renderers " + LevelRenderEvents.AFTER_TRANSLUCENT_FEATURES.listenerCount());
        KeyMappingHelper.KEY_MAPPINGS.forEach(key -> System.out.println("key mapping " + key.getName()));

        System.out.println("== Creative tab (J10)");
        CreativeModeTab tab = BuiltInRegistries.CREATIVE_MODE_TAB.getValue(Identifier.parse("obtatia:main"));
        System.out.println("title " + tab.getDisplayName().getString() + ", icon " + tab.getIconItem().getHoverName().getString());
        tab.getDisplayItems().forEach(stack -> System.out.println("lists " + stack.getHoverName().getString()));

        System.out.println("== Capture (J2, J3)");
        ServerPlayer player = newWorld();
        Inventory inv = player.getInventory();
        Item soulOrb = BuiltInRegistries.ITEM.getValue(Identifier.parse("obtatia:soul_orb"));
        ItemStack soulOrbs = new ItemStack(soulOrb, 64);
        inv.setItem(0, soulOrbs);
        for (int i = 0; i < ids.size(); i++) {
            BlockPos pos = new BlockPos(i, 64, 2);
            player.level().setBlockAndUpdate(pos, BuiltInRegistries.BLOCK.getValue(Identifier.parse(ids.get(i))).defaultBlockState());
            List<ItemStack> before = orbs(inv);
            String result = soulOrb.useOn(new UseOnContext(player.level(), player, soulOrbs, pos)).name();
            List<ItemStack> after = orbs(inv);
            after.removeAll(before);
            System.out.println(ids.get(i) + ": " + result + (after.isEmpty() ? ", nothing captured" : ", " + after.get(0).getHoverName().getString()));
        }
        System.out.println("soul orbs left " + soulOrbs.getCount());

        System.out.println("== After " + ticks + " ticks (J4, J5, J6)");
        tick(player, ticks);
        report(player);
        player.effects.values().forEach(e -> System.out.println("effect " + e.effect().value().id() + " amplifier " + e.amplifier() + " duration " + e.duration()));
        player.chat.forEach(line -> System.out.println("chat " + line.getString()));
        player.level().droppedItems.forEach(stack -> System.out.println("dropped " + BuiltInRegistries.ITEM.getKey(stack.getItem())));
        System.out.println("sounds " + counts(player.level().sounds.stream().map(SoundEvent::location).toList()));
        System.out.println("particles " + counts(player.level().particles));
        System.out.println("client companion blocks " + companionBlocks());

        System.out.println("== Render (J7)");
        SubmitNodeCollector frame = Minecraft.getInstance().gameRenderer.renderLevel();
        Vec3 camera = Minecraft.getInstance().gameRenderer.mainCamera().position();
        for (SubmitNodeCollector.MovingBlock block : frame.movingBlocks) {
            System.out.printf("moving block %s at %+.2f %+.2f %+.2f from the player%n", BuiltInRegistries.BLOCK.getKey(block.state().getBlock()),
                block.translation().x + camera.x - player.getX(), block.translation().y + camera.y - player.getY(), block.translation().z + camera.z - player.getZ());
        }

        System.out.println("== Release key (J8, J9)");
        List<ItemStack> orbsBefore = orbs(inv);
        int dropsBefore = player.level().droppedItems.size();
        KeyMapping.click(InputConstants.KEY_R);
        tick(player, 1);
        for (int slot = 0; slot < inv.getContainerSize(); slot++) {
            if (orbsBefore.contains(inv.getItem(slot)) && inv.getItem(slot).isEmpty()) {
                System.out.println("released slot " + slot);
            }
        }
        player.level().droppedItems.subList(dropsBefore, player.level().droppedItems.size())
            .forEach(stack -> System.out.println("dropped " + BuiltInRegistries.ITEM.getKey(stack.getItem())));
        report(player);
        System.out.println("client companion blocks " + companionBlocks());
    }

    private static List<ItemStack> orbs(Inventory inv) {
        Item orb = BuiltInRegistries.ITEM.getValue(Identifier.parse("obtatia:companion_orb"));
        List<ItemStack> orbs = new ArrayList<>();
        for (int slot = 0; slot < inv.getContainerSize(); slot++) {
            if (inv.getItem(slot).is(orb)) {
                orbs.add(inv.getItem(slot));
            }
        }
        return orbs;
    }

    private static void report(ServerPlayer player) {
        for (ItemStack orb : orbs(player.getInventory())) {
            System.out.printf("orb %s, age %d, instability %.2f%n", orb.getHoverName().getString(),
                orb.getOrDefault(ModComponents.COMPANION_AGE, 0L), orb.getOrDefault(ModComponents.COMPANION_INSTABILITY, 0.0));
        }
        System.out.println("orbs left " + orbs(player.getInventory()).size());
    }

    private static List<String> ids(Iterable<Identifier> ids) {
        List<String> obtatia = new ArrayList<>();
        ids.forEach(id -> {
            if (id.namespace().equals("obtatia")) {
                obtatia.add(id.toString());
            }
        });
        return obtatia;
    }

    private static Map<String, Integer> counts(List<?> played) {
        Map<String, Integer> counts = new TreeMap<>();
        played.forEach(thing -> counts.merge(thing.toString(), 1, Integer::sum));
        return counts;
    }

    private static List<String> companionBlocks() {
        List<String> blocks = new ArrayList<>();
        CompanionRenderer.companionBlocks.forEach(state -> blocks.add(BuiltInRegistries.BLOCK.getKey(state.getBlock()).toString()));
        return blocks;
    }
}
