package app.plc.listeners;

import android.support.v7.widget.RecyclerView;

/**
 * Reports when a scroll should hide the action button (scrolling down) or show it again
 * (scrolling up); small moves under the threshold change nothing.
 */
public abstract class HideOnScrollListener extends RecyclerView.OnScrollListener {

    /**
     * In pixels of vertical scroll.
     */
    private static final int THRESHOLD = 20;

    private int scrolled;
    private boolean visible = true;

    public abstract void onVisibilityChanged(boolean visible);

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Only movement away from the current state counts towards the threshold.
        if ((visible && dy > 0) || (!visible && dy < 0)) {
            // For example, while visible, moves of 15 and 10 px sum to 25, which is past 20, so
            // the button hides.
            scrolled += dy;
        }

        if (Math.abs(scrolled) > THRESHOLD) {
            visible = !visible;
            // Reset so the next change needs a full 20 px of its own.
            scrolled = 0;
            onVisibilityChanged(visible);
        }
    }
}
