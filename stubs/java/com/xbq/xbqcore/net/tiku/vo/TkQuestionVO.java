// Stand-in for the maker's unpublished core library (com.xbq.xbqcore), written from its callers.
package com.xbq.xbqcore.net.tiku.vo;

import com.xbq.xbqcore.net.tiku.QuestionTypeEnum;

public class TkQuestionVO {
    private final QuestionTypeEnum questionType;
    private final String content;
    private final String answer;
    private final String analysis;

    public TkQuestionVO(QuestionTypeEnum questionType, String content, String answer, String analysis) {
        this.questionType = questionType;
        this.content = content;
        this.answer = answer;
        this.analysis = analysis;
    }

    public QuestionTypeEnum getQuestionType() {
        return questionType;
    }

    public String getContent() {
        return content;
    }

    public String getAnswer() {
        return answer;
    }

    public String getAnalysis() {
        return analysis;
    }
}
