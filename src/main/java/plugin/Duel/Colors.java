/*
 * Replaces every dollar sign with the section sign used for chat color codes.
 */
package plugin.Duel;

public class Colors {
    public static String colors(String textToColorized) {
        return textToColorized.replaceAll("\\$","§");
    }
}
