/*
 * Renders each question as one item_parsing row for review, showing the answer and analysis
 * alongside the content. WENDA questions get the radio_shenlun switcher and tabbed material text,
 * and their getAnswer() text fills the analysis list. Other types show ll_sing with the answer in
 * tv_answer and getAnalysis() in the analysis list, with all materials parsed ahead of the stem.
 * Each bind builds two nested QuestionContentAdapter lists, one for the content and one for the
 * analysis, and taps on images in either open the image viewer.
 */
package com.bj.questionbank.ui.adapter;

import android.content.Context;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bj.questionbank.R;
import com.bj.questionbank.bean.QuestionBean;
import com.bj.questionbank.utils.Navigations;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xbq.xbqcore.net.tiku.ContentTypeEnum;
import com.xbq.xbqcore.net.tiku.QuestionContentModel;
import com.xbq.xbqcore.net.tiku.QuestionContentUtils;
import com.xbq.xbqcore.net.tiku.QuestionTypeEnum;
import com.xbq.xbqcore.net.tiku.vo.TkMaterialVO;
import com.xbq.xbqcore.net.tiku.vo.TkQuestionVO;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike AnswerAdapter, rows here keep no chosen option and register no child clicks.
 */
public class ParsingAdapter extends BaseQuickAdapter<QuestionBean, BaseViewHolder> {


    /**
     * Used to build both nested adapters and their layout managers.
     */
    private Context context;

    /**
     * Binds rows to the item_parsing layout.
     */
    public ParsingAdapter(List<QuestionBean> data, Context context) {
        super(R.layout.item_parsing, data);
        this.context = context;
    }


    /**
     * Question and material list are used without null checks; both branches set analysis before
     * it is parsed further down.
     */
    @Override
    protected void convert(BaseViewHolder helper, QuestionBean item) {
        final List<QuestionContentModel> list = new ArrayList<>();
        TkQuestionVO tkQuestionVO = item.getTkQuestionVO();
        List<TkMaterialVO> materialVOList = item.getMaterialVOList();
        String questionContent = tkQuestionVO.getContent();

        // answer is set only for non-WENDA questions, where it goes to tv_answer.
        String answer;
        String analysis;
        int materialSize = materialVOList.size();
        // For WENDA the reference answer from getAnswer() is used as the analysis text.
        if (tkQuestionVO.getQuestionType() == QuestionTypeEnum.WENDA) {
            analysis = tkQuestionVO.getAnswer();
            helper.setGone(R.id.radio_shenlun, true)
                    .setGone(R.id.ll_sing, false);
            // Shows material 1, or clears text left in a recycled holder when there are no
            // materials.
            if (materialSize > 0) {
                helper.setText(R.id.tv_material, materialVOList.get(0).getContent());
            } else {
                helper.setText(R.id.tv_material, "");
            }
            RadioGroup radioShenLun = helper.getView(R.id.radio_shenlun);
            // Same switch as in AnswerAdapter; this one has no default, so any other id is
            // ignored.
            radioShenLun.setOnCheckedChangeListener((radioGroup, checkedId) -> {
                switch (checkedId) {
                    case R.id.rb_material:
                        helper.setGone(R.id.ll_material, true)
                                .setGone(R.id.ll_singer, false);
                        break;
                    case R.id.rb_problem:
                        helper.setGone(R.id.ll_material, false)
                                .setGone(R.id.ll_singer, true);
                        break;
                }
            });

            RadioGroup radioMaterial = helper.getView(R.id.radio_material);
            // Tab n shows material n−1 only when that many exist; with one material, tabs 2 to 5
            // leave tv_material unchanged.
            radioMaterial.setOnCheckedChangeListener((radioGroup, checkedId) -> {
                switch (checkedId) {
                    case R.id.rb_material_1:
                        if (materialSize > 0) {
                            helper.setText(R.id.tv_material, materialVOList.get(0).getContent());
                        }
                        break;
                    case R.id.rb_material_2:
                        if (materialSize > 1) {
                            helper.setText(R.id.tv_material, materialVOList.get(1).getContent());
                        }
                        break;
                    case R.id.rb_material_3:
                        if (materialSize > 2) {
                            helper.setText(R.id.tv_material, materialVOList.get(2).getContent());
                        }
                        break;
                    case R.id.rb_material_4:
                        if (materialSize > 3) {
                            helper.setText(R.id.tv_material, materialVOList.get(3).getContent());
                        }
                        break;
                    case R.id.rb_material_5:
                        if (materialSize > 4) {
                            helper.setText(R.id.tv_material, materialVOList.get(4).getContent());
                        }
                        break;

                }
            });
            // A recycled holder may still have another tab checked: start again on material 1.
            radioMaterial.check(R.id.rb_material_1);

        } else {
            // Choice questions show the answer text and use getAnalysis() for the lower list.
            helper.setGone(R.id.radio_shenlun, false)
                    .setGone(R.id.ll_sing, true);
            answer = tkQuestionVO.getAnswer();
            helper.setText(R.id.tv_answer, answer);
            analysis = tkQuestionVO.getAnalysis();
            // Each material is parsed and appended in order, so all material models come before
            // the stem models added after the loop.
            if (materialSize != 0) {
                for (TkMaterialVO tkMaterialVO : materialVOList) {
                    String content = tkMaterialVO.getContent();
                    List<QuestionContentModel> contentModels = QuestionContentUtils.parseContent(content);
                    list.addAll(contentModels);
                }
            }
        }
        /**
         * 调用解析题干
         * */
        List<QuestionContentModel> questionContentModels = QuestionContentUtils.parseContent(questionContent);
        // For WENDA the list holds only the stem, since material text goes to tv_material.
        list.addAll(questionContentModels);
        // Rebuilt on each bind so the inner list shows this item's content.
        QuestionContentAdapter adapter = new QuestionContentAdapter(list, context);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        RecyclerView recyclerView = helper.getView(R.id.recyclerview);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        recyclerView.setNestedScrollingEnabled(false);
        // position indexes list, the backing list of this nested adapter; only iv_iamge taps on
        // IMAGE models open the viewer.
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            int id = view.getId();
            if (id == R.id.iv_iamge) {
                QuestionContentModel questionContentModel = list.get(position);
                if (questionContentModel.getType() == ContentTypeEnum.IMAGE) {
                    Navigations.goActViewImage(questionContentModel.getContent());
                }
            }
        });


        /**
         * 解析题目解析
         * */
        List<QuestionContentModel> analysisModelList = new ArrayList<>();
        // The analysis adapter has its own list, so image taps there look up positions in
        // analysisModelList, not list.
        RecyclerView analysisRecyclerview = helper.getView(R.id.analysis_recyclerview);
        // Parses getAnswer() for WENDA and getAnalysis() for other types, as chosen above.
        List<QuestionContentModel> analysisContentModels = QuestionContentUtils.parseContent(analysis);
        analysisModelList.addAll(analysisContentModels);
        QuestionContentAdapter analysisAdapter = new QuestionContentAdapter(analysisModelList, context);
        LinearLayoutManager analysisManager = new LinearLayoutManager(context);
        analysisRecyclerview.setLayoutManager(analysisManager);
        analysisRecyclerview.setAdapter(analysisAdapter);
        analysisRecyclerview.setNestedScrollingEnabled(false);
        // Same image handling as the content list, looking up the analysis model at the tapped
        // position.
        analysisAdapter.setOnItemChildClickListener((adapter1, view, position) -> {
            int id = view.getId();
            if (id == R.id.iv_iamge) {
                QuestionContentModel questionContentModel = analysisModelList.get(position);
                if (questionContentModel.getType() == ContentTypeEnum.IMAGE) {
                    Navigations.goActViewImage(questionContentModel.getContent());
                }
            }
        });
    }
}
