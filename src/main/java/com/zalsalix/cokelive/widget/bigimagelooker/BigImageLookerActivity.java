/*
 * Builds its layout in code: a black frame holding a full-size ViewPager, with an index label
 * centred at the top. The intent extras are read once in onCreate. The pager adapter then creates
 * one image view per page on demand, loads it through ImgLoader and removes it when the pager
 * drops it, while the page-change listener keeps the label in step.
 */
package com.zalsalix.cokelive.widget.bigimagelooker;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zalsalix.cokelive.util.image_util.ImgLoader;

import java.util.ArrayList;

/**
 * Full-screen image viewer: swipes through the "imgPaths" images from "pos", shows which one of
 * how many is in view, and closes on a tap. "titles" describes each image.
 */
public class BigImageLookerActivity extends AppCompatActivity {

    private ArrayList<String> imgPaths;
    private ArrayList<String> titles;
    private TextView tvIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        imgPaths = getIntent().getStringArrayListExtra("imgPaths");
        titles = getIntent().getStringArrayListExtra("titles");
        // A missing list is replaced with an empty one, so the adapter and the label both work
        // with zero images.
        if (imgPaths == null) {
            imgPaths = new ArrayList<>();
        }
        int pos = getIntent().getIntExtra("pos", 0);

        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        ViewPager pager = new ViewPager(this);
        root.addView(pager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        tvIndex = new TextView(this);
        tvIndex.setTextColor(Color.WHITE);
        tvIndex.setTextSize(16);
        // 24dp of padding, converted to pixels.
        int padding = (int) (getResources().getDisplayMetrics().density * 24);
        tvIndex.setPadding(padding, padding, padding, padding);
        root.addView(tvIndex, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        setContentView(root);

        pager.setAdapter(new ImagePagerAdapter());
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
        // Clamps the start page into range. With three images, pos 5 gives 2; with an empty list,
        // min(5, -1) = -1 is raised to 0.
        int start = Math.max(0, Math.min(pos, imgPaths.size() - 1));
        pager.setCurrentItem(start, false);
        // Set directly, so the label is right for the first page without relying on the
        // page-change listener.
        showIndex(start);
    }

    private void showIndex(int position) {
        // Positions are shown one-based, so page 0 of three reads "1/3"; with no images the label
        // is empty.
        tvIndex.setText(imgPaths.isEmpty() ? "" : (position + 1) + "/" + imgPaths.size());
    }

    private class ImagePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return imgPaths.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the page's view itself as the key, so identity is the match.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // Titles are optional and may be shorter than the image list; pages without one get no
            // content description.
            if (titles != null && position < titles.size()) {
                imageView.setContentDescription(titles.get(position));
            }
            imageView.setOnClickListener(v -> finish());
            container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            ImgLoader.loadImage(imgPaths.get(position), imageView);
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // The object is the view returned by instantiateItem; removing it lets a dropped page
            // release its image view.
            container.removeView((View) object);
        }
    }
}
