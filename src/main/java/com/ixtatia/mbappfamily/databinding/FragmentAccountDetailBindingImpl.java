/*
 * Completes the account detail binding by answering itemsOf with the model's getItems list.
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentAccountDetailBindingImpl extends FragmentAccountDetailBinding {

    public FragmentAccountDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }

    /**
     * Hands back what getItems returns, with no filtering here. The wildcard element type accepts
     * a list of any MBBaseRecyclerItem subtype.
     */
    @Override
    protected com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList<? extends com.ixtatia.mbuikit.components.recyclerview.MBBaseRecyclerItem> itemsOf(@NonNull com.ixtatia.mbappfamily.accountlinkage.detail.AccountDetailViewModel model) {
        return model.getItems();
    }
}
