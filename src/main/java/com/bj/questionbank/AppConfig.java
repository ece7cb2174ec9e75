/*
 * Exposes app-wide switches read from the configuration held in the cached login data: whether
 * charging is on, how many questions are drawn at random or given free per category, and whether
 * the wrong-answer, favorite and history views need VIP. Each getter does a fresh lookup on every
 * call, passing its key and a default, so nothing is stored here.
 */
package com.bj.questionbank;

import com.xbq.xbqcore.utils.CacheUtils;

public class AppConfig {
    /**
     * Application code sent as the first argument of the login request made by the launch screen.
     */
    public static final String APP = "TK_GWY";

    /**
     * 是否开启收费。true 开启
     */
    public static boolean isToll() {
        return CacheUtils.getLoginData().getConfigBoolean("ischarge", true);
    }

    /**
     * 随机抽题数量
     */
    public static int randomQuestionCount() {
        return CacheUtils.getLoginData().getConfigInt("tiku_zhangjie_rand_question_count", 3);
    }

    /**
     * 每个分类免费做题的数量
     */
    public static int freeQuestionCount() {
        return CacheUtils.getLoginData().getConfigInt("tiku_zhangjie_free_question_count", 50);
    }

    /**
     * 是否查看易错题需要VIP
     */
    public static boolean viewWrongNeedVip() {
        return CacheUtils.getLoginData().getConfigBoolean("tiku_is_error_question_need_vip", true);
    }

    /**
     * 是否查看收藏需要VIP
     */
    public static boolean viewFavoriteNeedVip() {
        return CacheUtils.getLoginData().getConfigBoolean("tiku_view_favorite_need_vip", true);
    }

    /**
     * 是否查看历史记录需要VIP
     */
    public static boolean viewHistoryNeedVip() {
        return CacheUtils.getLoginData().getConfigBoolean("tiku_view_history_need_vip", true);
    }
}
