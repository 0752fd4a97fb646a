// Stand-in for RongCloud IM: hears the clicks a list row reports.
package io.rong.imkit.widget.adapter;

public interface IViewProviderListener<T> {
}
