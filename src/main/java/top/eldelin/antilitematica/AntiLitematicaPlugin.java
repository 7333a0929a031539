package top.eldelin.antilitematica;

import org.bukkit.plugin.java.JavaPlugin;

import top.eldelin.antilitematica.config.Settings;
import top.eldelin.antilitematica.util.GeyserCompat;

public final class AntiLitematicaPlugin extends JavaPlugin {
    @Override
    public void onEnable() {
        saveDefaultConfig();
        // Creating GeyserCompat looks up the Bedrock API now, at start.
        new GeyserCompat(this, Settings.load(getConfig()));
    }
}
