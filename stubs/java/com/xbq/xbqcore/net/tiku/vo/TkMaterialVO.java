// Stand-in for the question-bank classes of the maker's core library (com.xbq.xbqcore), which is
// not published: written from its callers. A material that a question is asked about.
package com.xbq.xbqcore.net.tiku.vo;

public class TkMaterialVO {
    private final String content;

    public TkMaterialVO(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
