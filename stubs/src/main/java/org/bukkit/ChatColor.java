// Stand-in for the server API: only what the plugin calls, not the real server.
package org.bukkit;

import java.util.regex.Pattern;

public enum ChatColor {
	BLUE('9'), GREEN('a'), RED('c'), GRAY('7'), DARK_GRAY('8'), WHITE('f');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00a7" + code;
	}

	public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
		return textToTranslate.replaceAll("(?i)" + Pattern.quote(String.valueOf(altColorChar)) + "([0-9a-fk-or])", "\u00a7$1");
	}
}
