package android.support.v4.view;

// Stands for the support library's NestedScrollingChild, which SmartRefreshLayout 2 tests content views against.
public interface NestedScrollingChild extends androidx.core.view.NestedScrollingChild {
}
