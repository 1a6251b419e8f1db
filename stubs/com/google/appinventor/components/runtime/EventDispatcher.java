/* Stand-in for App Inventor's EventDispatcher: hands an event to each form that registered it. */
package com.google.appinventor.components.runtime;

import java.util.HashMap;
import java.util.Map;

public final class EventDispatcher {
	private static final Map<String, Map<String, Form>> REGISTRY = new HashMap<>();

	public static void registerEventForDelegation(Form form, String componentName, String eventName) {
		// A later form's same component and event overwrites; App Inventor keeps each.
		REGISTRY.computeIfAbsent(eventName, e -> new HashMap<>()).put(componentName, form);
	}

	public static boolean dispatchEvent(Component component, String eventName, Object... args) {
		boolean handled = false;
		for (Map.Entry<String, Form> e : REGISTRY.getOrDefault(eventName, Map.of()).entrySet())
			handled |= e.getValue().dispatchEvent(component, e.getKey(), eventName, args);
		return handled;
	}
}
