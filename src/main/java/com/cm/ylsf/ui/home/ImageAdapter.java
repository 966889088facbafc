/*
 * Supplies the banner carousel's pages, each a full-size image view that loads a BannerBean's
 * image source through EasyGlide.
 */
package com.cm.ylsf.ui.home;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elnovio.baselib.net.response.BannerBean;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

import me.bzcoder.easyglide.EasyGlide;

public class ImageAdapter extends BannerAdapter<BannerBean, ImageAdapter.BannerViewHolder> {

    public ImageAdapter(List<BannerBean> beans) {
        // The list goes straight to BannerAdapter; HomeFragment later replaces the data with
        // setDatas.
        super(beans);
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        // Each page fills the banner, and CENTER_CROP scales the image to cover it while keeping
        // its aspect ratio.
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new BannerViewHolder(imageView);
    }

    @Override
    public void onBindView(BannerViewHolder holder, BannerBean bean, int position, int size) {
        EasyGlide.loadImage(holder.imageView.getContext(), bean.getImgSrc(), holder.imageView);
    }

    /**
     * Keeps the ImageView so that onBindView can load into it without a view lookup.
     */
    class BannerViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        public BannerViewHolder(@NonNull ImageView imageView) {
            super(imageView);
            this.imageView = imageView;
        }
    }
}
