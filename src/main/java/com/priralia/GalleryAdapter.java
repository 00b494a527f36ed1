/*
 * Supplies an effectively endless strip of thumbnail views for a Gallery, repeating the raw
 * resources listed in the MyGallery's img_bg array. Each call to getView builds a new ImageView,
 * wraps the position onto an array index, opens that raw resource, decodes it at a reduced sample
 * size and closes the stream.
 */
package com.priralia;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

// 循环显示 img_bg 中图片缩略图的适配器
public class GalleryAdapter extends BaseAdapter {
    public GalleryAdapter(MyGallery c) {
        mContext = c;
    }
    @Override
    public int getCount() { return Integer.MAX_VALUE; }
    @Override
    public Object getItem(int position) { return position; }
    @Override
    public long getItemId(int position) { return position; }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imgView = new ImageView(mContext);
        imgView.setPadding(5, 7, 5, 7);

        // A negative position is shifted by one array length, so with five images -2 becomes 3.
        int id = position < 0
            ? position + mContext.img_bg.length 
            : position;
        // The modulo wraps large positions, so with five images position 12 shows image 2.
        id = id % mContext.img_bg.length;

        InputStream is = openPicture(id);
        Bitmap bitmap = decodeSampled(is, 35, 46);
        try {
            is.close();
        } catch (IOException e) {
        }
        imgView.setImageBitmap(bitmap);
        imgView.setScaleType(ImageView.ScaleType.FIT_XY);
        imgView.setLayoutParams(new Gallery.LayoutParams(45, 60));
        imgView.setBackgroundResource(R.drawable.list_bg);
        return imgView;
    }

    /**
     * The pos argument is ignored; this only forwards to the base notification.
     */
    public void notifyDataSetChanged(int pos) {
        super.notifyDataSetChanged();
    }

    public InputStream openPicture(int p){
        return mContext.getResources().openRawResource(mContext.img_bg[p]);
    }

    /**
     * The first decode reads only the bounds, and mark/reset rewinds the stream so the second pass
     * can decode pixels. Any exception yields null.
     */
    public Bitmap decodeSampled(InputStream is, int x, int y) {
        Bitmap bmp = null;
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            is.mark(Integer.MAX_VALUE);
            BitmapFactory.decodeStream(is, null,  options);
            is.reset();
            BitmapFactory.Options opts = new BitmapFactory.Options();
            int w = options.outWidth;
            int h = options.outHeight;
            // The larger side is divided by its target size, then divided by ten rounding up. For
            // example, 800 wide gives 22, then 32, then 3.
            int sampleSize = w > h ? w / x : h / y;
            if(sampleSize % 10 != 0) sampleSize += 10;
            sampleSize /= 10;
            // Images smaller than the target would give zero, so the size is clamped to 1, meaning
            // no subsampling.
            if(sampleSize < 1) sampleSize = 1;
            opts.inSampleSize = sampleSize;
            opts.inJustDecodeBounds = false;
            bmp = BitmapFactory.decodeStream(is, null, opts);
        } catch (Exception e) {
        }
        return bmp;
    }
    private MyGallery mContext;
}
