package android.support.v4.view;

// Stands for the support library's ScrollingView, which SmartRefreshLayout 2 tests content views against.
public interface ScrollingView extends androidx.core.view.ScrollingView {
}
