/*
 * Defines what callers can do with a push client: manage tags, register, and read its ids and
 * upgrade version.
 */
package com.obtatec.push;

import java.util.Collection;

public interface PushAgent {
		
	void setTags(String ...tags);
	
	void deleteTags(String ...tags);	
	
	void addTags(Collection tags);
	
	void removeTags(Collection tags);	

	void register();
	
	void unregister();
	
	String getRid();

	String getPushId();
	
	int getUpgradeVersion();
}
