package com.galnevex.mjsj;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bg.baseutillib.base.BaseRequestDao;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the app's fragments. onCreateView inflates the fragment's layout, binds its views,
 * creates its request DAO and then calls initData and initListener; when the view goes, the DAO's
 * pending requests are dropped and the views unbound.
 */
public abstract class RvBaseFragment extends Fragment {

    protected BaseRequestDao createRequestData;
    private Unbinder unbinder;

    public abstract int setLayoutResID();

    public abstract void initData(Bundle savedInstanceState);

    public abstract void initListener();

    /** The fragment's request DAO; null when it makes no requests. */
    public abstract BaseRequestDao onCreateRequestData();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(setLayoutResID(), container, false);
        unbinder = ButterKnife.bind(this, view);
        createRequestData = onCreateRequestData();
        initData(savedInstanceState);
        initListener();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (createRequestData != null) {
            createRequestData.onDisposed();
        }
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(getActivity(), cls));
    }

    public void startActivity(Class<?> cls, Bundle extras) {
        Intent intent = new Intent(getActivity(), cls);
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivity(intent);
    }
}
