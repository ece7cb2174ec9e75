// Stand-in for the maker's unpublished core library (com.xbq.xbqcore), written from its callers.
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
