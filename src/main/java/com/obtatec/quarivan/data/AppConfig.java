/*
 * Public class with no fields or methods.
 */
package com.obtatec.quarivan.data;

public class AppConfig {
}
