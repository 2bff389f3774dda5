/*
 * Decides whether a search suggestion is kept and how its text is rewritten before use.
 */
package lorrotia.widget;

public abstract interface SuggestionFilter
{

  public abstract boolean acceptSuggestion(CharSequence suggestion);

  public abstract CharSequence rewriteSuggestion(CharSequence suggestion);
}
