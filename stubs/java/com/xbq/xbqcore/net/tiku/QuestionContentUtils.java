// Stand-in for the maker's unpublished core library (com.xbq.xbqcore), written from its callers.
package com.xbq.xbqcore.net.tiku;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class QuestionContentUtils {
    private static final Pattern IMAGE =
            Pattern.compile("<img[^>]*?\\ssrc\\s*=\\s*[\"']([^\"']*)[\"'][^>]*>", Pattern.CASE_INSENSITIVE);

    /**
     * Splits content into its text and image blocks, in order; an image is an &lt;img src="..."&gt;
     * tag, and text that is only white space makes no block. Null or empty content gives none.
     */
    public static List<QuestionContentModel> parseContent(String content) {
        List<QuestionContentModel> blocks = new ArrayList<>();
        if (content == null) {
            return blocks;
        }
        Matcher matcher = IMAGE.matcher(content);
        int start = 0;
        while (matcher.find()) {
            addText(blocks, content.substring(start, matcher.start()));
            blocks.add(new QuestionContentModel(ContentTypeEnum.IMAGE, matcher.group(1)));
            start = matcher.end();
        }
        addText(blocks, content.substring(start));
        return blocks;
    }

    private static void addText(List<QuestionContentModel> blocks, String text) {
        if (!text.trim().isEmpty()) {
            blocks.add(new QuestionContentModel(ContentTypeEnum.TEXT, text));
        }
    }
}
