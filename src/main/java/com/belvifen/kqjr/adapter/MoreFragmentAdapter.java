/*
 * Shows one image per row in a RecyclerView, built from banner entries whose path is turned into a
 * Uri and handed to the image loader. The list is swapped in by setList_items and emptied by
 * clear, and neither tells the RecyclerView, so a notify call must follow before rows change.
 */
package com.belvifen.kqjr.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.baselibrary.util.FrescoHelper;
import com.belvifen.kqjr.bean.valueobject.Banner;
import com.belvifen.kqjr.utils.ImageUrlLinkUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.qishangzcgl.qishangdai.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The banner images of the more tab, one a row. setList_items keeps the caller's list by
 * reference, without notifying.
 */
public class MoreFragmentAdapter extends RecyclerView.Adapter<MoreFragmentAdapter.ViewHolder> {
    private final Context context;
    /**
     * Starts empty and is never null, because the setter skips null.
     */
    private List<Banner.BasicImageVOPageBean.ContentBean> list_items = new ArrayList<>();

    public MoreFragmentAdapter(Context context) {
        this.context = context;
    }

    public void setList_items(List<Banner.BasicImageVOPageBean.ContentBean> list_items) {
        if (list_items != null) {
            this.list_items = list_items;
        }
    }

    public void clear() {
        // Empties the list in place, so a list passed to setList_items is emptied for its owner
        // too.
        list_items.clear();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_more_banner, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // position indexes list_items directly, so the list must not shrink between getItemCount
        // and this bind without a notify.
        FrescoHelper.loadImage(holder.image, Uri.parse(ImageUrlLinkUtil.addWithUrl(list_items.get(position).getPath())));
    }

    @Override
    public int getItemCount() {
        return list_items.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        final SimpleDraweeView image;

        ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.more_image);
        }
    }
}
