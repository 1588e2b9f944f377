/*
 * The abstract page source for SliderView. The view asks it for a new holder per page, binds the
 * position into that holder, and uses the item count for the page total and for wrapping round.
 */
package in.nic.bhopal.koushalam2.image_slider;

import android.view.View;
import android.view.ViewGroup;

/**
 * The pages of a {@link SliderView}: it creates a holder for a page, binds the page at a
 * position, and says how many pages there are.
 */
public abstract class BaseSliderAdapter<VH extends BaseSliderAdapter.ViewHolder> {

    public abstract VH onCreateViewHolder(ViewGroup parent);

    public abstract void onBindViewHolder(VH viewHolder, int position);

    public abstract int getItemCount();

    /**
     * Holds the view of one page.
     */
    public static class ViewHolder {
        /**
         * The page's root view, which SliderView adds to the pager's container and later removes.
         */
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }
}
