// Stand-in for the Easemob chat SDK: Chinese-to-pinyin tokenizer; here one token per character and no pinyin table.
package com.easemob.util;

import java.util.ArrayList;

/**
 * Splits the input into one token per character. The target of a token is the character itself:
 * for a non-Chinese character that is what pinyin conversion gives too; for a Chinese character no
 * pinyin data is available in this stand-in, so the character itself is returned (callers then
 * file it under "#").
 */
public class HanziToPinyin {

    public static class Token {

        /** The character of the input. */
        public String source;
        /** Its pinyin; here always the character itself (see the class comment). */
        public String target;

        public Token(String source, String target) {
            this.source = source;
            this.target = target;
        }
    }

    private static final HanziToPinyin instance = new HanziToPinyin();

    private HanziToPinyin() {
    }

    public static HanziToPinyin getInstance() {
        return instance;
    }

    public ArrayList<Token> get(String input) {
        ArrayList<Token> tokens = new ArrayList<Token>();
        if (input == null) {
            return tokens;
        }
        int i = 0;
        while (i < input.length()) {
            int end = i + Character.charCount(input.codePointAt(i));
            String ch = input.substring(i, end);
            // Every character becomes its own token here, including a Latin letter or a space; the
            // public converter joins a run of Latin letters into one token.
            tokens.add(new Token(ch, ch));
            i = end;
        }
        return tokens;
    }
}
