/*
 * Common contract for the two push backends that PushManagerHelper chooses between.
 */
package com.obtatec.quarivan.business.push;

import java.util.List;

interface PushBackend {
	void register();

	void unregister();

	void deleteTags(List tags);

	void setTags(List tags);

	boolean isBound();
}
