/*
 * Converts hex colors and &-prefixed color and format codes in a message into section-sign codes,
 * using two regex replacements applied in turn.
 */
package technik.compressedmobs;

import java.util.regex.Pattern;

public class ColorUtil {
    private static final Pattern HEX_COLOR = Pattern.compile("#([0-9a-fA-F]{6})");

    // #RRGGBB becomes §x§R§R§G§G§B§B and &c becomes §c
    public static String hexColor(String message) {
        message = HEX_COLOR.matcher(message).replaceAll(match -> "§x" + match.group(1).replaceAll(".", "§$0"));
        return message.replaceAll("&([0-9a-fk-orA-FK-OR])", "§$1");
    }
}
