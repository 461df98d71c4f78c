/*
 * Binds each address into an item row: name and phone, a default marker, and a full address built
 * from region names plus the street text. Province, city and region ids are all resolved through
 * one map that the constructor builds from "all.json". The edit icon opens AddAddressActivity with
 * the item as the "model" parcelable.
 */
package com.ralrovio.business.address.list;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralrovio.R;
import com.ralrovio.base.adapter.BaseRecyclerAdapter;
import com.ralrovio.base.adapter.SmartViewHolder;
import com.ralrovio.business.address.add.AddAddressActivity;
import com.ralrovio.data.bean.Region;
import com.ralrovio.data.bean.course.AddressItemBean;
import com.ralrovio.util.JumpUtils;
import com.ralrovio.util.RegionUtil;

import java.util.HashMap;
import java.util.List;

public class AddressListAdapter extends BaseRecyclerAdapter<AddressItemBean> {

    /**
     * Keyed by region id across all levels. If ids repeat in the file, the last one read wins.
     */
    private HashMap<Integer,Region> regionMap;
    private Context mContext;

    public AddressListAdapter(Context context) {
        super(R.layout.item_address);
        this.mContext=context;
        // The file is read and parsed in the constructor, on the thread that creates the adapter.
        List<Region> regionList = RegionUtil.getRegionFromFileName(context, "all.json");
        regionMap = new HashMap<>();
        for (Region region : regionList) {
            regionMap.put(region.getId(),region);
        }
    }

    @Override
    protected void onBindViewHolder(SmartViewHolder holder, AddressItemBean model, int i) {
        String name=model.getName()+"      "+model.getPhone();
        holder.text(R.id.tv_receiver_name,name);
        ImageView iv_modify = holder.itemView.findViewById(R.id.iv_modify_address);
        TextView tv_default = holder.itemView.findViewById(R.id.tv_default);
        // Only the value 1 shows the marker. INVISIBLE, not GONE, keeps the marker's space in the
        // layout.
        if (model.getDefaultt()==1){
            tv_default.setVisibility(View.VISIBLE);
        }else{
            tv_default.setVisibility(View.INVISIBLE);
        }

        String detail = getDetail(model);
        holder.text(R.id.tv_address,detail);
        iv_modify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putParcelable("model",model);
                JumpUtils.jumpActivity(mContext, AddAddressActivity.class,bundle);
            }
        });
    }

    /**
     * Names are joined with no separator, and an id missing from the map adds nothing. For
     * example, with province and city found but no region, the result is province name, then city
     * name, then content.
     */
    private String getDetail(AddressItemBean model) {
        Region priovince = regionMap.get(model.getProvince_id());
        Region city = regionMap.get(model.getCity_id());
        Region region = regionMap.get(model.getRegion_id());
        return (priovince==null?"":priovince.getName())+(city==null?"":city.getName())
                +(region==null?"":region.getName())+model.getContent();
    }
}
