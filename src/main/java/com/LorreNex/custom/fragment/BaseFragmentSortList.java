/*
 * Base fragment adding one abstract hook, sortList, that subclasses implement.
 */
package com.lorrenex.custom.fragment;

import android.content.Context;

public abstract class BaseFragmentSortList extends BaseFragment {
     public  abstract void sortList(Context context);
}
