/*
 * Stand-in for the city list library (com.lljjcoder.style.citylist.sortlistview.CharacterParser):
 * spells a Chinese string in pinyin (through PinYinUtils and pinyin4j).
 */
package com.lljjcoder.style.citylist.sortlistview;

import com.lljjcoder.utils.PinYinUtils;

public class CharacterParser {
    private static final CharacterParser INSTANCE = new CharacterParser();
    private final PinYinUtils pinYinUtils = new PinYinUtils();

    public static CharacterParser getInstance() {
        return INSTANCE;
    }

    public String getSelling(String chs) {
        return pinYinUtils.getStringPinYin(chs);
    }
}
