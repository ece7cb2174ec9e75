// Stand-in for the question-bank classes of the maker's core library (com.xbq.xbqcore), which is
// not published: written from its callers. One block of question content: a text, or an image's
// URL.
package com.xbq.xbqcore.net.tiku;

public class QuestionContentModel {
    private final ContentTypeEnum type;
    private final String content;

    public QuestionContentModel(ContentTypeEnum type, String content) {
        this.type = type;
        this.content = content;
    }

    public ContentTypeEnum getType() {
        return type;
    }

    public String getContent() {
        return content;
    }
}
