/*
 * Declares one yes-or-no check on an int count and a long quiet time.
 */
package lorrotia.app;

public interface TimedEventFilter {
	boolean accept(int count, long quietTime);
}
