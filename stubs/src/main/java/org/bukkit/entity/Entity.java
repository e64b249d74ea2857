// Stand-in for the server API: only what the plugin calls, not the real server.
package org.bukkit.entity;

import java.util.UUID;

public interface Entity {

	String getCustomName();

	void setCustomName(String name);

	void setCustomNameVisible(boolean flag);

	void setGravity(boolean gravity);

	void remove();

	UUID getUniqueId();
}
