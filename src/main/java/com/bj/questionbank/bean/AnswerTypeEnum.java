/*
 * Practice modes, each with a Chinese display label; setDesc changes the label on the shared
 * constant for every user of it.
 */
package com.bj.questionbank.bean;

public enum AnswerTypeEnum {
    CHAPTEREXERCISE("章节练习"),
    RANDOMEXERCISE("随机练习"),
    YUCE("预测押题"),
    REALQUESTIONS("行测真题"),
    MONI("模拟试题"),
    SHENLUN("申论真题");
    private String desc;
    AnswerTypeEnum(String desc) {
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
