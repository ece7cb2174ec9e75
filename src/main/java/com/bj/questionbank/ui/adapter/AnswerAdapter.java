/*
 * Renders each question as one item_answer row for answering. For a WENDA question it shows the
 * radio_shenlun switcher and a tv_material text picked by up to five tabs. For any other type it
 * shows the A–D choice group and parses every material ahead of the question stem into a nested
 * list. Both paths then fill that nested list, send taps on images to the image viewer, restore
 * the stored choice, and register A–D clicks for the host's item-child listener.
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
 * Items are QuestionBean, and view holders are reused across positions, so convert sets text,
 * visibility, listeners and checks again for each item it binds.
 */
public class AnswerAdapter extends BaseQuickAdapter<QuestionBean, BaseViewHolder> {


    /**
     * Used to build each nested QuestionContentAdapter and its LinearLayoutManager.
     */
    private Context context;
    private OnGroupClickListener listener;

    /**
     * Binds rows to the item_answer layout; data is the list the base adapter shows.
     */
    public AnswerAdapter(List<QuestionBean> data, Context context) {
        super(R.layout.item_answer, data);
        this.context = context;
    }

    /**
     * Called by the base adapter for each bound position; getTkQuestionVO() and
     * getMaterialVOList() are used without null checks, so both must be non-null.
     */
    @Override
    protected void convert(BaseViewHolder helper, QuestionBean item) {
        // Holds the material and stem content models for the nested list; the image-click lambda
        // below reads it by position.
        final List<QuestionContentModel> list = new ArrayList<>();
        TkQuestionVO tkQuestionVO = item.getTkQuestionVO();
        List<TkMaterialVO> materialVOList = item.getMaterialVOList();
        int materialSize = materialVOList.size();
        // WENDA questions show material text in tv_material rather than in the nested list, and
        // use radio_shenlun in place of the choice group.
        if (tkQuestionVO.getQuestionType() == QuestionTypeEnum.WENDA) {
            helper.setGone(R.id.radio_shenlun, true)
                    .setGone(R.id.radio_select_sing, false);
            // Shows the first material at once, or clears text left by the previous item bound to
            // this holder when there is none.
            if (materialSize > 0) {
                helper.setText(R.id.tv_material, materialVOList.get(0).getContent());
            } else {
                helper.setText(R.id.tv_material, "");
            }
            RadioGroup radioShenLun = helper.getView(R.id.radio_shenlun);
            // Registered again on each bind so the lambda works on this holder; rb_material shows
            // ll_material and hides ll_singer, and rb_problem does the reverse.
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
                    default:
                        break;
                }
            });

            RadioGroup radioMaterial = helper.getView(R.id.radio_material);
            // Tabs 1 to 5 map to material indexes 0 to 4, each guarded by materialSize; with 2
            // materials, a tap on tab 3 leaves the current text unchanged instead of reading past
            // the list.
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
                    default:
                        break;
                }
            });
            // A recycled holder may still have another tab checked: start again on material 1.
            radioMaterial.check(R.id.rb_material_1);

        } else {
            // Choice questions parse every material in order, so material models come before the
            // stem: two materials of 3 models each plus a 2-model stem give 8 entries, with the
            // stem at positions 6 and 7.
            helper.setGone(R.id.radio_shenlun, false)
                    .setGone(R.id.radio_select_sing, true);
            if (materialSize != 0) {
                for (TkMaterialVO tkMaterialVO : materialVOList) {
                    String materialContent = tkMaterialVO.getContent();
                    List<QuestionContentModel> contentModels = QuestionContentUtils.parseContent(materialContent);
                    list.addAll(contentModels);
                }
            }
        }
        // The stem is appended last for both types; for WENDA it is the only content in the list.
        String content = tkQuestionVO.getContent();
        List<QuestionContentModel> questionContentModels = QuestionContentUtils.parseContent(content);
        list.addAll(questionContentModels);
        // A new nested adapter is built on each bind, so the inner list always matches the item
        // just bound.
        QuestionContentAdapter adapter = new QuestionContentAdapter(list, context);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        RecyclerView recyclerView = helper.getView(R.id.recyclerview);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        recyclerView.setNestedScrollingEnabled(false);
        // position indexes list, the same list the nested adapter shows; only iv_iamge taps on
        // IMAGE models open the viewer, which gets the model's content.
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            int id = view.getId();
            if (id == R.id.iv_iamge) {
                QuestionContentModel questionContentModel = list.get(position);
                if (questionContentModel.getType() == ContentTypeEnum.IMAGE) {
                    Navigations.goActViewImage(questionContentModel.getContent());
                }
            }
        });

        // 0 clears the group and 1 to 4 check rb_A to rb_D, so 3 checks rb_C; any other value
        // leaves the group as it was.
        int chooseAnswer = item.getChooseAnswer();
        RadioGroup group = helper.getView(R.id.radio_select_sing);
        switch (chooseAnswer) {
            case 0:
                group.clearCheck();
                break;
            case 1:
                helper.setChecked(R.id.rb_A, true);
                break;
            case 2:
                helper.setChecked(R.id.rb_B, true);
                break;
            case 3:
                helper.setChecked(R.id.rb_C, true);
                break;
            case 4:
                helper.setChecked(R.id.rb_D, true);
                break;
            default:
                break;
        }


        // Sends A to D clicks to the OnItemChildClickListener the host sets on this adapter, which
        // gets the clicked view and the item's position.
        helper.addOnClickListener(R.id.rb_A, R.id.rb_B, R.id.rb_C, R.id.rb_D);
    }


    public void setNextListener(OnGroupClickListener onNextListener) {
        this.listener = onNextListener;
    }


    public interface OnGroupClickListener {
        void onGroupClick(int i);
    }
}
