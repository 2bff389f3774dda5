/*
 * Query returning whether the caller can handle something.
 */
package lorrotia.widget;

public interface BooleanCallback
{

    public abstract boolean canHandle();
}
