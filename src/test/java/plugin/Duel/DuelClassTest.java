/*
 * Tests the plugin's vip and super vip commands through StandInServer. Each test enables a fresh
 * plugin whose data folder sits in a new temporary folder, runs typed lines as senders with
 * differing permissions, and compares the joined messages each sender got back. Several tests
 * rewrite plugins/VipInfo/config.yml and then reload it, since the plugin reads its text from
 * there.
 */
package plugin.Duel;

import static org.junit.Assert.*;

import java.nio.file.*;
import java.util.*;

import org.bukkit.plugin.java.JavaPlugin;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

import server.StandInServer;
import server.StandInServer.*;

public class DuelClassTest {
    /**
     * VIP is what a freshly enabled plugin sends for vip info; NO is the refusal for a sender
     * without the needed permission.
     */
    static final String VIP = "§6VIP\n§aA kit every day.", NO = "§4No permissions.";
    /**
     * OP passes every permission check through its op flag; NOBODY holds none.
     */
    static final User OP = new User(true), NOBODY = new User(false);

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private JavaPlugin plugin;
    private Path config;

    @Before
    public void enable() throws Exception {
        plugin = StandInServer.load(folder.getRoot());
        config = folder.getRoot().toPath().resolve("plugins/VipInfo/config.yml");
    }

    // Runs the line as the server does: a command answered false also gets its usage.
    private String run(Console sender, String line) {
        // OP and NOBODY are static and shared by all tests, so their old messages are cleared
        // before each line.
        sender.messages.clear();
        StandInServer.run(plugin, sender, line);
        return String.join("\n", sender.messages);
    }

    @Test
    public void enableKeepsAnExistingConfigAndDisableSavesIt() throws Exception {
        assertTrue(Files.readString(config).startsWith("VipInfo:"));
        Files.writeString(config, "VipInfo: [kept]");
        // Loading again over the edited file must keep it; onDisable then writes it back through
        // SnakeYAML, which turns the flow list [kept] into block form.
        plugin = StandInServer.load(folder.getRoot());
        plugin.onDisable();
        assertEquals("VipInfo:\n- kept\n", Files.readString(config));
    }

    @Test
    public void helpShowsReloadToOperatorsOnly() {
        assertTrue(run(OP, "vip").contains("/vip reload"));
        String help = run(new User(false, "vipinfo.viphelp"), "vip");
        assertTrue(help.contains("/vip info") && !help.contains("/vip reload"));
        assertEquals(NO, run(NOBODY, "vip"));
    }

    @Test
    public void infoSendsColouredLines() throws Exception {
        assertEquals(VIP, run(new User(false, "vipinfo.infovip"), "vip info"));
        assertEquals(NO, run(NOBODY, "vip info"));
        Files.writeString(config, "other: [x]");
        plugin.reloadConfig();
        // With no VipInfo key, getStringList gives an empty list, so nothing is sent.
        assertEquals("", run(OP, "vip info"));
    }

    @Test
    public void reloadNeedsPermission() throws Exception {
        run(OP, "vip info");
        Files.writeString(config, "VipInfo: [new]");
        // The refused reload sends nothing, so vip info still shows the text loaded before the
        // file was edited.
        assertEquals("", run(NOBODY, "vip reload"));
        assertEquals(VIP, run(OP, "vip info"));
        assertEquals("§bConfig reloaded", run(new User(false, "vipinfo.reload"), "vip reload"));
        assertEquals("new", run(OP, "vip info"));
    }

    @Test
    public void superVipInfo() {
        assertEquals("§6Super VIP\n§bAll VIP has, and fly.", run(new User(false, "vipinfo.supervip"), "super vip info"));
        assertEquals("§cNo permissions", run(NOBODY, "super vip info"));
        assertEquals("§4Bad arguments.", run(OP, "super vip"));
    }

    @Test
    public void consoleIsRefusedAndExtraWordsGetUsage() {
        // A console is no Player; the false result makes run append the plugin.yml usage line.
        assertEquals("§cThis command can be using only by player.\n/vip [info|reload]", run(new Console(), "vip"));
        assertEquals("§cThis command can be using only by Player.\n/super vip info", run(new Console(), "super vip info"));
        assertEquals("§cUsage: §4/vip", run(OP, "vip a b"));
    }

    @Test
    public void colorsTurnsEveryDollarSign() {
        assertEquals("§aHi §bthere", Colors.colors("$aHi $bthere"));
    }
}
