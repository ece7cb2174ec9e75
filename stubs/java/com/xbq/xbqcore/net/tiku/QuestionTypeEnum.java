// Stand-in for the maker's unpublished core library (com.xbq.xbqcore), written from its callers.
package com.xbq.xbqcore.net.tiku;

public enum QuestionTypeEnum {
    /** 单选题 */
    DANXUAN,
    /** 问答题 */
    WENDA
}
