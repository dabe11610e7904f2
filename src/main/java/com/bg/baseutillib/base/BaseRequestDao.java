package com.bg.baseutillib.base;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Base of the request DAOs. Each request registers its Disposable in {@link #disposables}; the
 * screen calls {@link #onDisposed()} when it closes, so no late answer reaches it.
 */
public class BaseRequestDao {

    protected CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Drops the pending requests of this DAO. The DAO stays usable for new requests.
     */
    public void onDisposed() {
        disposables.clear();
    }
}
