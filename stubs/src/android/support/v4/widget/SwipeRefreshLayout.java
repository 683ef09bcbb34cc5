// Stand-in for the support library's SwipeRefreshLayout: a FrameLayout that keeps its refreshing
// state and, when enabled, takes a pull down of 64dp or more on its content as a refresh.
package android.support.v4.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class SwipeRefreshLayout extends FrameLayout {

    private OnRefreshListener listener;
    private boolean refreshing;
    private float downY;

    public SwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface OnRefreshListener {
        void onRefresh();
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Fires even while already refreshing, unlike the library, which ignores pulls during a
        // refresh.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP && isEnabled()
                && event.getY() - downY >= 64 * getResources().getDisplayMetrics().density) {
            // the pull is no tap on the content
            event.setAction(MotionEvent.ACTION_CANCEL);
            setRefreshing(true);
            if (listener != null) listener.onRefresh();
        }
        super.dispatchTouchEvent(event);
        return true;
    }
}
