// Stand-in for the question-bank classes of the maker's core library (com.xbq.xbqcore), which is
// not published: written from its callers.
package com.xbq.xbqcore.net.tiku;

public enum QuestionTypeEnum {
    /** 单选题 */
    DANXUAN,
    /** 问答题 */
    WENDA
}
