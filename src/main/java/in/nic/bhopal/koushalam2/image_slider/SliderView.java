/*
 * A FrameLayout that wraps a ViewPager created in code. setSliderAdapter bridges a
 * BaseSliderAdapter to the pager through PageAdapter, which builds a fresh holder for every page.
 * Auto cycling is a Runnable on a main-thread Handler that reposts itself. setAutoCycle(true) must
 * come before startAutoCycle, and each run moves one page and reschedules. Detaching removes the
 * timer, and attaching restarts it when the cycling flag is set.
 */
package in.nic.bhopal.koushalam2.image_slider;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Shows the pages of a {@link BaseSliderAdapter} one at a time in a ViewPager and, when auto
 * cycling is on, moves to the next page every few seconds, wrapping round at the end.
 * Direction 0 cycles forward (towards the right); any other value cycles backward.
 */
public class SliderView extends FrameLayout {

    private final ViewPager pager;
    /**
     * The handler runs on the main looper, so page changes happen on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private BaseSliderAdapter<?> sliderAdapter;
    private int autoCycleDirection;
    /**
     * Read at every reschedule, so a change applies from the next delay onward.
     */
    private int scrollTimeInSec = 2;
    private boolean autoCycle;
    /**
     * Records that the timer was started; it lets a reattached view resume only if it had been
     * cycling.
     */
    private boolean cycling;

    private final Runnable cycleTask = new Runnable() {
        @Override
        public void run() {
            showNextPage();
            // Reposting keeps the cycle going until removeCallbacks cancels it.
            handler.postDelayed(this, scrollTimeInSec * 1000L);
        }
    };

    public SliderView(Context context) {
        this(context, null);
    }

    public SliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        // The ViewPager needs an id to save and restore its state.
        pager.setId(View.generateViewId());
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setSliderAdapter(BaseSliderAdapter<?> adapter) {
        this.sliderAdapter = adapter;
        // A new PageAdapter on every call, so the pager rebuilds all its pages.
        pager.setAdapter(new PageAdapter(adapter));
    }

    public void setAutoCycleDirection(int direction) {
        // 0 means forward; every other value, negatives included, means backward.
        this.autoCycleDirection = direction;
    }

    public void setScrollTimeInSec(int seconds) {
        this.scrollTimeInSec = seconds;
    }

    public void setAutoCycle(boolean autoCycle) {
        this.autoCycle = autoCycle;
        // Turning it on does not start the timer; startAutoCycle must still be called.
        if (!autoCycle) {
            stopAutoCycle();
        }
    }

    /**
     * Starts moving the pages on a timer, when auto cycling is on.
     */
    public void startAutoCycle() {
        if (!autoCycle) {
            return;
        }
        // Clearing first stops repeated starts from queuing several tasks, which would make pages
        // move faster.
        handler.removeCallbacks(cycleTask);
        handler.postDelayed(cycleTask, scrollTimeInSec * 1000L);
        cycling = true;
    }

    private void stopAutoCycle() {
        handler.removeCallbacks(cycleTask);
        cycling = false;
    }

    private void showNextPage() {
        int count = sliderAdapter == null ? 0 : sliderAdapter.getItemCount();
        // With zero or one page there is nothing to move to, but the timer keeps running and
        // checks again on the next tick.
        if (count < 2) {
            return;
        }
        int current = pager.getCurrentItem();
        // Example: with 4 pages going backward from page 0, (0 − 1 + 4) % 4 = 3, the last page.
        int next = autoCycleDirection == 0 ? (current + 1) % count : (current - 1 + count) % count;
        // Wrapping round jumps straight back instead of scrolling through every page.
        boolean wraps = autoCycleDirection == 0 ? next == 0 : next == count - 1;
        pager.setCurrentItem(next, !wraps);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Resumes only a timer that was running; the first move comes after a full interval.
        if (cycling) {
            startAutoCycle();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops page moves while the view is detached; cycling stays set so onAttachedToWindow can
        // restart the timer.
        handler.removeCallbacks(cycleTask);
        super.onDetachedFromWindow();
    }

    /**
     * Hands the slider adapter's holders to the ViewPager, one view per page.
     */
    private static class PageAdapter extends PagerAdapter {
        private final BaseSliderAdapter<BaseSliderAdapter.ViewHolder> adapter;

        @SuppressWarnings("unchecked")
        PageAdapter(BaseSliderAdapter<?> adapter) {
            // The cast holds because the same adapter both creates the holder and binds it, so
            // each holder reaches a bind of its own type.
            this.adapter = (BaseSliderAdapter<BaseSliderAdapter.ViewHolder>) adapter;
        }

        @Override
        public int getCount() {
            return adapter.getItemCount();
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Holders are not recycled: every page the pager instantiates gets a new one, and
            // destroyItem only removes its view.
            BaseSliderAdapter.ViewHolder holder = adapter.onCreateViewHolder(container);
            adapter.onBindViewHolder(holder, position);
            container.addView(holder.itemView);
            // The page view is itself the key object, which isViewFromObject compares by identity.
            return holder.itemView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }
    }
}
