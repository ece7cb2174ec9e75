/*
 * Binds each ShenlunBean to an item_shenlun_type row, putting its city in tv_type_title and its
 * number in tv_tpye_number.
 */
package com.bj.questionbank.ui.adapter;

import android.content.Context;

import com.bj.questionbank.R;
import com.bj.questionbank.bean.ShenlunBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ShenlunTypeAdapter extends BaseQuickAdapter<ShenlunBean, BaseViewHolder> {

    private Context context;

    public ShenlunTypeAdapter(List<ShenlunBean> data, Context context) {
        super(R.layout.item_shenlun_type, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShenlunBean item) {
        // Both texts are set on each bind, so a reused row shows only the current item's values.
        helper.setText(R.id.tv_type_title, item.getCity())
                .setText(R.id.tv_tpye_number, item.getNumber());
    }
}
