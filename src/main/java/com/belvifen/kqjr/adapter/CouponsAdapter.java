/*
 * Backs a RecyclerView of coupon rows inflated from the same item layout as
 * CouponsActivityAdapter. Each ViewHolder binds its five TextViews through ButterKnife when it is
 * built. The row count follows the internal list, which starts empty. A map from position to
 * Boolean records which rows are checked.
 */
package com.belvifen.kqjr.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qishangzcgl.qishangdai.R;
import com.belvifen.kqjr.bean.valueobject.RedPacket;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CouponsAdapter extends RecyclerView.Adapter<CouponsAdapter.ViewHolder> {
    /**
     * These are separate from the holder's fields with the same ids. Filling them takes
     * CouponsAdapter_ViewBinding applied to the adapter itself.
     */
    @BindView(R.id.money)
    TextView money;
    @BindView(R.id.touzijine)
    TextView touzijine;
    @BindView(R.id.qixian)
    TextView qixian;
    @BindView(R.id.youxianqi)
    TextView youxianqi;
    @BindView(R.id.guoqidate)
    TextView guoqidate;
    private Context context;
    private List<RedPacket.UserRedPacketVOsBean> list = new ArrayList<>();
    private Map<Integer, Boolean> checkMap = new HashMap<>();

    public CouponsAdapter(Context context) {
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot false lets the RecyclerView add the row itself while the parent still
        // supplies its layout params.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_hongbaolan, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
    }

    /**
     * A position never put in the map counts as unchecked, so the map only needs entries for
     * positions that were set.
     */
    private boolean isChecked(int position) {
        Boolean isCheck = checkMap.get(position);
        return isCheck == null ? false : isCheck;
    }

    private void resetInfo(ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        // Zero until the list holds entries, since it starts as an empty ArrayList.
        return list.size();
    }

    public void setData(List<RedPacket.UserRedPacketVOsBean> datas) {

    }

    public List<RedPacket.UserRedPacketVOsBean> getCheckedList() {
        return null;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.money)
        TextView money;
        @BindView(R.id.touzijine)
        TextView touzijine;
        @BindView(R.id.qixian)
        TextView qixian;
        @BindView(R.id.youxianqi)
        TextView youxianqi;
        @BindView(R.id.guoqidate)
        TextView guoqidate;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields from itemView; a missing or mistyped view throws here,
            // when the holder is built.
            ButterKnife.bind(this, itemView);
        }
    }
}
