/*
 * Holds one list entry with a key, a pinyin string and display text, and derives its section
 * letter from the first pinyin character.
 */
package com.umeng.newxp.view.widget.indexlist;

public class IndexItem {
    private String key;
    private String pinyin;
    private String text;
    public char letter;
 
    public IndexItem(String key , String pinyin,String chineseText) {
        this.key=key;
    	this.pinyin = pinyin;
        text = chineseText;
    }

    public String getText() {
        return text;
    }
 
    // Latin letters and '常' index as themselves, anything else falls under '符'
    public char getIndexLetter() {
        // The first pinyin character is cached on the first call, so the pinyin must be non-empty
        // then; a later setPinyin does not change the cached letter.
        if(letter=='\000')
            letter = pinyin.charAt(0);
        // '@'<c<'[' covers A–Z and '`'<c<'{' covers a–z; for example, pinyin "zhang" returns 'z'.
        if(letter=='\000'  || 
                !('@'<letter&&letter<'[' || '`'<letter&&letter<'{' || letter=="常".charAt(0))){
            return "符".charAt(0);
        }

        return letter;
    }

	public void setKey(String key) {
		this.key = key;
	}

	public String getKey() {
		return key;
	}

	public void setPinyin(String pinyin) {
		this.pinyin = pinyin;
	}

	public String getPinyin() {
		return pinyin;
	}

	public void setText(String text) {
		this.text = text;
	}
    
    public boolean startsWithLetter(String letter){
        // Compares with the cached letter field, so it matches only after getIndexLetter has run,
        // and the comparison is case-sensitive.
        return letter !=null && letter.charAt(0)==this.letter;
    }
}
