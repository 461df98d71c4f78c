/*
 * Opens a full-screen pager over the image urls carried in a PhotoBrowseInfo extra. The static
 * starter refuses a null or empty info, puts it in the intent and turns off the transition.
 * onCreate reads the info back and builds one ImageView page per url, loaded with Glide, which
 * closes the screen on tap. It keeps an "n/total" label in step with the selected page and jumps
 * without animation to the stored index. finish is overridden so closing is unanimated too.
 */
package com.ralrovio.business.question.gallery;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.ralrovio.R;

import java.util.List;

/**
 * Full-screen pager over the images of a comment, opened at the tapped one; a tap closes it.
 */
public class PhotoBrowseActivity extends AppCompatActivity {
    private static final String KEY_BROWSE_INFO = "photo_browse_info";

    public static void startToPhotoBrowseActivity(AppCompatActivity from, PhotoBrowseInfo info) {
        // Nothing starts for a null info or an empty url list, so a browser started through here
        // has at least one page.
        if (info == null || info.getPhotoUrls().isEmpty()) {
            return;
        }
        Intent intent = new Intent(from, PhotoBrowseActivity.class);
        intent.putExtra(KEY_BROWSE_INFO, info);
        from.startActivity(intent);
        // Passing 0 for both animations shows the browser at once; finish below does the same when
        // it closes.
        from.overridePendingTransition(0, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_browse);
        PhotoBrowseInfo info = getIntent().getParcelableExtra(KEY_BROWSE_INFO);
        if (info == null) {
            finish();
            return;
        }
        final List<String> urls = info.getPhotoUrls();
        ViewPager viewPager = findViewById(R.id.photo_viewpager);
        final TextView tvIndex = findViewById(R.id.tv_photo_index);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // instantiateItem returns the ImageView itself as the page key, so a plain
                // identity check pairs each view with its key.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView imageView = new ImageView(container.getContext());
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                imageView.setOnClickListener(v -> finish());
                // Each page loads its url when the pager creates it, and destroyItem removes the
                // view once the pager drops it.
                Glide.with(PhotoBrowseActivity.this).load(urls.get(position)).into(imageView);
                container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Positions count from 0, so the label adds 1; the second of four images reads
                // 2/4.
                tvIndex.setText((position + 1) + "/" + urls.size());
            }
        });
        // The stored index is clamped into 0..size-1, so 5 with three urls opens the third page
        // and -1 opens the first. The label is also set directly below, so it shows without
        // waiting for a page change.
        int position = Math.max(0, Math.min(info.getCurrentPhotoPosition(), urls.size() - 1));
        viewPager.setCurrentItem(position, false);
        tvIndex.setText((position + 1) + "/" + urls.size());
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }
}
