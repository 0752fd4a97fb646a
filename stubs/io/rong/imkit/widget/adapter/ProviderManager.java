// Stand-in for RongCloud IM: the ordered row providers of a list (the first that claims a row draws it, else the default one).
package io.rong.imkit.widget.adapter;

import java.util.ArrayList;
import java.util.List;

public class ProviderManager<T> {
    private final List<IViewProvider<T>> providers = new ArrayList<>();
    private IViewProvider<T> defaultProvider;

    public void addProvider(IViewProvider<T> provider) {
        providers.add(provider);
    }

    /** Puts the new provider in the place of the one of the given class, or at the end when there is none. */
    public void replaceProvider(Class<?> oldProviderClass, IViewProvider<T> provider) {
        for (int i = 0; i < providers.size(); i++) {
            if (providers.get(i).getClass() == oldProviderClass) {
                providers.set(i, provider);
                return;
            }
        }
        providers.add(provider);
    }

    /** Draws the rows that no provider claims. */
    public void setDefaultProvider(IViewProvider<T> provider) {
        defaultProvider = provider;
    }

    /** The index of the first provider that claims the item, or -1 for the default provider. */
    public int getProviderIndex(T item) {
        for (int i = 0; i < providers.size(); i++) {
            if (providers.get(i).isItemViewType(item)) return i;
        }
        return -1;
    }

    public IViewProvider<T> getProvider(int index) {
        return index < 0 ? defaultProvider : providers.get(index);
    }
}
