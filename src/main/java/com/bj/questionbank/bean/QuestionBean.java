package com.bj.questionbank.bean;

import com.xbq.xbqcore.net.tiku.vo.TkMaterialVO;
import com.xbq.xbqcore.net.tiku.vo.TkQuestionVO;

import java.util.List;

/**
 * A question with its materials and the stored choice: 0 for none, 1 to 4 for A to D.
 */
public class QuestionBean {
    private TkQuestionVO tkQuestionVO;
    private List<TkMaterialVO> materialVOList;
    private int chooseAnswer;

    public QuestionBean(TkQuestionVO tkQuestionVO, List<TkMaterialVO> materialVOList, int chooseAnswer) {
        this.tkQuestionVO = tkQuestionVO;
        this.materialVOList = materialVOList;
        this.chooseAnswer = chooseAnswer;
    }

    public TkQuestionVO getTkQuestionVO() {
        return tkQuestionVO;
    }

    public List<TkMaterialVO> getMaterialVOList() {
        return materialVOList;
    }

    public int getChooseAnswer() {
        return chooseAnswer;
    }
}
