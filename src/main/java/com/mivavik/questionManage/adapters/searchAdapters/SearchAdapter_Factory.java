/*
 * A Dagger Factory that builds a SearchAdapter each time get is called. get pulls one value from
 * each of the four providers (context, mode string, DataManager, click listener) and passes them
 * to the constructor. It then runs the members injector on the new adapter, so field injection
 * happens only after construction. The static create method simply wraps the same five arguments
 * in a new factory.
 */
package com.mivavik.questionManage.adapters.searchAdapters;

import android.content.Context;

import com.mivavik.efc.data.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SearchAdapter_Factory implements Factory<SearchAdapter> {

    private final MembersInjector<SearchAdapter> searchAdapterMembersInjector;
    private final Provider<Context> contextProvider;
    /**
     * Supplies the string that becomes the adapter's CALL_TYPE, which decides whether it shows
     * questions or terminologies.
     */
    private final Provider<String> cALL_TYPEProvider;
    private final Provider<DataManager> dataManagerProvider;
    private final Provider<SearchAdapter.OnItemClicked> onItemClickedProvider;
    public SearchAdapter_Factory(MembersInjector<SearchAdapter> searchAdapterMembersInjector,
            Provider<Context> contextProvider,
            Provider<String> cALL_TYPEProvider,
            Provider<DataManager> dataManagerProvider,
            Provider<SearchAdapter.OnItemClicked> onItemClickedProvider) {
        this.searchAdapterMembersInjector = searchAdapterMembersInjector;
        this.contextProvider = contextProvider;
        this.cALL_TYPEProvider = cALL_TYPEProvider;
        this.dataManagerProvider = dataManagerProvider;
        this.onItemClickedProvider = onItemClickedProvider;
    }
    /**
     * No caching: each call asks every provider again and returns a new adapter.
     */
    @Override public SearchAdapter get() {
        return MembersInjectors.injectMembers(searchAdapterMembersInjector,
                new SearchAdapter(contextProvider.get(), cALL_TYPEProvider.get(), dataManagerProvider.get(), onItemClickedProvider.get()));
    }

    /**
     * Static entry point that returns a new factory holding the given injector and providers.
     */
    public static Factory<SearchAdapter> create(MembersInjector<SearchAdapter> searchAdapterMembersInjector,
            Provider<Context> contextProvider,
            Provider<String> cALL_TYPEProvider,
            Provider<DataManager> dataManagerProvider,
            Provider<SearchAdapter.OnItemClicked> onItemClickedProvider) {
        return new SearchAdapter_Factory(searchAdapterMembersInjector, contextProvider, cALL_TYPEProvider, dataManagerProvider, onItemClickedProvider);
    }
}
