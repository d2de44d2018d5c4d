/*
 * Pages through the image files of one asset folder, named by the "folder" intent extra.
 * `onCreate` lists that folder once. The pager's adapter then builds a `MagnifyImageView` for each
 * position on demand, decoding `folder/name` from assets, and removes it from the container when
 * the adapter destroys that position.
 */
package com.renvelia.rootwordsofquran;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.io.IOException;
import java.io.InputStream;

public class NovelDisplayActivity extends AdBasedActivity {
    private String folder;
    /**
     * Starts empty so that `getCount` returns 0 if the listing throws.
     */
    private String[] pages = new String[0];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        folder = getIntent().getStringExtra("folder");
        try {
            // The array order returned by the listing is the page order.
            pages = getAssets().list(folder);
        } catch (IOException e) {
            e.printStackTrace();
        }

        SaeedViewPager pager = new SaeedViewPager(this);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // The page view itself is the key object returned by `instantiateItem`.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                MagnifyImageView page = new MagnifyImageView(NovelDisplayActivity.this);
                try (InputStream in = getAssets().open(folder + "/" + pages[position])) {
                    // If opening fails, the page is still added with no drawable, and
                    // `MagnifyImageView` then ignores touches and scrolling for it.
                    page.setImageDrawable(Drawable.createFromStream(in, null));
                } catch (IOException e) {
                    e.printStackTrace();
                }
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        setContentView(pager);
    }
}
