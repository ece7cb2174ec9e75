package com.bj.questionbank.ui.adapter;

import android.content.Context;

import com.bj.questionbank.R;
import com.bj.questionbank.utils.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xbq.xbqcore.net.tiku.ContentTypeEnum;
import com.xbq.xbqcore.net.tiku.QuestionContentModel;

import java.util.List;

/**
 * One row per content block: a text block shows tv_content, an image block shows iv_iamge loaded
 * from its URL. Taps on the image go to the item child click listener.
 */
public class QuestionContentAdapter extends BaseQuickAdapter<QuestionContentModel, BaseViewHolder> {

    private Context context;

    public QuestionContentAdapter(List<QuestionContentModel> data, Context context) {
        super(R.layout.item_question_content, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, QuestionContentModel item) {
        boolean isImage = item.getType() == ContentTypeEnum.IMAGE;
        helper.setGone(R.id.tv_content, !isImage)
                .setGone(R.id.iv_iamge, isImage);
        if (isImage) {
            ImageLoader.load(helper.getView(R.id.iv_iamge), item.getContent());
        } else {
            helper.setText(R.id.tv_content, item.getContent());
        }
        helper.addOnClickListener(R.id.iv_iamge);
    }
}
