/*
 * Declares a final class with no members, so it carries no state or behavior.
 */
package lorrotia.app;

public final class EmptyMarker {
}
