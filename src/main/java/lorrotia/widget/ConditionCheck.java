/*
 * Reports whether a condition currently holds; each implementer defines the condition.
 */
package lorrotia.widget;

public interface ConditionCheck {

    boolean isActive();

}
