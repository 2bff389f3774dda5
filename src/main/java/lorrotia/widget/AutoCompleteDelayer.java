/*
 * Filter delay policy: filtering is posted at once while text grows or keeps its length, but waits
 * 500 ms after the text gets shorter.
 */
package lorrotia.widget;

import android.widget.Filter;

class AutoCompleteDelayer
    implements android.widget.Filter.Delayer
{

    final AutoCompleteAdapter connector;
    private int lastLength;

    AutoCompleteDelayer(AutoCompleteAdapter autocompleteadapter)
    {
        connector = autocompleteadapter;
        lastLength = 0;
    }

    @Override
    public long getPostingDelay(CharSequence charsequence)
    {
        long l = 0L;
        if(charsequence != null)
        {
            // For example "abc" to "ab" yields 500; null text returns 0 and leaves lastLength as
            // it was.
            if(charsequence.length() < lastLength)
                l = 500L;
            lastLength = charsequence.length();
        }
        return l;
    }
}
