/*
 * Supplies a fixed set of 26 drawable backgrounds to an AdapterView, one image per position.
 * getView inflates gallery_item only when no recycled view is passed in. It caches that view's
 * ImageView in a MyHolder tag, so a recycled cell only has its image swapped. Items and ids are
 * just the position, so callers map a position back to a drawable through mImageIds.
 */
package com.example.ahmad.project;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

public class GalleryAdapter extends BaseAdapter {
    LayoutInflater inflater;
    private Context mContext;
    public GalleryAdapter(Context context) {

        mContext = context;
        inflater = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Array order defines positions: position n shows tbackn, and getCount follows this array's
     * length.
     */
    public int[] mImageIds = {
            R.drawable.tback0,
            R.drawable.tback1,
            R.drawable.tback2,
            R.drawable.tback3,
            R.drawable.tback4,
            R.drawable.tback5,
            R.drawable.tback6,
            R.drawable.tback7,
            R.drawable.tback8,
            R.drawable.tback9,
            R.drawable.tback10,
            R.drawable.tback11,
            R.drawable.tback12,
            R.drawable.tback13,
            R.drawable.tback14,
            R.drawable.tback15,
            R.drawable.tback16,
            R.drawable.tback17,
            R.drawable.tback18,
            R.drawable.tback19,
            R.drawable.tback20,
            R.drawable.tback21,
            R.drawable.tback22,
            R.drawable.tback23,
            R.drawable.tback24,
            R.drawable.tback25,
    };
    @Override
    public int getCount() {

        return mImageIds.length;
    }
    @Override
    public Object getItem(int position) {
        // Returns the index rather than the drawable id; callers that need the resource read
        // mImageIds directly.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int index, View view, ViewGroup viewGroup) {
        MyHolder holder;
        if (view == null) {
            // Inflating with a null parent means the layout root's own layout params are not
            // applied, so the cell takes its parent's defaults.
            view = inflater.inflate(R.layout.gallery_item, null);
            holder = new MyHolder();
            holder.img = (ImageView) view.findViewById(R.id.galleryImg);
            view.setTag(holder);
        } else {
            holder = (MyHolder) view.getTag();
        }
        holder.img.setImageResource(mImageIds[index]);
        // FIT_XY stretches each image to the view's bounds without keeping its aspect ratio.
        holder.img.setScaleType(ImageView.ScaleType.FIT_XY);
        return view;
    }

    /**
     * Stored as the view's tag so findViewById runs only once per inflated view.
     */
    static class MyHolder {
        ImageView img;
    }
}
