package android.support.v4.view;

// Stands for the support library's NestedScrollingParent, which SmartRefreshLayout 2 (built before AndroidX) implements.
public interface NestedScrollingParent extends androidx.core.view.NestedScrollingParent {
}
