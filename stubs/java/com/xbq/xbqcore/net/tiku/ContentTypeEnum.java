// Stand-in for the maker's unpublished core library (com.xbq.xbqcore), written from its callers.
package com.xbq.xbqcore.net.tiku;

public enum ContentTypeEnum {
    TEXT,
    IMAGE
}
