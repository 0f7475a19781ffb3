/* Stand-in for Minecraft 1.21.1 ActionResult (intermediary class_1269). */
package net.minecraft;

public enum class_1269 { SUCCESS, CONSUME, PASS, FAIL;
}
