// Stand-in for the question-bank classes of the maker's core library (com.xbq.xbqcore), which is
// not published: written from its callers. A block of question content is text or an image.
package com.xbq.xbqcore.net.tiku;

public enum ContentTypeEnum {
    TEXT,
    IMAGE
}
