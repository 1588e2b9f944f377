package app.media;

import androidx.viewpager.widget.ViewPager;

/**
 * Makes a ViewPager loop: once scrolling has stopped on the first or the last page,
 * it jumps to the opposite end without animation.
 */
public class LoopingPageChangeListener   implements ViewPager.OnPageChangeListener   {
    /**
     * Holds the last position passed to onPageSelected(int).
     */
    private int selectedPosition;
    private int scrollState;
    @Override
    public void  onPageScrollStateChanged(int state) {
        // Runs before scrollState is updated, so loopIfIdle sees the state that came before IDLE.
        handleScrollState(state);
        scrollState = state;
    }

    @Override
    public void  onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void  onPageSelected(int position) {
        selectedPosition = position;
    }

    private void handleScrollState(int state) {
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            loopIfIdle();
        }
    }


    private ViewPager viewPager ;


    public LoopingPageChangeListener(ViewPager viewPager) {
        this.viewPager = viewPager;
    }
    private void jumpToLoopEdge() {
        // Jumps happen only from index 0 or index total. Every other position is left alone.
        int total = viewPager.getAdapter().getCount()-1;
        if (selectedPosition == 0) {
            // false skips the animation, so the jump does not show as a scroll across every page.
            viewPager.setCurrentItem(total, false);
        } else if (selectedPosition == total) {
            viewPager.setCurrentItem(0, false);
        }
    }
    private boolean isScrollDragging() {
        // True only when the previous state was SETTLING, whatever the name says.
        return scrollState == ViewPager.SCROLL_STATE_SETTLING;
    }
    // if the previous scroll state was not settling, jump from the first or the last page
    // to the opposite end
    private void loopIfIdle() {
        if (!isScrollDragging()) {
            jumpToLoopEdge();
        }
    }

}
