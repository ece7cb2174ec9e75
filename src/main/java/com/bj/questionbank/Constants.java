/*
 * Shared integer codes and preference keys: exam-type codes paired with category ids, list-type
 * codes, answer-type codes, and the SP_ key strings used with SPUtils.
 */
package com.bj.questionbank;

public class Constants {
    public static final int TYPE_HANGCE = 0;
    public static final int TYPE_HANGCE_CATEGORYID = 7;

    public static final int TYPE_SHENLU = 1;
    public static final int TYPE_SHENLUN_CATEGORYID = 8;

    /**
     * These three codes form their own set; 0 and 1 also occur in the exam-type and answer-type
     * sets, so a code only has meaning within its set.
     */
    public static final int TYPE_FAVORITE = 2;
    public static final int TYPE_SEARCH = 0;
    public static final int TYPE_WRONG = 1;

    public static final String SP_IS_FIRST = "sp_is_first";//是否第一次打开APP
    public static final String SP_SELECT_CITY = "sp_select_city";//选择的城市下标
    public static final String SP_TEST_DATE = "sp_test_time";//选择的考试时间
    public static final String SP_RANDOM_QUESTIONS = "sp_random_questions";

    public static final int TYPE_ANSWER_CHAPTER = 0;//做题类型 章节练习
    public static final int TYPE_ANSWER_PAPER = 1;//做题类型 真题练习

}
