/*
 * Empty final class with no fields or methods.
 */
package com.obtatec.quarivan.framework.resources;

public final class ResourcePlaceholder { 
    
}
