/*
 * Carries one required Type plus a mutable map of named attributes that can be added after
 * construction. MessageScheduler.onEvent wraps an Event in a task and runs it on the scheduler
 * thread.
 */
package com.obtatec.cloud.gpe.core;

import java.util.HashMap;
import java.util.Map;

import com.obtatec.cloud.gpe.utils.Logger;

/**
 * This is the event object, it use {@link Type} to differentiate between events.
 */
public class Event {

    /**
     * Never null, because the constructor rejects a null type.
     */
    private final Type type;
    /**
     * Raw map, so values come back as Object and readers of get must cast them.
     */
    private final Map values;

    /**
     * Creates a event instance use the given type, and initializes
     * attributes with empty map.
     *
     * @param type the event type
     */
    public Event(Type type) {
    	// Passes null so the other constructor supplies the empty map.
    	this(type, null);
    }

    /**
     * Creates a event instance use the given type and attributes map.
     *
     * @param type the event type
     * @param values the attributes map,
     * if the map is null, use a empty map instance like {@code new HashMap()}.
     * @see HashMap
     */
    public Event(Type type, Map values) {
        // Failing here means getType and toString never see a null type.
        if (type == null)
        	throw new NullPointerException("Type is null!");
        this.type = type;
        // A given map is kept by reference, not copied, so later changes by the caller show up in
        // this event and the other way round.
        this.values = values == null ? new HashMap() : values;
    }

    /**
     * Returns the event type.
     *
     * @return the event type
     */
    public Type getType() {
        return type;
    }

    /**
     * Stores a attribute in the event. If the event already contains
     * a attribute for the given name, the previous value is replaced.
     *
     * @param name the attribute name
     * @param value the attribute value
     * @return  the previous value associated with name,
     * or null if there was no mapping for name. (A null
     * return can also indicate that the map previously
     * associated null with name, if the implementation supports
     * null values.)
     */
    public Object put(String name, Object value) {
    	// Every put is logged with its value at verbose level, so attribute values reach the log.
    	Logger.verbose(name + ", " + value);
        return values.put(name, value);
    }

    /**
     * Returns the attribute of the event with key equivalent to
     * name.
     *
     * @param name the attribute name
     * @return the attribute value
     */
    public Object get(String name) {
        return values.get(name);
    }

    @Override
    public String toString() {
        // Only the class name and type are printed, never the attributes, for example
        // com.obtatec.cloud.gpe.core.Event: CONNECT.
        return this.getClass().getName() + ": " + type;
    }

    /**
     * Event type
     */
    public enum Type {
        HEART_BEAT, RECORD_CHANGE, REGISTERATION, UNREGISTERATION, SET_TAGS,
        DEL_TAGS, CONNECTIVITY_CHANGE, CONNECT, GUI_CLICKED, DELAY_MESSAGE,
        DOWNLOAD_COMPLETE, DOWNLOAD_NOTIFICATION_CLICKED
    }
}
