// Stand-in for the maker's unpublished core library (com.xbq.xbqcore), written from its callers.
// One block of question content: a text, or an image's URL.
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
